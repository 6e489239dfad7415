package com.pelleren.vtcid.lib.vcoin.purchase;

import android.util.Log;
import android.widget.Toast;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.util.Util;
import com.dravibex.iapvtclib.BillingProcessor;

import java.util.Iterator;

/**
 * Routes billing events to VcoinPurchaseActivity. Error and restore paths finish the host
 * activity; a purchase hands off to VcoinPurchaseTask, which finishes it.
 */
final class BillingCallback implements BillingProcessor.IBillingHandler {
	private VcoinPurchaseActivity purchaseActivity;

	BillingCallback(VcoinPurchaseActivity activity) {
		this.purchaseActivity = activity;
	}

	@Override
	public final void onProductPurchased(String productId, String purchaseData) {

		// Builds the server receipt request with purchaseData passed through as-is. It needs a
		// logged-in account, since getAccount() is dereferenced directly.
		String request = VtcUiHelper.buildReceiptRequest(
				VTCid.appName, 41, "android", 1, VTCid.environment, VTCid
						.getInstance().getAccount().getAccount(), VTCid
						.getInstance().getAccount().getAccessToken(), Util
						.getDeviceId(this.purchaseActivity.hostActivity), productId,
				VTCid.paymentDescription, VTCid.getInstance().getAccount()
						.getAccountId(), purchaseData);
		(new VcoinPurchaseTask(this.purchaseActivity,
				this.purchaseActivity.hostActivity, null)).execute(new String[] { request });
	}

	@Override
	public final void onBillingInitialized() {
		// The purchase starts only once billing is ready, using the productId read in onCreate.
		this.purchaseActivity.billingProcessor
				.purchase(VTCid.getInstance().getAccount().getAccessToken(),
						this.purchaseActivity.productId);
	}

	@Override
	public final void onBillingError(int errorCode, Throwable error) {
		Toast.makeText(this.purchaseActivity.hostActivity,
				"[" + errorCode + "]: Giao d\u1ecbch th\u1ea5t b\u1ea1i", Toast.LENGTH_SHORT)
				.show();
		// Any billing error closes the purchase screen after the code is shown.
		this.purchaseActivity.hostActivity.finish();
	}

	@Override
	public final void onPurchaseHistoryRestored() {
		// Restored products and subscriptions are only logged, not granted.
		Iterator iterator = this.purchaseActivity.billingProcessor
				.listOwnedProducts().iterator();

		String ownedId;
		while (iterator.hasNext()) {
			ownedId = (String) iterator.next();
			Log.d("iabv3", "Owned Managed Product: " + ownedId);
		}

		iterator = this.purchaseActivity.billingProcessor
				.listOwnedSubscriptions().iterator();

		while (iterator.hasNext()) {
			ownedId = (String) iterator.next();
			Log.d("iabv3", "Owned Subscription: " + ownedId);
		}

		this.purchaseActivity.hostActivity.finish();
	}
}
