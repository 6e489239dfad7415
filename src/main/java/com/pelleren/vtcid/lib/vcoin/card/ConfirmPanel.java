package com.pelleren.vtcid.lib.vcoin.card;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCPaymentActivity;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.vcoin.VcoinPanel;

/**
 * The card panel shown when no Vcoin account is linked (mode 4): it names the account to top up
 * and lists the card types; choosing one opens the card detail panel for that account.
 */
public final class ConfirmPanel {

	private LinearLayout rootView;

	public ConfirmPanel(final Context context) {
		VTCPaymentActivity.currentMode = 4;
		// The account is fetched once and captured by every button, so it must not be null when
		// the panel is built.
		final AccountModel account = VTCid.getInstance().getAccount();
		rootView = VtcUiHelper.createTitledSection(context, "N\u1ea0P TH\u1eba");
		rootView.addView(VtcUiHelper.createCenteredText(context,
				"T\u00e0i kho\u1ea3n: " + account.getAccount(), -1, -1, 18, 5, 0));
		for (int i = 0; i < CardForm.CARD_TYPES.length; i++) {
			// This is a per-iteration final copy, so each listener keeps its own card type.
			final String[] cardType = CardForm.CARD_TYPES[i];
			Button row = VTCidStyle.createStyledButton(context, VTCidStyle.colorPrimary, VTCidStyle.colorWhite);
			row.setText(cardType[1]);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The detail panel is kept in VcoinPanel.detailView so it stays reachable
					// after this click.
					VcoinPanel.detailView = new DetailPanel(context, cardType, account.getAccountId(),
							account.getAccount());
					((Activity) context).setContentView(VcoinPanel.detailView.getRootView());
				}
			});
			rootView.addView(row);
		}
	}

	/** The panel as the back key shows it again: nothing in it is ever hidden. */
	public final View applyVisibility() {
		return rootView;
	}

	public final View getRootView() {
		return rootView;
	}
}
