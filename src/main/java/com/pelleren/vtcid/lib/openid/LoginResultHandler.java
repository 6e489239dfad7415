/*
 * Dispatches login steps for VTCLoginFacebookActivity by status code, using its fields and the
 * static profile fields it shares with FacebookProfileListener. A result of 0 shows a failure
 * toast and finishes the activity whatever the status. Status 2 starts a credential login or the
 * Facebook login, depending on loginType. Status 3 follows a profile fetch: it either completes
 * the login or sends a check-active or link request.
 */
package com.pelleren.vtcid.lib.openid;

import android.widget.Toast;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.login.register.FacebookLinkTask;
import com.pelleren.vtcid.lib.util.ALog;

import vn.mog.app360.sdk.scopedid.ScopedUser;

final class LoginResultHandler {

	private VTCLoginFacebookActivity activity;

	LoginResultHandler(VTCLoginFacebookActivity activity) {
		this.activity = activity;
	}

	public final void handleResult(int status, int result, String message) {
		if (result == 0) {
			Toast.makeText(this.activity, "Login facebook fail", Toast.LENGTH_SHORT).show();
			this.activity.finish();
		} else {
			switch (status) {
				// Any status other than 2 or 3 with a non-zero result falls through the switch and
				// does nothing.
				case 2:
					if (this.activity.loginType == 2) {
						VTCLoginFacebookActivity.loginWithCredentials(activity, activity.channel, activity.subChannel,
								activity.userCode, activity.sessionKey);
					} else {
						VTCLoginFacebookActivity.startFacebookLogin(activity);
					}

					break;
				case 3:
					// An empty token or id means the profile fetch gave nothing usable, so the
					// message is reported as a failure and the activity closes.
					if (VTCLoginFacebookActivity.accessToken.equals("") || VTCLoginFacebookActivity.facebookId.equals("")) {
						this.activity.dismissProgress();
						VTCLoginFacebookActivity.reportFailure(this.activity, message);
						this.activity.finish();
					} else if (this.activity.loginType == 1) {
						VTCLoginFacebookActivity.completeLogin(this.activity);
					} else {
						String channel = "";
						String subChannel = "";
						String userID = "";

						// With no current scoped user, channel, subChannel and userID stay empty
						// strings in the request.
						ScopedUser currentUser = ScopedUser.getCurrentUser();
						if (currentUser != null) {
							channel = currentUser.getChannel();
							subChannel = currentUser.getSubChannel();
							userID = currentUser.getId();
						}

						// The email is passed to both request builders, so a missing email is sent
						// as an empty string.
						if (VTCLoginFacebookActivity.email == null) {
							VTCLoginFacebookActivity.email = "";
						}

						String url;

						// ActiveFacebook
						if (this.activity.associateMode != 1 || this.activity.linkAccount == null) {
							url = OpenIdApi.buildCheckActiveRequest(VTCid.appName, 3, "android", 3,
									VTCLoginFacebookActivity.facebookId, VTCLoginFacebookActivity.email,
									VTCLoginFacebookActivity.accessToken, channel, subChannel, userID,
									VTCid.clientKey, VTCid.environment);
							ALog.d("checkActiveFacebook", VTCLoginFacebookActivity.facebookId);
							ALog.d("token fb", VTCLoginFacebookActivity.accessToken.length() > 0 ? "present" : "empty");
						} else {//LinkFacebook
							url = VtcUiHelper.buildPartnerAccountRequest(VTCid.appName, 67,
									activity.linkAccountId, activity.linkAccount, 3, VTCLoginFacebookActivity.email,
									VTCLoginFacebookActivity.facebookId, 1,
									VTCid.environment, "android");
							ALog.d("associateFacebook", url);
							FacebookLinkTask linkTask = new FacebookLinkTask(activity);
							linkTask.execute(new String[] {url});
							// The link path runs FacebookLinkTask and breaks here, so
							// CheckAccountTask starts only for the check-active request.
							break;
						}
						CheckAccountTask task = new CheckAccountTask(activity, this.activity.context);
						task.execute(new String[] {url});
					}
			}
		}
	}

}
