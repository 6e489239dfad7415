package com.pelleren.vtcid.lib.vcoin.card;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCPaymentActivity;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.VTCidStyle;

/**
 * The card detail panel (mode 41): the entry form for one card type and one account. Its button
 * shows the confirmation (mode 42), whose button tops the account up (command 25).
 */
public final class DetailPanel {

	private CardForm form;

	public DetailPanel(final Context context, final String[] cardType, final int accountId,
			final String accountName) {
		// Mode 41 holds while the entry form shows. It changes to 42 only when the confirmation
		// replaces it.
		VTCPaymentActivity.currentMode = 41;
		form = new CardForm(context, cardType[1]);
		// Index 2 puts the account line after the root's first two children, so it depends on what
		// createTitledSection adds and on CardForm adding the serial field next.
		form.root.addView(VtcUiHelper.createCenteredText(context, "T\u00e0i kho\u1ea3n: " + accountName, -1, -1, 16, 5, 0), 2);
		form.submitButton.setText("Ti\u1ebfp t\u1ee5c");
		form.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Serial and code are read when this button is pressed, not checked for emptiness.
				// The confirmation shows those values and later sends them.
				final String serial = form.serialField.getText().toString();
				final String code = form.codeField.getText().toString();
				LinearLayout confirmView = VtcUiHelper.createTitledSection(context, "X\u00c1C NH\u1eacN");
				confirmView.addView(VtcUiHelper.createCenteredText(context, "N\u1ea1p th\u1ebb " + cardType[1]
						+ " serial " + serial + " v\u00e0o t\u00e0i kho\u1ea3n " + accountName, -1, -1, 16, 5, 0));
				Button confirm = VTCidStyle.createStyledButton(context, VTCidStyle.colorPrimary, VTCidStyle.colorWhite);
				confirm.setText("X\u00e1c nh\u1eadn");
				confirm.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The access token is read when confirm is pressed, not when the panel was
						// built. The result goes to the form's requestResult even though the form
						// is off screen.
						form.submit(VtcUiHelper.buildCardPaymentRequest(VTCid.appName, 25, "android", 1,
								VTCid.environment, cardType[0], code, serial, accountName, accountId,
								VTCid.paymentDescription, VTCid.getInstance().getAccount().getAccessToken(),
								VTCid.clientKey));
					}
				});
				confirmView.addView(confirm);
				// The mode is set only after the confirmation view is built, just before it
				// replaces the form.
				VTCPaymentActivity.currentMode = 42;
				((Activity) context).setContentView(confirmView);
			}
		});
	}

	public final View getRootView() {
		return form.root;
	}
}
