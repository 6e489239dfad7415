package com.pelleren.vtcid.lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.EditText;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;

import accountserver.AccountServer;
import testsupport.Results;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Log in, OTP, log out, isLogged, through the login screen's own buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private AccountServer server;
    private final Results results = new Results();

    @Before
    public void setUp() throws Exception {
        server = SignInScreens.start();
        server.addAccount("alice", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginFragment submit(String user, String pass) {
        LoginFragment fragment = SignInScreens.login(SignInScreens.open(results));
        SignInScreens.type(fragment, user, pass);
        fragment.layout.loginButton.performClick();
        return fragment;
    }

    @Test
    public void knownAccountLogsIn() {
        LoginFragment fragment = submit("alice", "secret1");
        assertTrue(Results.waitFor(() -> results.has(VTCid.LOGIN)));
        // The result reads code:-1:message, with -1 on success as in the balance and bet results.
        assertEquals("1:-1:Login thành công", results.results.get(0));
        assertEquals(server.account("alice").id, VTCid.getInstance().getAccount().getAccountId());
        assertEquals("alice", VTCid.getInstance().getAccount().getAccount());
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginFragment fragment = submit("alice", "secret2");
        assertTrue(Results.waitFor(() -> fragment.layout.errorText.getText().toString().equals("Mật khẩu không đúng")));
        assertNull(VTCid.getInstance().getAccount());
        assertFalse(results.has(VTCid.LOGIN));
    }

    @Test
    public void emptyOrOverlongFieldIsRefusedBeforeAnyRequest() {
        // Empty name, empty password, a 19-character password, and a name with a space are all
        // refused on the phone: no dialog and no request.
        LoginFragment fragment = submit("", "secret1");
        SignInScreens.type(fragment, "alice", "");
        fragment.layout.loginButton.performClick();
        SignInScreens.type(fragment, "alice", "1234567890123456789");
        fragment.layout.loginButton.performClick();
        SignInScreens.type(fragment, "al ice", "secret1");
        fragment.layout.loginButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void rememberedPasswordFillsTheNextLoginScreen() {
        LoginFragment fragment = SignInScreens.login(SignInScreens.open(results));
        fragment.layout.rememberCheckBox.performClick();
        SignInScreens.type(fragment, "alice", "secret1");
        fragment.layout.loginButton.performClick();
        assertTrue(Results.waitFor(() -> results.has(VTCid.LOGIN)));

        // The in-memory session is cleared, so the next screen has to fill its fields from what
        // was remembered.
        AccountSession.userName = "";
        AccountSession.password = "";
        LoginFragment next = SignInScreens.login(SignInScreens.open(results));
        assertEquals("alice", next.layout.usernameInput.getText().toString());
        assertEquals("secret1", next.layout.passwordInput.getText().toString());
    }

    @Test
    public void silentServerEndsInTheTimeoutAfterSixtySeconds() throws Exception {
        // Port 0 picks a free port; this server accepts the connection but never answers.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            VTCid.DEFAULT_PORT = silent.getLocalPort();
            LoginFragment fragment = submit("alice", "secret1");
            // The connection is accepted first, so the wait below is for a reply, not for a
            // connection.
            try (Socket connection = silent.accept()) {
                // At 59 seconds the progress dialog still shows; one more second ends it with the
                // timeout message.
                ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                assertEquals("Hết thời gian kết nối, vui lòng thử lại", fragment.layout.errorText.getText().toString());
            }
        }
    }

    private Dialog otpForm(String code) {
        // An OTP on the account makes the login ask for the code.
        server.account("alice").otp = "246810";
        LoginFragment fragment = submit("alice", "secret1");
        // Waits for the progress dialog to be replaced by the OTP form.
        assertTrue(Results.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)));
        Dialog form = ShadowDialog.getLatestDialog();
        SignInScreens.find(form.getWindow().getDecorView(), EditText.class).setText(code);
        SignInScreens.find(form.getWindow().getDecorView(), Button.class).performClick();
        return form;
    }

    @Test
    public void rightOtpCodeLogsIn() {
        otpForm("246810");
        assertTrue(Results.waitFor(() -> results.has(VTCid.LOGIN)));
        assertEquals("1:-1:Login thành công", results.results.get(0));
    }

    @Test
    public void wrongOtpCodeShowsTheOtpMessageAndSignsOut() {
        otpForm("000000");
        // A wrong code shows a toast, closes the login screen, and leaves no account, so payment
        // returns null and isLogged is false.
        assertTrue(Results.waitFor(() -> "OTP không chính xác".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(VTCidActivity.getInstance().isFinishing());
        assertFalse(results.has(VTCid.LOGIN));
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(VTCid.getInstance().getAccount());
        assertNull(VTCid.getInstance().payment(results, game));
        assertFalse(VTCid.isLogged(game));
    }

    @Test
    public void logoutClearsTheAccountSoPaymentAsksForLogin() {
        submit("alice", "secret1");
        assertTrue(Results.waitFor(() -> results.has(VTCid.LOGIN)));
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(VTCid.isLogged(game));
        VTCid.getInstance().logout(game);
        assertFalse(VTCid.isLogged(game));
        // Logout clears the account but keeps the user name for the next login screen.
        assertEquals("alice", SignInScreens.login(SignInScreens.open(results)).layout.usernameInput.getText().toString());
        assertNull(VTCid.getInstance().getAccount());
        assertNull(VTCid.getInstance().payment(results, game));
        assertTrue(SignInScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Bạn chưa đăng nhập tài khoản!"));
    }
}
