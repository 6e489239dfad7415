package com.pelleren.vtcid.lib.vcoin.bank;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCPaymentActivity;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.ProductInfo;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.util.Util;
import com.pelleren.vtcid.lib.vcoin.VcoinPanel;

/**
 * Shows the chosen product option in the GMO mode, in the bank panel's place (mode 2); its button
 * goes on to the bank and card panel.
 */
public final class InfoPanel {

	private LinearLayout rootView;

	public InfoPanel(final Context context) {
		// Mode 2 marks this panel as the one showing. Each panel sets its own mode as it is built,
		// so building another panel overwrites it.
		VTCPaymentActivity.currentMode = 2;
		// getCallbackTracker must already hold the chosen product, because its status and price
		// are read straight away.
		ProductInfo product = VTCid.getInstance().getCallbackTracker();
		rootView = VtcUiHelper.createTitledSection(context, "TH\u00d4NG TIN");
		rootView.addView(VtcUiHelper.createCenteredText(context, product.getStatus(), -1, -1, 18, 5, 0));
		rootView.addView(VtcUiHelper.createCenteredText(context,
				Util.formatPrice((long) product.getPrice(), ""), -1, -1, 18, 5, 0));
		Button next = VTCidStyle.createStyledButton(context, VTCidStyle.colorPrimary, VTCidStyle.colorWhite);
		next.setText("Ti\u1ebfp t\u1ee5c");
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A new BankPanel is built on every press. It is kept in VcoinPanel.bankView so it
				// stays reachable after the click returns.
				VcoinPanel.bankView = new BankPanel(context);
				((Activity) context).setContentView(VcoinPanel.bankView.getRootView());
			}
		});
		rootView.addView(next);
	}

	public final View getRootView() {
		return rootView;
	}
}
