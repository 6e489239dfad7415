/*
 * Receives the outcome of a native Facebook share dialog for VTCLoginFacebookActivity and then
 * finishes that activity. A completed dialog with a non-cancel gesture forwards the extracted
 * result to the registered VTCid callback. A cancel or an incomplete dialog only shows a short
 * Cancel toast, and an error logs it and shows an Error toast.
 */
package com.pelleren.vtcid.lib.openid;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.widget.FacebookDialog;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.util.ALog;

final class FacebookDialogCallback implements FacebookDialog.Callback {

	private VTCLoginFacebookActivity activity;

	FacebookDialogCallback(VTCLoginFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
		if (FacebookDialog.getNativeDialogDidComplete(data)) {
			String gesture = FacebookDialog
					.getNativeDialogCompletionGesture(data);
			// A null gesture is handled the same as an explicit cancel.
			if (gesture == null || "cancel".equals(gesture)) {
				Toast.makeText(this.activity, "Cancel", Toast.LENGTH_SHORT)
						.show();
			} else {
				IVTCid cs = VTCid.getInstance().getIVTCid();
				String results = VTCLoginFacebookActivity.getResultFromBundle(activity, data);
				// PUBLISH_FACEBOOK with result -1 passes the extracted result string to the
				// registered callback.
				cs.requestResult(VTCid.PUBLISH_FACEBOOK, -1, results);
			}
		} else {
			Toast.makeText(this.activity, "Cancel", Toast.LENGTH_SHORT).show();
		}
		this.activity.finish();

	}

	@Override
	public final void onError(FacebookDialog.PendingCall pendingCall, Exception e, Bundle data) {
		ALog.d("", String.format("Error: %s", e.toString()));
		Toast.makeText(this.activity, "Error", Toast.LENGTH_SHORT).show();
		this.activity.finish();
	}

}
