package com.pelleren.vtcid.lib.vcoin.method;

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
 * The payment method panel (mode 3): a list of card types; choosing one shows its entry form in
 * the same panel (mode 31), which tops up the account's Vcoin by card (command 13).
 */
public final class MethodPanel {

	private LinearLayout rootView;
	private LinearLayout methodList;
	private LinearLayout formContainer;

	public MethodPanel(final Context context) {
		VTCPaymentActivity.currentMode = 3;
		rootView = VtcUiHelper.createTitledSection(context, "PH\u01af\u01a0NG TH\u1ee8C THANH TO\u00c1N");
		methodList = new LinearLayout(context);
		methodList.setOrientation(LinearLayout.VERTICAL);
		// methodList and formContainer share the root. applyVisibility and showForm keep exactly
		// one of them visible.
		rootView.addView(methodList);
		formContainer = new LinearLayout(context);
		rootView.addView(formContainer);

		for (int i = 0; i < CardForm.CARD_TYPES.length; i++) {
			final String[] cardType = CardForm.CARD_TYPES[i];
			Button row = VTCidStyle.createStyledButton(context, VTCidStyle.colorPrimary, VTCidStyle.colorWhite);
			row.setText(cardType[1]);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showForm(context, cardType);
				}
			});
			methodList.addView(row);
		}
		// The panel starts on the list, and the form area stays hidden until a card type is
		// picked.
		applyVisibility();
	}

	/**
	 * Each pick builds a fresh CardForm and removes the earlier one, so the fields start empty
	 * every time.
	 */
	private void showForm(Context context, final String[] cardType) {
		final CardForm form = new CardForm(context, cardType[1]);
		form.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Here serial comes before code, the reverse of DetailPanel's call. The account
				// name is read at click time.
				form.submit(VtcUiHelper.buildCardTopUpRequest(VTCid.appName, 13, "android", 1,
						VTCid.getInstance().getAccount().getAccount(), cardType[0],
						form.serialField.getText().toString(), form.codeField.getText().toString(),
						VTCid.clientKey, VTCid.environment));
			}
		});
		formContainer.removeAllViews();
		formContainer.addView(form.root);
		methodList.setVisibility(View.GONE);
		formContainer.setVisibility(View.VISIBLE);
		VTCPaymentActivity.currentMode = 31;
	}

	/** Shows the method list again, hides the form, and returns the panel. */
	public final View applyVisibility() {
		methodList.setVisibility(View.VISIBLE);
		formContainer.setVisibility(View.GONE);
		return rootView;
	}

	public final View getRootView() {
		return rootView;
	}
}
