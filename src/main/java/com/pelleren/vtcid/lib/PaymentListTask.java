package com.pelleren.vtcid.lib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.common.ProductInfo;
import com.pelleren.vtcid.lib.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the payment list (command 24) into VTCPaymentActivity.itemList and gives the grid its
 * adapter and click handling.
 */
final class PaymentListTask extends AsyncTask {

	private VTCPaymentActivity owner;
	private Activity activity;
	private ProgressDialog progressDialog = null;

	PaymentListTask(VTCPaymentActivity owner, Activity activity, ProgressDialog progressDialog) {
		this.owner = owner;
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	protected final void onPreExecute() {
		// A dialog passed in by the caller is reused as is; one is shown here only when none was
		// given, and onPostExecute dismisses either kind.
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
		// The dialog is dismissed before parsing, so it closes even when the answer cannot be
		// read.
		Util.dissMisDialog(progressDialog);
		try {
			JSONObject json = new JSONObject((String) result);
			JSONArray rows = json.getJSONArray("#result-set-1");
			ArrayList items = new ArrayList();
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				ProductInfo item = new ProductInfo();
				item.setType(row.getInt("PaymentType"));
				item.setTitle(row.getString("PaymentName"));
				items.add(item);
			}
			// itemList and the grid change only after every row has parsed; a JSONException on any
			// row leaves the previous list and adapter in place.
			VTCPaymentActivity.itemList = items;
			owner.gridView.setAdapter(new PaymentAdapter(owner, activity));
			owner.gridView.setOnItemClickListener(new PaymentItemClickListener(owner));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
