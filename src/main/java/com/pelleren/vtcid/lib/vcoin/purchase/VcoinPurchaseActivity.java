package com.pelleren.vtcid.lib.vcoin.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.pelleren.vtcid.lib.VTCPaymentActivity;
import com.pelleren.vtcid.lib.VTCid;
import com.dravibex.iapvtclib.BillingProcessor;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity without a content view that runs one in-app purchase and then finishes.
 */
public class VcoinPurchaseActivity extends Activity {

	BillingProcessor billingProcessor = null;
	public String productId = "";
	Activity hostActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The callback and the task use hostActivity both as Context and to finish this screen.
		hostActivity = this;

		this.productId = VTCid.getInstance().getCallbackTracker().getProductId();
		// Creating the processor starts billing setup. onBillingInitialized then launches the
		// purchase.
		this.billingProcessor = new BillingProcessor(this.hostActivity,
				new BillingCallback(this));
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The processor is released only if onCreate got far enough to create it.
		if (this.billingProcessor != null) {
			this.billingProcessor.release();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Pass on the in-app purchase result to the billing helper for handling
		if (requestCode == 2061984) {
			if (!this.billingProcessor.handleActivityResult(requestCode,
					resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Reports one purchase to up to three sinks: the event logger (only when set), analytics and
	 * AppsFlyer. The value is in VND; for example, 20000 logs revenue 20000 with currency VND.
	 */
	final void logPurchase(int value, String vtcTransId,
			String partnerTransId, String payType) {
		Bundle b = new Bundle();
		b.putString("vtctransid", vtcTransId);
		b.putString("partnertransid", partnerTransId);
		b.putString("paymenttype", payType);
		if (VTCPaymentActivity.eventLogger != null) {
			VTCPaymentActivity.eventLogger.logPurchase(
					BigDecimal.valueOf(value), Currency.getInstance("VND"), b);
		}

		VTCid.analyticsTracker.send(new HitBuilders.EventBuilder()
				.setCategory("Payment")
				.setAction(payType).setLabel("Ti\u1ec1n n\u1ea1p")
				.setValue(value).build());

		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("af_revenue", value); // number
		eventValue.put("af_content_type",
				"Payment"); // string
		eventValue.put("af_param_1", payType); // string
		eventValue.put("af_param_2",
				"Ti\u1ec1n n\u1ea1p"); // string
		eventValue.put("af_currency", "VND"); // string
		AppsFlyerLib.trackEvent(hostActivity,
				"af_purchase", eventValue);
	}
}
