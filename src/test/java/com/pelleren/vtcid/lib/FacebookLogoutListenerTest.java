package com.pelleren.vtcid.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravibex.fb.SimpleFacebook;
import com.facebook.LocalGraph;
import com.facebook.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** VTCid.logout also ends the Facebook session. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLogoutListenerTest {

    @Test
    public void logoutClosesTheFacebookSession() {
        // Cleared so that no session from an earlier test is open.
        LocalGraph.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleFacebook.getInstance(activity);
        // The session is opened directly; logout has to close it even so.
        Session session = Session.openActiveSession(activity, null);
        assertTrue(session.isOpened());

        VTCid.getInstance().logout(activity);

        assertFalse(session.isOpened());
    }
}
