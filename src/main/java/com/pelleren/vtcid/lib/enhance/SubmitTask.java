package com.pelleren.vtcid.lib.enhance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.util.Util;

/**
 * Sends one request to the default host behind a wait dialog and hands the answer to the given
 * callback as a PAYMENT result.
 */
public final class SubmitTask extends AsyncTask {

	private Activity activity;
	private IVTCid handler;
	private ProgressDialog progressDialog = null;

	public SubmitTask(Activity activity, IVTCid handler, ProgressDialog progressDialog) {
		this.activity = activity;
		this.handler = handler;
		this.progressDialog = progressDialog;
	}

	@Override
	protected final void onPreExecute() {
		// A dialog passed in by the caller is reused; one is shown here only when none was given,
		// and onPostExecute always dismisses it.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(activity, null, "Xin vui l\u00f2ng \u0111\u1ee3i trong gi\u00e2y l\u00e1t", true);
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Connect client = new Connect(activity, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
		return client.sendData((String) params[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Util.dissMisDialog(progressDialog);
		// The code is -1 for every answer, so the handler has to read the answer itself to tell
		// success from failure.
		handler.requestResult(VTCid.PAYMENT, -1, (String) result);
	}
}
