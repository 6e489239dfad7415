/*
 * Receives the result of a Facebook profile request for VTCLoginFacebookActivity. On success it
 * copies the email, id, name and the session's access token into the activity's static fields, and
 * LoginResultHandler and CheckAccountTask read those fields later. It then acts on the activity's
 * loginType. A failure or an exception reports status 3 with result 0 to the activity's
 * resultHandler.
 */
package com.pelleren.vtcid.lib.openid;

import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.util.ALog;
import com.dravibex.fb.SimpleFacebook;
import com.dravibex.fb.entities.Profile;
import com.dravibex.fb.listeners.OnProfileListener;

import org.json.JSONException;
import org.json.JSONObject;

final class FacebookProfileListener extends OnProfileListener {

	private VTCLoginFacebookActivity activity;

	FacebookProfileListener(VTCLoginFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onThinking() {
	}

	@Override
	public final void onException(Throwable throwable) {
		this.activity.resultHandler.handleResult(3, 0, "");
	}

	@Override
	public final void onFail(String reason) {
		this.activity.resultHandler.handleResult(3, 0, "");
	}

	@Override
	public final void onComplete(Object response) {
		Profile entity = (Profile) response;
		ALog.d(VTCLoginFacebookActivity.TAG, "session "
				+ SimpleFacebook.getInstance().getSession());
		ALog.d(VTCLoginFacebookActivity.TAG, "email " + entity.getEmail());
		ALog.d(VTCLoginFacebookActivity.TAG, "id " + entity.getId());
		ALog.d(VTCLoginFacebookActivity.TAG, "name " + entity.getName());
		VTCLoginFacebookActivity.email = entity.getEmail();
		VTCLoginFacebookActivity.facebookId = entity.getId();
		VTCLoginFacebookActivity.userName = entity.getName();
		// The token is read from the SimpleFacebook session, not from the profile, so that session
		// has to be non-null when this callback fires.
		VTCLoginFacebookActivity.accessToken = SimpleFacebook.getInstance().getSession()
				.getAccessToken();
		// loginType 1 finishes the login at once, and 3 tells the pending callback that Facebook
		// sign-in succeeded and closes both activities. Any other type sends the profile as JSON
		// to resultHandler, but only when a handler is set and the id is non-empty.
		if (this.activity.loginType == 1) {
			VTCLoginFacebookActivity.completeLogin(this.activity);
		} else if (this.activity.loginType == 3) {
			IVTCid cs = VTCid.getInstance().getPendingCallback();
			if (cs != null) {
				cs.requestResult(VTCid.LOGIN_SUCCESS_FACEBOOK, -1, "LOGIN SUCCESS");
			}
			this.activity.finish();
			VTCidActivity.instance.finish();
		} else if (this.activity.resultHandler != null
				&& !VTCLoginFacebookActivity.facebookId.equals("")) {
			JSONObject js = new JSONObject();
			try {
				js.put("id", VTCLoginFacebookActivity.facebookId);
				js.put("email", VTCLoginFacebookActivity.email);
				js.put("accessToken", VTCLoginFacebookActivity.accessToken);
				js.put("name", VTCLoginFacebookActivity.userName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ALog.d("typeUsed", "" + this.activity.loginType);
			this.activity.resultHandler.handleResult(3, -1, js.toString());
		}
	}

}
