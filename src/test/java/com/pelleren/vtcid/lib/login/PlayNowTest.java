package com.pelleren.vtcid.lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.login.register.AccountInfoFragment;
import com.pelleren.vtcid.lib.login.register.LinkFragment;
import com.pelleren.vtcid.lib.login.register.RegisterErrorView;

import accountserver.AccountServer;
import testsupport.Results;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** "Chơi ngay" (quick registration), its account, the link offer and a refusal. */
@RunWith(RobolectricTestRunner.class)
public class PlayNowTest {

    private AccountServer server;
    private final Results results = new Results();

    @Before
    public void setUp() throws Exception {
        server = SignInScreens.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Presses "Chơi ngay" and lets the answer and its five-second delay pass. */
    private VTCidActivity playNow() {
        VTCidActivity activity = SignInScreens.open(results);
        SignInScreens.login(activity).layout.playNowButton.performClick();
        // The looper is advanced only after the request has reached the server, so the screen
        // change is waited for only once the answer exists.
        assertTrue(Results.waitFor(() -> !server.received.isEmpty()));
        assertTrue(Results.waitFor(() -> {
            // Each round idles the main looper one second, so a delayed screen change takes
            // several rounds. waitFor ends once the login screen is gone, whether the next screen
            // is the account info or the error view.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return !(SignInScreens.shown(activity) instanceof LoginFragment);
        }));
        return activity;
    }

    @Test
    public void quickAccountIsShownLogsInAndIsOfferedTheFacebookLink() {
        VTCidActivity first = playNow();
        assertTrue(SignInScreens.shown(first) instanceof AccountInfoFragment);
        AccountServer.Account created = server.accountById(VTCid.getInstance().getAccount().getAccountId());
        String shown = SignInScreens.texts(((AccountInfoFragment) SignInScreens.shown(first)).getView());
        assertTrue(shown, shown.contains("Tài khoản: " + created.username));
        // The password comes from AccountSession, which start() resets to an empty string before
        // each test.
        assertTrue(shown, shown.contains("Mật khẩu: " + AccountSession.password));

        // "Hoàn tất" logs in with the shown name and password
        SignInScreens.button(((AccountInfoFragment) SignInScreens.shown(first)).getView(), "Hoàn tất").performClick();
        assertTrue(Results.waitFor(() -> results.has(VTCid.LOGIN)));
        assertTrue(first.isFinishing());

        // the next "Chơi ngay" logs the same account in and offers the Facebook link
        results.results.clear();
        // Results and the SDK account are cleared, so the checks below see only what the second
        // press produces.
        VTCid.getInstance().setAccount(null);
        VTCidActivity next = SignInScreens.open(results);
        SignInScreens.login(next).layout.playNowButton.performClick();
        assertTrue(Results.waitFor(() -> SignInScreens.shown(next) instanceof LinkFragment));
        // The same id shows that the second press reused the first account and did not register
        // another.
        assertEquals(created.id, VTCid.getInstance().getAccount().getAccountId());
        // Nothing is reported while the link offer is up. The login is reported only when the
        // offer is dismissed.
        assertTrue(results.results.isEmpty());

        // "Chơi tiếp" reports the login
        SignInScreens.button(((LinkFragment) SignInScreens.shown(next)).getView(), "Chơi tiếp").performClick();
        assertEquals("1:-1:Login thành công", results.results.get(0));
        assertTrue(next.isFinishing());
    }

    @Test
    public void refusedQuickRegistrationShowsTheServersDescription() throws Exception {
        // With quick registration refused, playNow still returns because the screen leaves
        // LoginFragment for the error view.
        server.partner.put("quick_register", false);
        VTCidActivity activity = playNow();
        assertTrue(SignInScreens.shown(activity) instanceof RegisterErrorView);
        String shown = SignInScreens.texts(((RegisterErrorView) SignInScreens.shown(activity)).getView());
        assertTrue(shown, shown.contains("Hệ thống tạm dừng đăng ký nhanh"));
        // A refused registration leaves no account set.
        assertEquals(null, VTCid.getInstance().getAccount());
    }
}
