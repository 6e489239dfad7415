package com.pelleren.vtcid.lib;

import android.view.View;
import android.widget.AdapterView;

import com.pelleren.vtcid.lib.common.ProductInfo;
import com.pelleren.vtcid.lib.vcoin.VcoinPanel;
import com.pelleren.vtcid.lib.vcoin.bank.BankPanel;
import com.pelleren.vtcid.lib.vcoin.card.ConfirmPanel;
import com.pelleren.vtcid.lib.vcoin.method.MethodPanel;

/**
 * Opens the panel of the chosen payment entry: type 1 the Vcoin panel, 2 the bank and card panel,
 * 3 the method panel and 4 the card panel. Each panel sets the activity's mode itself. The Vcoin
 * panel is made for every entry, so that the back key of the other panels returns to it.
 */
final class PaymentItemClickListener implements AdapterView.OnItemClickListener {

	private VTCPaymentActivity activity;

	PaymentItemClickListener(VTCPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Every entry must be a ProductInfo, or this cast throws ClassCastException.
		ProductInfo item = (ProductInfo) VTCPaymentActivity.itemList.get(position);
		// Made before the switch for every entry, unknown types too, replacing any earlier Vcoin
		// panel.
		VTCPaymentActivity.vcoinFlow = new VcoinPanel(activity);
		switch (item.getType()) {
		case 1:
			activity.setContentView(VTCPaymentActivity.vcoinFlow.getRootView());
			break;
		case 2:
			// These panels sit in static VcoinPanel fields; each click replaces the one made
			// before.
			VcoinPanel.bankView = new BankPanel(activity);
			activity.setContentView(VcoinPanel.bankView.getRootView());
			break;
		case 3:
			VcoinPanel.methodView = new MethodPanel(activity);
			activity.setContentView(VcoinPanel.methodView.getRootView());
			break;
		case 4:
			VcoinPanel.cardView = new ConfirmPanel(activity);
			activity.setContentView(VcoinPanel.cardView.getRootView());
			break;
		// An unknown type changes no view, but vcoinFlow has still been replaced.
		default:
			break;
		}
	}
}
