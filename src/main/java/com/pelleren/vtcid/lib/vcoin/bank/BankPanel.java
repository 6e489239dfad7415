package com.pelleren.vtcid.lib.vcoin.bank;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCPaymentActivity;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.vcoin.card.CardForm;

/**
 * The bank and telco card panel (mode 2): choosing a card type opens its entry form (mode 21),
 * which tops up the game account by card (command 25): the signed-in one, or in the GMO mode the
 * target that was set.
 */
public final class BankPanel {

	private LinearLayout rootView;

	public BankPanel(final Context context) {
		// Set when the panel is built; showForm moves it to 21 before the form replaces the
		// screen.
		VTCPaymentActivity.currentMode = 2;
		rootView = VtcUiHelper.createTitledSection(context, "N\u1ea0P TH\u1eba");
		for (int i = 0; i < CardForm.CARD_TYPES.length; i++) {
			// In each card type, [0] goes into the request as the card type and [1] is the label
			// shown.
			final String[] cardType = CardForm.CARD_TYPES[i];
			Button row = VTCidStyle.createStyledButton(context, VTCidStyle.colorPrimary, VTCidStyle.colorWhite);
			row.setText(cardType[1]);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Each row's listener captures the card type from its own loop pass.
					showForm(context, cardType);
				}
			});
			rootView.addView(row);
		}
	}

	private void showForm(Context context, final String[] cardType) {
		final CardForm form = new CardForm(context, cardType[1]);
		// The request is built at tap time, so it uses the payment mode, target and account
		// current then, not when the form opened. A signed-in account must be set by then.
		form.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the GMO mode tops up the target that paymentByCard or showTopupMonth set.
				boolean gmo = VTCid.paymentMode == VTCid.PAYMENT_MODE_GMO;
				form.submit(VtcUiHelper.buildCardPaymentRequest(VTCid.appName, 25, "android", 1,
						VTCid.environment, cardType[0], form.codeField.getText().toString(),
						form.serialField.getText().toString(), VTCid.getInstance().getAccount().getAccount(),
						gmo ? VTCid.topupUserId : VTCid.getInstance().getAccount().getAccountId(),
						gmo ? VTCid.paymentDescription : "",
						VTCid.getInstance().getAccount().getAccessToken(), VTCid.clientKey));
			}
		});
		// Set before the content is swapped, so the mode already reads 21 while the form is
		// showing.
		VTCPaymentActivity.currentMode = 21;
		((Activity) context).setContentView(form.root);
	}

	public final View getRootView() {
		return rootView;
	}
}
