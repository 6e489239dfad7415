/*
 * On a message whose what is 1, dismisses the progress dialog and finishes the activity's context,
 * swallowing any exception; other messages are ignored.
 */
package com.pelleren.vtcid.lib.openid;

import android.os.Handler;
import android.os.Message;

final class FinishMessageHandler implements Handler.Callback {

	private VTCLoginFacebookActivity activity;

	FinishMessageHandler(VTCLoginFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			try {
				this.activity.dismissProgress();
				this.activity.context.finish();
			} catch (Exception e) {
			}
		}
		return false;
	}

}
