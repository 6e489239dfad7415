package com.pelleren.vtcid.lib.bet;

import android.app.Activity;
import android.os.AsyncTask;

import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;

/**
 * Sends the bet line; the answer is a status number, and SET_BET is reported to the current
 * callback with -1 when it is positive and 0 otherwise.
 */
public final class SetBetTask extends AsyncTask {

	private Activity activity;

	public SetBetTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Connect client = new Connect(activity, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
		return client.sendData((String) params[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String response = (String) result;
		int errorCode = 0;
		try {
			// "5" gives -1; "0" or "-3" give 0; text that is not a number is logged and also gives
			// 0.
			if (Integer.parseInt(response.trim()) > 0) {
				errorCode = -1;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// With no callback registered, the answer is dropped.
		IVTCid callback = VTCid.getInstance().getIVTCid();
		if (callback != null) {
			callback.requestResult(VTCid.SET_BET, errorCode, response);
		}
	}
}
