package com.pelleren.vtcid.lib.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.pelleren.vtcid.lib.login.register.UrlFragment;
import com.pelleren.vtcid.lib.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ends a login: checks the signed-in account's access token with the server. When the token
 * holds, an account with a popup link is shown that link (UrlFragment), any other reports LOGIN
 * to the listener; when it does not, the account is dropped and the server's description shown.
 */
public final class LoginTask extends AsyncTask<String, Void, String> {

	private IVTCid listener;
	private Activity activity;
	private ProgressDialog progressDialog;
	/**
	 * Replaced from params[0] in doInBackground; null or empty means there is no popup to show.
	 */
	private String popupLink = "";

	public LoginTask(IVTCid listener, Activity activity, ProgressDialog progressDialog) {
		this.listener = listener;
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	protected String doInBackground(String... params) {
		popupLink = params[0];
		// An account must already be set on VTCid; its id and access token are what the server
		// checks.
		AccountModel account = VTCid.getInstance().getAccount();
		String request = VtcUiHelper.buildTokenRequest(VTCid.appName, 21, "android", 1, account.getAccountId(),
				account.getAccessToken(), VTCid.environment);
		Connect client = new Connect(activity, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
		return client.sendData(request);
	}

	@Override
	protected void onPostExecute(String response) {
		String message = "Lỗi hệ thống";
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("@_ResponseStatus") > 0) {
				// Only the popup path closes the dialog here; on the listener path it is left
				// open.
				if (popupLink != null && popupLink.length() > 0) {
					Util.dissMisDialog(progressDialog);
					VTCidActivity.getInstance().showFragment(new UrlFragment(popupLink));
				} else {
					listener.requestResult(VTCid.LOGIN, -1, response);
				}
				// Returning keeps a valid token away from the failure steps below.
				return;
			}
			message = json.getString("Description");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Failure path, also taken on a parse error with the generic message: the account is
		// cleared so an unchecked login does not stay set.
		Util.dissMisDialog(progressDialog);
		VTCid.getInstance().setAccount(null);
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
