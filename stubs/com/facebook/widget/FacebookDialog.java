/*
 * Stand-in for com.facebook.widget.FacebookDialog (SDK 3 API): the share dialog. present() posts
 * the link to the test user's feed in LocalGraph and completes on the main looper with the new
 * post's id (or with the "cancel" gesture when a test asked for cancelling).
 */
package com.facebook.widget;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.LocalGraph;

public class FacebookDialog {

    private static final String DID_COMPLETE = "didComplete";
    private static final String COMPLETION_GESTURE = "completionGesture";
    private static final String POST_ID = "postId";

    public interface Callback {
        void onComplete(PendingCall pendingCall, Bundle data);

        void onError(PendingCall pendingCall, Exception error, Bundle data);
    }

    /** One presented dialog, until its result comes. */
    public static class PendingCall {
    }

    public static class ShareDialogBuilder {
        private final Bundle parameters = new Bundle();

        public ShareDialogBuilder(Activity activity) {
        }

        public ShareDialogBuilder setName(String name) {
            parameters.putString("name", name);
            return this;
        }

        public ShareDialogBuilder setDescription(String description) {
            parameters.putString("description", description);
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            parameters.putString("picture", picture);
            return this;
        }

        public ShareDialogBuilder setLink(String link) {
            parameters.putString("link", link);
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(parameters);
        }
    }

    private final Bundle parameters;

    private FacebookDialog(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * The SDK's present() takes no callback: the native app's result comes back through
     * UiLifecycleHelper.onActivityResult, which calls the Callback. Here the callback is called
     * directly.
     */
    public PendingCall present(final Callback callback) {
        final PendingCall call = new PendingCall();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bundle data = new Bundle();
                data.putBoolean(DID_COMPLETE, true);
                if (LocalGraph.isCancelling()) {
                    data.putString(COMPLETION_GESTURE, "cancel");
                } else {
                    data.putString(POST_ID, LocalGraph.share(parameters));
                    data.putString(COMPLETION_GESTURE, "post");
                }
                callback.onComplete(call, data);
            }
        });
        return call;
    }

    public static boolean getNativeDialogDidComplete(Bundle data) {
        return data.getBoolean(DID_COMPLETE, false);
    }

    public static String getNativeDialogCompletionGesture(Bundle data) {
        return data.getString(COMPLETION_GESTURE);
    }
}
