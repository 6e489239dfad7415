/*
 * Handles the login button: clears the Facebook flag so the play-now linking checks apply, then
 * runs submitLogin's validation and request.
 */
package com.pelleren.vtcid.lib.login;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    private LoginFragment fragment;

    LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.facebookLogin = false;
        this.fragment.submitLogin();
    }
}
