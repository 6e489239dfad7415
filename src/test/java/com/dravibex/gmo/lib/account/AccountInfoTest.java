package com.dravibex.gmo.lib.account;

import static com.dravibex.gmo.lib.SocialScreens.hint;
import static com.dravibex.gmo.lib.SocialScreens.nothingLoading;
import static com.dravibex.gmo.lib.SocialScreens.showHome;
import static com.dravibex.gmo.lib.SocialScreens.showsHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import accountserver.AccountServer;

import com.dravibex.gmo.lib.SocialScreens;
import com.dravibex.gmo.lib.data.ImgFacebook_active;
import com.dravibex.gmo.lib.data.ImgIc_back;
import com.dravibex.gmo.lib.data.ImgUpdate;
import com.dravibex.gmo.lib.home.Home;
import com.facebook.LocalGraph;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.pelleren.vtcid.lib.openid.VTCLoginFacebookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Results;

/** The home's account page loads, saves and links the player's account. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

    private AccountServer server;
    private AccountServer.Account player;
    private Activity host;
    private Dialog dialog;
    private View page;

    @Before
    public void setUp() throws Exception {
        server = AccountServer.start();
        // Home.lsGame is static, so it is cleared to keep one test's game list out of the next.
        Home.lsGame = null;
        player = server.addAccount("player1", "pw");
        // Gender 1 is expected below at spinner position 1. The birthday is stored as
        // day/month/year with two-digit day and month.
        player.profile.put("birthday", "05/03/1990").put("gender", 1);
        AccountModel account = new AccountModel();
        account.setAccountId(player.id);
        account.setAccount("player1");
        // The local account holds only id and name, and the page has to fetch the rest from the
        // server.
        VTCid.getInstance().setAccount(account);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = showHome(host);
        Home.layoutLogin.btnAccountInfo.performClick();
        assertTrue(Results.waitFor(SocialScreens::nothingLoading));
        // The page is taken only after loading ends, so its fields are already filled.
        page = dialog.getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageLoadsTheFieldsAndSavesEditsOnceTheyPassTheChecks() throws Exception {
        assertEquals("player1", hint(page, "Tài khoản").getText().toString());
        TextView birthday = hint(page, "Ngày sinh");
        assertEquals("05/03/1990", birthday.getText().toString());
        // A birthday the server already has cannot be edited. An empty one can, as the picker test
        // shows.
        assertFalse(birthday.isEnabled());
        assertEquals(1, SocialScreens.find(page, Spinner.class).getSelectedItemPosition());
        TextView email = hint(page, "Email");
        TextView phone = hint(page, "Phone (Optional)");
        assertTrue(email.isEnabled() && phone.isEnabled());
        // This counts requests made so far, because the two rejected saves below must send
        // nothing.
        int sent = server.received.size();

        // The email is checked before the phone. With both bad, only the email toast shows. The
        // email is rejected without a dot after the @, and a 6-digit phone is rejected while 10
        // digits pass.
        email.setText("player1@mail");
        phone.setText("0912345678");
        update().performClick();
        assertEquals("Email b\u1EA1n nh\u1EADp kh\u00F4ng ch\u00EDnh x\u00E1c!", ShadowToast.getTextOfLatestToast());
        email.setText("player1@mail.vn");
        phone.setText("091234");
        update().performClick();
        assertEquals("B\u1EA1n vui l\u00F2ng nh\u1EADp l\u1EA1i s\u1ED1 \u0111i\u1EC7n tho\u1EA1i!", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.received.size());

        phone.setText("0912345678");
        update().performClick();
        // A successful save returns to the home page and resets Home.type_page to 0.
        assertTrue(Results.waitFor(() -> showsHome(dialog) && nothingLoading()));
        assertEquals("C\u1EADp nh\u1EADt th\u00F4ng tin th\u00E0nh c\u00F4ng!", ShadowToast.getTextOfLatestToast());
        assertEquals("player1@mail.vn", player.profile.getString("email"));
        assertEquals("0912345678", player.profile.getString("mobile"));
        // The disabled birthday field keeps the server's value through the save.
        assertEquals("05/03/1990", player.profile.getString("birthday"));
        assertEquals(0, Home.type_page);
    }

    @Test
    public void rejectedUpdateKeepsTheAccountAndTheFieldsEditable() {
        // Removing the account on the server makes the save fail.
        server.accounts.remove("player1");
        TextView email = hint(page, "Email");
        email.setText("player1@mail.vn");
        hint(page, "Phone (Optional)").setText("0912345678");
        update().performClick();
        assertTrue(Results.waitFor(() -> "C\u1EADp nh\u1EADt th\u00F4ng tin th\u1EA5t b\u1EA1i!".equals(ShadowToast.getTextOfLatestToast())));
        // The local email stays as it was, because it is written only after a successful save.
        assertEquals("", VTCid.getInstance().getAccount().getEmail());
        assertTrue(email.isEnabled());
    }

    @Test
    public void birthdayPickerFillsAnEmptyBirthdayAndOutlivesARotation() throws Exception {
        player.profile.put("birthday", "");
        // setLoad(false) makes reopening fetch the profile again, now with an empty birthday.
        VTCid.getInstance().getAccount().setLoad(false);
        // Back leaves the account page so the button below opens it anew.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Home.layoutLogin.btnAccountInfo.performClick();
        assertTrue(Results.waitFor(SocialScreens::nothingLoading));
        TextView birthday = hint(page, "Ngày sinh");
        assertTrue(birthday.isEnabled());

        birthday.performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picker months count from zero, so month 6 shows as 07, and the day is padded to 09.
        picker.updateDate(1995, 6, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("09/07/1995", birthday.getText().toString());

        birthday.performClick();
        ShadowLooper.idleMainLooper();
        // The activity is recreated while the picker is open, and the picker must be showing again
        // afterwards.
        host.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    @Test
    public void facebookButtonLinksTheAccountThroughLoginFacebook() {
        LocalGraph.reset();
        LocalGraph.setUser("5001", "Nguyen Van A", "a@example.com");
        // The buttons have no text, so they are found by their shared background drawable object.
        Button facebook = (Button) SocialScreens.find(page, v -> v.getBackground() == ImgFacebook_active.img);
        assertTrue(facebook.isEnabled());

        facebook.performClick();
        // The click only starts an activity, so the test launches it from that same intent for the
        // login to run.
        Robolectric.buildActivity(VTCLoginFacebookActivity.class, shadowOf(host).getNextStartedActivity()).setup();

        assertTrue(Results.waitFor(() -> "5001".equals(player.facebookId) && nothingLoading()));
        assertEquals("G\u1EAFn k\u1EBFt th\u00E0nh c\u00F4ng!", ShadowToast.getTextOfLatestToast());
        // The button is disabled once the account is linked.
        assertFalse(facebook.isEnabled());

        SocialScreens.find(page, v -> v.getBackground() == ImgIc_back.img).performClick();
        assertTrue(showsHome(dialog));
    }

    private Button update() {
        return (Button) SocialScreens.find(page, v -> v.getBackground() == ImgUpdate.img);
    }
}
