/*
 * Opens the registration screen inside the login fragment's container after clearing the current
 * VTCid account, so registration starts without any current account set.
 */
package com.pelleren.vtcid.lib.login;

import android.view.View;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.register.RegisterFragment;

final class RegisterClickListener implements View.OnClickListener {
    private LoginFragment fragment;

    RegisterClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        VTCid.getInstance().setAccount(null);
        VTCidActivity.getInstance().showFragmentIn(this.fragment.container, new RegisterFragment());
    }
}
