/*
 * Passes each Facebook session state change to VTCLoginFacebookActivity.onSessionStateChanged,
 * then dismisses the activity's progress dialog, so the dialog closes only after the new state has
 * been handled.
 */
package com.pelleren.vtcid.lib.openid;

import com.facebook.Session;
import com.facebook.SessionState;
import com.pelleren.vtcid.lib.util.ALog;

final class FacebookSessionCallback implements Session.StatusCallback {

	private VTCLoginFacebookActivity activity;

	FacebookSessionCallback(VTCLoginFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void call(Session session, SessionState state,
			Exception exception) {
		VTCLoginFacebookActivity.onSessionStateChanged(this.activity, session, state, exception);
		ALog.d("call", "yessss");
		this.activity.dismissProgress();
	}

}
