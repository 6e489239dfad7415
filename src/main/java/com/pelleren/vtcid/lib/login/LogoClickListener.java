package com.pelleren.vtcid.lib.login;

import android.view.View;

import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;

/** The header arrow closes the login screen and tells the game it was cancelled. */
final class LogoClickListener implements View.OnClickListener {
    private LoginFragment fragment;

    LogoClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        IVTCid callback = VTCid.getInstance().getIVTCid();
        // The cancel is reported before finish(); with no callback registered the screen still
        // closes.
        if (callback != null) {
            callback.requestResult(VTCid.CANCEL_DIALOG, -1, "");
        }
        this.fragment.getActivity().finish();
    }
}
