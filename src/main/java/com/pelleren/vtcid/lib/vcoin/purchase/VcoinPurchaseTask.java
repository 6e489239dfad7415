package com.pelleren.vtcid.lib.vcoin.purchase;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.pelleren.vtcid.lib.VTCid;
import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one receipt request in the background, then reports the outcome. It always finishes the
 * activity.
 */
public final class VcoinPurchaseTask extends AsyncTask {
	private Activity activity;
	private ProgressDialog progressDialog = null;
	private VcoinPurchaseActivity purchaseActivity;

	public VcoinPurchaseTask(VcoinPurchaseActivity purchaseActivity, Activity activity,
			ProgressDialog dialog) {
		this.purchaseActivity = purchaseActivity;
		this.activity = activity;
		// The dialog argument is ignored. progressDialog always starts null, so onPreExecute
		// always creates one.
		this.progressDialog = null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		String[] requests = (String[]) params;
		Connect client = new Connect(this.activity, VTCid.DEFAULT_HOST,
				VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
		// Only requests[0] is sent, so params must hold at least one string.
		return client.sendData(requests[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String response = (String) result;
		// The product is consumed before the response is checked. This happens even for an empty
		// or rejected response.
		this.purchaseActivity.billingProcessor.consumePurchase(VTCid
				.getInstance().getCallbackTracker().getProductId());
		Util.dissMisDialog(this.progressDialog);
		// An empty response shows nothing and sets no result, but the activity still finishes.
		if (!response.equals("")) {
			try {
				JSONObject json = new JSONObject(response);

				int status = json.getInt("ResponseStatus");
				String description = json.getString("Description");

				// Success means a positive ResponseStatus and a registered listener. Only then are
				// the listener notified, the purchase logged and RESULT_OK set. Otherwise only
				// Description is shown.
				if (status > 0 && VTCid.getInstance().getIVTCid() != null) {

					VTCid.getInstance()
							.getIVTCid()
							.requestResult(
									VTCid.PAYMENT,
									-1,
									response);
					this.purchaseActivity.logPurchase(VTCid
							.getInstance().getCallbackTracker().getAmount(),
							VTCid.getInstance().getCallbackTracker().getProductId(),
							VTCid.getInstance().getCallbackTracker().getPartnerTransId(), "In-App Purchase");

					this.purchaseActivity.billingProcessor
							.consumePurchase(VTCid.getInstance().getCallbackTracker().getProductId());
					Intent data = new Intent();
					data.putExtra("result", response);
					this.purchaseActivity.setResult(Activity.RESULT_OK, data);
				}

				Toast.makeText(this.activity, description, Toast.LENGTH_LONG).show();
			} catch (JSONException e) {
				Toast.makeText(this.activity, e.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
		}

		this.activity.finish();
	}

	@Override
	protected final void onPreExecute() {
		if (this.progressDialog == null) {
			this.progressDialog = ProgressDialog.show(this.activity, "",
					"Xin vui l\u00f2ng \u0111\u1ee3i trong gi\u00e2y l\u00e1t", true);
		}

	}

}
