package com.pelleren.vtcid.lib.vcoin;

import android.content.Context;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.common.VTCidStyle;

/**
 * The payment screen of the normal mode: a title over a two-column grid of payment entries.
 */
public final class PaymentLayout {

	public LinearLayout rootView;
	public GridView gridView;

	public PaymentLayout(Context context) {
		rootView = VtcUiHelper.createTitledSection(context, "THANH TO\u00c1N");
		// Fills the parent both ways so the grid gets all the room left under the title.
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		gridView = new GridView(context);
		LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// The grid has a 10 dp margin on every side.
		gridParams.setMargins(VTCidStyle.dpToPx(10, context), VTCidStyle.dpToPx(10, context),
				VTCidStyle.dpToPx(10, context), VTCidStyle.dpToPx(10, context));
		gridView.setLayoutParams(gridParams);
		// Two columns, with 5 dp gaps both across and down.
		gridView.setNumColumns(2);
		gridView.setHorizontalSpacing(VTCidStyle.dpToPx(5, context));
		gridView.setVerticalSpacing(VTCidStyle.dpToPx(5, context));
		rootView.addView(gridView);
	}
}
