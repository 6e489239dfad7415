package com.pelleren.vtcid.lib.login;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelleren.vtcid.lib.util.Util;

/** The OTP form's button: closes the form and sends its code; the answer goes to the login screen. */
final class OtpSubmitClickListener implements View.OnClickListener {
    private OtpController controller;
    private LoginFormView formView;
    private Context context;
    private LoginFragment fragment;
    private Dialog dialog;

    OtpSubmitClickListener(OtpController controller, LoginFormView formView, Context context, LoginFragment fragment, Dialog dialog) {
        this.controller = controller;
        this.formView = formView;
        this.context = context;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // The form closes first; the code is then read from formView's field, and the fragment
        // receives the answer as the listener.
        Util.dissMisDialog(this.dialog);
        this.controller.submit(this.context, this.formView.inputField.getText().toString(), this.fragment);
    }
}
