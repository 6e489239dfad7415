/*
 * Stand-in for com.dravibex.fb.SimpleFacebook (the Facebook helper library) over the com.facebook
 * stand-in: the one instance, made for an activity, reads the profile of the active session's
 * user through a Graph request and logs out by closing that session.
 */
package com.dravibex.fb;

import android.app.Activity;

import com.dravibex.fb.entities.Profile;
import com.dravibex.fb.listeners.OnLogoutListener;
import com.dravibex.fb.listeners.OnProfileListener;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;

import org.json.JSONObject;

public class SimpleFacebook {

    private static SimpleFacebook instance;

    private SimpleFacebook() {
    }

    /** The instance, made on first use. */
    public static SimpleFacebook getInstance(Activity activity) {
        if (instance == null) {
            instance = new SimpleFacebook();
        }
        return instance;
    }

    /** The instance, or null while none has been made. */
    public static SimpleFacebook getInstance() {
        return instance;
    }

    public Session getSession() {
        return Session.getActiveSession();
    }

    public void getProfile(final OnProfileListener listener) {
        listener.onThinking();
        Session session = getSession();
        if (session == null || !session.isOpened()) {
            listener.onFail("You are not logged in");
            return;
        }
        new Request(session, "me", null, HttpMethod.GET, new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                if (response.getError() != null) {
                    listener.onException(response.getError());
                    return;
                }
                try {
                    JSONObject me = new JSONObject(response.getRawResponse());
                    listener.onComplete(new Profile(me.getString("id"), me.getString("name"), me.optString("email", null)));
                } catch (Exception e) {
                    listener.onException(e);
                }
            }
        }).executeAsync();
    }

    public void logout(OnLogoutListener listener) {
        Session session = getSession();
        if (session != null) {
            session.closeAndClearTokenInformation();
        }
        listener.onLogout();
    }
}
