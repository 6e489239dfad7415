/*
 * Sends one request on a background thread to link the current account with Facebook, then acts on
 * the JSON reply on the UI thread. onPreExecute opens a progress dialog. doInBackground sends
 * params[0] through Connect and returns the raw reply. onPostExecute closes the dialog and
 * branches on "@ReturnValue". A positive value saves a flag to preferences, notifies the IVTCid
 * listener and finishes the calling activity. Any other value, or a reply that fails JSON parsing,
 * shows an error toast and finishes both the calling activity and VTCidActivity.instance. The
 * context must be an Activity, because every branch casts it.
 */
package com.pelleren.vtcid.lib.login.register;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.util.ALog;
import com.pelleren.vtcid.lib.util.Util;
import com.pelleren.vtcid.theme.BrandColors;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookLinkTask extends AsyncTask<String, Void, String> {

	/**
	 * Used for preferences, the HTTP client, dialogs, toasts and the final Activity cast.
	 */
	private Context context;	
	private SharedPreferences preferences;
	private ProgressDialog progressDialog;
	
	public FacebookLinkTask (Context context) {
		this.context = context;
		preferences = context.getSharedPreferences(BrandColors.libShareTag, Context.MODE_PRIVATE);
	}
	
	@Override
	protected String doInBackground(String... params) {
		// A new client for each run; only the first parameter is sent.
		Connect httpClient = new Connect(this.context, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
		return httpClient.sendData(params[0]);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Indeterminate dialog with no title, shown on the UI thread before the request starts.
		progressDialog = ProgressDialog.show(context, null, "Đang thực hiện gắn kết...", true);
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);		
		Util.dissMisDialog(progressDialog);
		ALog.d("gan ket", result);
		try {
			JSONObject res = new JSONObject(result);
			// Greater than zero means success; zero or a negative value takes the error branch. If
			// the key is missing, getInt throws JSONException, which lands in the catch branch.
			if(res.getInt("@ReturnValue") > 0) { // thanh cong
				Toast.makeText(context, "Liên kết thành công.", Toast.LENGTH_SHORT).show();
				// commit() writes synchronously and returns whether it succeeded; here the result
				// is only logged.
				boolean success = preferences.edit().putBoolean("checkAssociatePlayNow", true).commit();
		    	ALog.d("Lien ket fb", String.valueOf(success));
		    	
				IVTCid listener = VTCid.getInstance().getIVTCid();
				// The listener is optional; when one is registered it gets VTCid.LOGIN, -1 and the
				// raw reply.
				if (listener != null)
					listener.requestResult(VTCid.LOGIN, -1, result);
				
				((Activity) context).finish();
			} else {
				Toast.makeText(context, "Liên kết lỗi. Tài khoản facebook này đã được dùng.", Toast.LENGTH_SHORT).show();
				((Activity) context).finish();
				VTCidActivity.instance.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(context, "Liên kết tài khoản lỗi.", Toast.LENGTH_SHORT).show();
			((Activity) context).finish();
			VTCidActivity.instance.finish();
		}
	}
}
