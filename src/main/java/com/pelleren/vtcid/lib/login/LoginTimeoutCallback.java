package com.pelleren.vtcid.lib.login;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.pelleren.vtcid.lib.util.Util;

/**
 * Ends a login that is still waiting for the server when the delayed message arrives: the
 * progress dialog is closed and the error line says so. A login that has already ended has
 * closed its dialog, so the message then does nothing.
 */
final class LoginTimeoutCallback implements Handler.Callback {
    private LoginFragment fragment;
    private ProgressDialog dialog;

    LoginTimeoutCallback(LoginFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final boolean handleMessage(Message message) {
        // Only message 1 is handled here; any other what value returns false, so the Handler's own
        // handleMessage still gets it.
        if (message.what == 1 && this.dialog != null && this.dialog.isShowing()) {
            Util.dissMisDialog(this.dialog);
            this.fragment.layout.errorText.setText("Hết thời gian kết nối, vui lòng thử lại");
            return true;
        }
        return false;
    }
}
