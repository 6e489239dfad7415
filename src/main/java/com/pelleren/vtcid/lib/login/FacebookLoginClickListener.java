/*
 * Starts the Facebook login activity from the login screen. It first marks the fragment as a
 * Facebook login, which makes LoginResultListener skip the play-now linking check. It also clears
 * the current account and hands the fragment's accountCallback to VTCid as the pending callback.
 */
package com.pelleren.vtcid.lib.login;

import android.content.Intent;
import android.view.View;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.openid.VTCLoginFacebookActivity;

final class FacebookLoginClickListener implements View.OnClickListener {
    private LoginFragment fragment;

    FacebookLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.facebookLogin = true;
        VTCid.getInstance().setAccount(null);
        VTCid.getInstance().setPendingCallback(this.fragment.accountCallback);
        Intent intent = new Intent(this.fragment.getActivity(), VTCLoginFacebookActivity.class);
        intent.putExtra("TYPEUSED", 0);
        this.fragment.startActivity(intent);
    }
}
