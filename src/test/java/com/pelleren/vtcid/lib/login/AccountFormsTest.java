package com.pelleren.vtcid.lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.register.RegisterFragment;
import com.pelleren.vtcid.lib.resetpassword.ResetPasswordFragment;

import accountserver.AccountServer;
import testsupport.Results;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login screen's "Tạo tài khoản" and "Đổi mật khẩu". */
@RunWith(RobolectricTestRunner.class)
public class AccountFormsTest {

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

    /** Logs in from a fresh login screen; true when LOGIN came. */
    private boolean logsIn(String user, String pass) {
        // Cleared so that a LOGIN from an earlier attempt is not counted.
        results.results.clear();
        LoginFragment fragment = SignInScreens.login(SignInScreens.open(results));
        SignInScreens.type(fragment, user, pass);
        fragment.layout.loginButton.performClick();
        // Waits until either LOGIN arrives or an error shows; a failed login is a valid outcome,
        // so the wait's result is ignored.
        Results.waitFor(() -> results.has(VTCid.LOGIN) || fragment.layout.errorText.getText().length() > 1);
        return results.has(VTCid.LOGIN);
    }

    @Test
    public void createdAccountLogsIn() {
        VTCidActivity activity = SignInScreens.open(results);
        SignInScreens.login(activity).layout.createAccountButton.performClick();
        assertTrue(Results.waitFor(() -> SignInScreens.shown(activity) instanceof RegisterFragment));
        RegisterFragment form = (RegisterFragment) SignInScreens.shown(activity);
        form.usernameInput.setText("carol");
        form.passwordInput.setText("pass123");
        form.registerButton.performClick();
        // The messages are matched exactly as the server returns them.
        assertTrue(Results.waitFor(() -> form.messageText.getText().toString().equals("Đăng ký thành công")));

        // Registering the same name again is refused.
        form.registerButton.performClick();
        assertTrue(Results.waitFor(() -> form.messageText.getText().toString().equals("Tài khoản đã tồn tại")));
        assertTrue(logsIn("carol", "pass123"));
    }

    @Test
    public void changedPasswordLogsInAndTheOldNoLonger() {
        server.addAccount("dave", "old1234");
        VTCidActivity activity = SignInScreens.open(results);
        SignInScreens.login(activity).layout.changePasswordButton.performClick();
        assertTrue(Results.waitFor(() -> SignInScreens.shown(activity) instanceof ResetPasswordFragment));
        ResetPasswordFragment form = (ResetPasswordFragment) SignInScreens.shown(activity);
        form.usernameInput.setText("dave");
        // A wrong old password is refused and leaves the password unchanged.
        form.oldPasswordInput.setText("wrong");
        form.newPasswordInput.setText("new5678");
        form.changeButton.performClick();
        assertTrue(Results.waitFor(() -> form.messageText.getText().toString().equals("Mật khẩu cũ không đúng")));

        form.oldPasswordInput.setText("old1234");
        form.changeButton.performClick();
        assertTrue(Results.waitFor(() -> form.messageText.getText().toString().equals("Đổi mật khẩu thành công")));
        assertTrue(logsIn("dave", "new5678"));
        // After the change, the old password no longer logs in.
        assertEquals(false, logsIn("dave", "old1234"));
    }
}
