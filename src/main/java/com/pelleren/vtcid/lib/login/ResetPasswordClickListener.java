/*
 * Opens the reset-password screen inside the login fragment's container. It first clears the
 * current VTCid account, so no account stays set while the user resets a password.
 */
package com.pelleren.vtcid.lib.login;

import android.view.View;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.resetpassword.ResetPasswordFragment;

final class ResetPasswordClickListener implements View.OnClickListener {
    private LoginFragment fragment;

    ResetPasswordClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        VTCid.getInstance().setAccount(null);
        VTCidActivity.getInstance().showFragmentIn(this.fragment.container, new ResetPasswordFragment());
    }
}
