/*
 * Copies the checkbox state into rememberPass; AccountResultListener writes it to preferences only
 * after a successful login.
 */
package com.pelleren.vtcid.lib.login;

import android.view.View;

final class RememberCheckListener implements View.OnClickListener {
    private LoginFragment fragment;

    RememberCheckListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.rememberPass = this.fragment.layout.rememberCheckBox.isChecked();
    }
}
