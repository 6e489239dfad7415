package com.pelleren.vtcid.lib;

import android.app.Activity;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.enhance.DownloadDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the GetPaymentLink answer: a positive statusCode stores the link in the enhance model and
 * offers it in the download dialog; otherwise the answer's description is shown.
 */
final class LinkDownloadResultHandler implements IVTCid {

	private VTCid vtcid;
	private Activity activity;

	LinkDownloadResultHandler(VTCid vtcid, Activity activity) {
		this.vtcid = vtcid;
		this.activity = activity;
	}

	@Override
	public final void requestResult(int requestCode, int errorCode, String result) {
		try {
			JSONObject json = new JSONObject(result);
			// A missing statusCode, link or description, or a result that is not JSON, ends in the
			// catch and the fixed error message.
			if (json.getInt("statusCode") > 0) {
				// The link is stored before the dialog is built, so it is in place when the dialog
				// is made.
				vtcid.getEnhanceModel().setPaymentLink(json.getString("link"));
				new DownloadDialog(activity).show();
			} else {
				new VtcUiHelper(activity, json.getString("description"));
			}
		} catch (JSONException e) {
			new VtcUiHelper(activity, "L\u1ed7i h\u1ec7 th\u1ed1ng");
		}
	}
}
