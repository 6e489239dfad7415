package com.pelleren.vtcid.codec;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private Dialog dialog;

    /**
     * The helper is not kept; dismissing needs only the dialog.
     */
    DismissClickListener(VtcUiHelper helper, Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
