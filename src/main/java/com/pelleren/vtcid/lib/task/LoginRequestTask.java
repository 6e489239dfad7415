package com.pelleren.vtcid.lib.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.AccountModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the login request. A positive status (the account id) sets VTCid's account from the
 * answer; either way the listener gets LOGIN with -1, and the server's description when no
 * account was set.
 */
public final class LoginRequestTask extends AsyncTask<String, Void, String> {

	private IVTCid listener;
	private Activity activity;

	public LoginRequestTask(IVTCid listener, Activity activity) {
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		Connect client = new Connect(activity, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
		return client.sendData(params[0]);
	}

	@Override
	protected void onPostExecute(String response) {
		String status = "Lỗi hệ thống";
		try {
			JSONObject json = new JSONObject(response);
			// The status field carries the account id: a positive value means success and is the
			// id that gets stored.
			int accountId = json.getInt("@_ResponseStatus");
			if (accountId > 0) {
				AccountModel account = new AccountModel();
				account.setAccountId(accountId);
				account.setAccessToken(json.getString("AccessToken"));
				account.setVerified(json.getBoolean("IsVerified"));
				// isNull is true for an absent key as well as a JSON null, and in both cases the
				// popup link is left unset.
				if (!json.isNull("popup_link")) {
					account.setPopupLink(json.getString("popup_link"));
				}
				VTCid.getInstance().setAccount(account);
				// On success the listener gets the whole JSON answer rather than a description.
				status = response;
			} else {
				status = json.getString("Description");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The code is always -1, success or not. The listener has to tell the outcomes apart by
		// the text or by VTCid's account, and must not be null.
		listener.requestResult(VTCid.LOGIN, -1, status);
	}
}
