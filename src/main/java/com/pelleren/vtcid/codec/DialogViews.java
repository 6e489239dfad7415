package com.pelleren.vtcid.codec;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelleren.vtcid.lib.login.register.MessageDialogLayout;

/**
 * The views of VtcUiHelper's message dialog: the notice layout that UrlFragment also shows (title,
 * message, close button).
 */
final class DialogViews {
    LinearLayout contentView;
    TextView messageView;
    LinearLayout closeButton;

    DialogViews(Context context) {
        // All three views are taken from this one MessageDialogLayout instance.
        MessageDialogLayout layout = new MessageDialogLayout(context);
        this.contentView = layout.root;
        this.messageView = layout.messageView;
        this.closeButton = layout.closeButton;
    }
}
