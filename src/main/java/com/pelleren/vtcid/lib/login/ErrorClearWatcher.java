/*
 * Clears the login error text each time the username field changes, so a shown message disappears
 * as soon as the user edits the name; the other two callbacks do nothing.
 */
package com.pelleren.vtcid.lib.login;

import android.text.Editable;
import android.text.TextWatcher;

final class ErrorClearWatcher implements TextWatcher {
    private LoginFragment fragment;

    ErrorClearWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void afterTextChanged(Editable editable) {
        this.fragment.layout.errorText.setText("");
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
