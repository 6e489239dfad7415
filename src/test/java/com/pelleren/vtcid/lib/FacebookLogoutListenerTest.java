package com.pelleren.vtcid.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravibex.fb.SimpleFacebook;
import com.facebook.HttpMethod;
import com.facebook.LocalGraph;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Results;

/** VTCid.logout also ends the Facebook session. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLogoutListenerTest {

    @Test
    public void logoutClosesTheFacebookSession() {
        LocalGraph.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleFacebook.getInstance(activity);
        Session session = Session.openActiveSession(activity, null);
        assertTrue(session.isOpened());

        VTCid.getInstance().logout(activity);

        assertFalse(session.isOpened());
        final Response[] answer = new Response[1];
        new Request(SimpleFacebook.getInstance().getSession(), "/me", null, HttpMethod.GET, new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                answer[0] = response;
            }
        }).executeAsync();
        assertTrue(Results.waitFor(() -> answer[0] != null));
        assertNotNull("the old token no longer reads the graph", answer[0].getError());
        assertNull(answer[0].getRawResponse());
    }
}
