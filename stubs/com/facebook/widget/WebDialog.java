/*
 * Stand-in for com.facebook.widget.WebDialog (SDK 3 API): show() runs the dialog's action on
 * LocalGraph as if the user confirmed it (an app request without "to" stands for the player's
 * choice: the user's first friends, up to "max_recipients") and completes on the main looper with
 * its values (or with a FacebookOperationCanceledException when a test asked for cancelling, or the
 * graph's error).
 */
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.LocalGraph;
import com.facebook.Session;

public class WebDialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    public static class Builder {
        private final Session session;
        private final String action;
        private final Bundle parameters;
        private OnCompleteListener listener;

        /**
         * The SDK's builder throws a FacebookException for a session that is not open; this one
         * takes any session.
         */
        public Builder(Context context, Session session, String action, Bundle parameters) {
            this.session = session;
            this.action = action;
            this.parameters = parameters;
        }

        public Builder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(this);
        }
    }

    private final Builder builder;

    private WebDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bundle values = null;
                FacebookException error = null;
                if (LocalGraph.isCancelling()) {
                    error = new FacebookOperationCanceledException("User canceled request");
                } else {
                    try {
                        values = LocalGraph.dialog(builder.session, builder.action, builder.parameters);
                    } catch (FacebookException e) {
                        error = e;
                    }
                }
                if (builder.listener != null) {
                    builder.listener.onComplete(values, error);
                }
            }
        });
    }
}
