package com.pelleren.vtcid.lib.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.dravibex.gmo.lib.common.AccountBalanceModel;
import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the account's balances; a positive status stores them as VTCid's account balance and
 * reports BALANCE with -1, anything else reports BALANCE with 0.
 */
public final class BalanceTask extends AsyncTask {

	private Activity activity;
	private IVTCid callback;

	public BalanceTask(Activity activity, IVTCid callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Runs off the UI thread; params[0] must be the finished request string.
		Connect client = new Connect(activity, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
		return client.sendData((String) params[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String response = (String) result;
		// Stays 0 unless a positive status is parsed along with both balances. A missing balance
		// key throws before the balance is stored, so the result is still 0.
		int errorCode = 0;
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("@_ResponseStatus") > 0) {
				AccountBalanceModel balance = new AccountBalanceModel();
				balance.setVcoinBalance(json.getInt("VcoinPayment"));
				balance.setGameBalance(json.getInt("VcoinGame"));
				VTCid.getInstance().setAccountBalance(balance);
				errorCode = -1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The raw response goes to the callback in every case, even when it could not be parsed.
		if (callback != null) {
			callback.requestResult(VTCid.BALANCE, errorCode, response);
		}
	}
}
