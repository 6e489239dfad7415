/*
 * Submits the login when the keyboard's Done action fires on the password field. The action counts
 * as handled only if submitLogin passed validation and sent a request; other actions fall through.
 */
package com.pelleren.vtcid.lib.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SubmitEditorListener implements TextView.OnEditorActionListener {
    private LoginFragment fragment;

    SubmitEditorListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            return this.fragment.submitLogin();
        return false;
    }
}
