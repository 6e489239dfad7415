/*
 * On a message whose what is 1, dismisses VTCLoginGooglePlusActivity's progress dialog and
 * finishes its host, swallowing any exception; other messages are ignored.
 */
package com.pelleren.vtcid.lib.openid;

import android.os.Handler;
import android.os.Message;

final class GooglePlusFinishHandler implements Handler.Callback {

	private VTCLoginGooglePlusActivity activity;

	GooglePlusFinishHandler(VTCLoginGooglePlusActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			try {
				activity.progressDialog.dismiss();
				this.activity.host.finish();
			} catch (Exception e) {
			}
		}
		return false;
	}
}
