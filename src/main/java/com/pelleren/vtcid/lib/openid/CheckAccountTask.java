/*
 * Sends one account-check request off the UI thread and, back on the UI thread, turns the server's
 * JSON reply into a signed-in account or closes the login screens. doInBackground sends the first
 * params string through a Connect client built from VTCid's API settings, and onPostExecute
 * branches on ResponseStatus. A positive status builds an AccountModel from the reply and from the
 * profile held in VTCLoginFacebookActivity's static fields, stores it on the VTCid singleton and
 * notifies the pending callback.
 */
package com.pelleren.vtcid.lib.openid;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.util.ALog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CheckAccountTask extends AsyncTask {

	private Activity context;
	private VTCLoginFacebookActivity activity;

	public CheckAccountTask(VTCLoginFacebookActivity activity,
			Activity context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Connect client = new Connect(this.context, VTCid.apiHost,
				VTCid.apiPort, true, false, VTCid.TIMEOUT);

		// Callers must pass a String[] whose first element is the request URL; a plain Object[]
		// would fail this cast with a ClassCastException.
		String url = ((String[]) params)[0];
		return client.sendData(url);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String respond = (String) result;
		// The progress dialog is dismissed before any parsing, so it closes on every branch,
		// including the JSONException one.
		this.activity.dismissProgress();

		try {
			ALog.d("respond", respond);

			JSONObject js = new JSONObject(respond);

			int responseStatus = js.getInt("ResponseStatus");
			
			if (responseStatus == -24) {
				Toast.makeText(this.context, "Tài khoản BLOCK 24h (Do nhập sai thông tin tài khoản)", Toast.LENGTH_LONG).show();
				VTCLoginFacebookActivity.reportFailure(this.activity, respond);
				this.context.finish();
			} else if (responseStatus == -48) {
				Toast.makeText(
						this.context,
						"Tài khoản Orbix của bạn đang bị khóa, vui lòng truy cập http://help.orbix.example và cung cấp thông tin chính xác để được mở khóa sớm nhất",
						Toast.LENGTH_LONG).show();
				VTCLoginFacebookActivity.reportFailure(this.activity, respond);
				this.context.finish();
			} else if (responseStatus > 0) {
				AccountModel account = new AccountModel();

				// Only the first row of the result set is read, so its AccountID and AccountName
				// become the account; an empty array throws JSONException and lands in the catch.
				JSONArray array = js.getJSONArray("#result-set-1");

				account.setAccountId(array.getJSONObject(0).getInt(
						"AccountID"));
				account.setAccount(array.getJSONObject(0).getString(
						"AccountName"));

				account.setTotalVcoinPayment(js.getInt("VcoinPayment"));
				account.setTotalVcoinGame(js.getInt("VcoinGame"));
				account.setAccessToken(js.getString("AccessToken"));

				// popup_link is optional: when it is absent or JSON null the setter is simply not
				// called.
				if (!js.isNull("popup_link")) {
					account.setPopupLink(js.getString("popup_link"));
				}

				account.setIdFb(VTCLoginFacebookActivity.facebookId);
				account.setEmailFb(VTCLoginFacebookActivity.email);
				account.setTokenFb(VTCLoginFacebookActivity.accessToken);
				account.setNameFb(VTCLoginFacebookActivity.userName);

				VTCid.getInstance().setAccount(account);
								
				IVTCid cs = VTCid.getInstance().getPendingCallback();
				if (cs != null) {
					VTCid.testMode = true;
					cs.requestResult(VTCid.LOGIN, -1, respond);
				}
				
				this.activity.finish();
			} else {
				// Any other status of zero or below ends here and closes both activities.
				Toast.makeText(this.context, "Lỗi hệ thống", Toast.LENGTH_SHORT).show();
				this.context.finish();
				VTCidActivity.instance.finish();
			}

		} catch (JSONException e) {

			// A parse failure reports result 0 to the registered callback, not the pending one
			// used on success, and then closes both activities.
			IVTCid cs = VTCid.getInstance().getIVTCid();
			if (cs != null) {
				cs.requestResult(VTCid.LOGIN, 0, "Lỗi hệ thống");
			}

			this.activity.finish();
			VTCidActivity.instance.finish();
			e.printStackTrace();
		}
	}

}
