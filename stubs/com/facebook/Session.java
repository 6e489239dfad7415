/*
 * Stand-in for com.facebook.Session (SDK 3 API): a plain sign-in for the local test user of
 * LocalGraph. Opening grants a token for that user and reports OPENED to the callback on the main
 * looper (or CLOSED_LOGIN_FAILED when a test asked for cancelling); closing revokes the token.
 */
package com.facebook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session activeSession;

    private SessionState state = SessionState.OPENING;
    private String accessToken = "";

    private Session() {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    /** Signs the test user in, makes the new session the active one and reports its state. */
    public static Session openActiveSession(Activity activity, final StatusCallback callback) {
        final Session session = new Session();
        activeSession = session;
        final Exception exception;
        if (LocalGraph.isCancelling()) {
            session.state = SessionState.CLOSED_LOGIN_FAILED;
            exception = new FacebookOperationCanceledException("User canceled log in.");
        } else {
            session.accessToken = LocalGraph.grantToken();
            session.state = SessionState.OPENED;
            exception = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.call(session, session.state, exception);
                }
            }
        });
        return session;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final boolean isOpened() {
        return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
    }

    public final void closeAndClearTokenInformation() {
        LocalGraph.revokeToken(accessToken);
        accessToken = "";
        state = SessionState.CLOSED;
    }

    @Override
    public String toString() {
        return "{Session state:" + state + ", token:" + (accessToken.length() > 0 ? "ACCESS_TOKEN_REMOVED" : "null") + "}";
    }
}
