package com.pelleren.vtcid.lib.vcoin;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.common.VTCidStyle;

/**
 * The views of the top-up screen: the method entry with its bank and card labels, the product
 * entry and list, the package entry and list, the link entry and the labels of types 4 and 5.
 */
final class VcoinLayout {

	/**
	 * Package-private so the vcoin tasks and panel can fill, show and hide these views directly.
	 */
	LinearLayout rootView;

	LinearLayout bankCardSection;
	Button methodButton;
	TextView bankItem;
	TextView cardItem;

	Button productButton;
	LinearLayout productContainer;
	ListView productListView;

	Button packageButton;
	LinearLayout packageContainer;
	ListView packageListView;

	Button linkButton;
	TextView typeFourItem;
	TextView typeFiveItem;

	VcoinLayout(Context context) {
		rootView = VtcUiHelper.createTitledSection(context, "N\u1ea0P TI\u1ec0N");
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		// Keeps the method entry and its two labels together as one block in the column.
		bankCardSection = new LinearLayout(context);
		bankCardSection.setOrientation(LinearLayout.VERTICAL);
		methodButton = createEntry(context, "Ng\u00e2n h\u00e0ng / Th\u1ebb c\u00e0o");
		bankCardSection.addView(methodButton);
		// The bank and card labels share one indented row under the method entry.
		LinearLayout labels = VtcUiHelper.createIndentedRow(context);
		// The trailing spaces separate this label from the card label beside it in the row.
		bankItem = VtcUiHelper.createLabel(context, "Ng\u00e2n h\u00e0ng  ", 0);
		cardItem = VtcUiHelper.createLabel(context, "Th\u1ebb c\u00e0o", 0);
		labels.addView(bankItem);
		labels.addView(cardItem);
		bankCardSection.addView(labels);
		rootView.addView(bankCardSection);

		productButton = createEntry(context, "N\u1ea1p th\u1ebb");
		rootView.addView(productButton);
		// Each list sits in its own container. The tasks toggle the container rather than the
		// list, and the entry button stays outside it.
		productContainer = new LinearLayout(context);
		productListView = new ListView(context);
		// Fixed at 200 dp high, so each list scrolls inside its own box.
		productContainer.addView(productListView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, VTCidStyle.dpToPx(200, context)));
		rootView.addView(productContainer);

		packageButton = createEntry(context, "Mua g\u00f3i");
		rootView.addView(packageButton);
		packageContainer = new LinearLayout(context);
		packageListView = new ListView(context);
		packageContainer.addView(packageListView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, VTCidStyle.dpToPx(200, context)));
		rootView.addView(packageContainer);

		linkButton = createEntry(context, "T\u00e0i kho\u1ea3n Vcoin");
		rootView.addView(linkButton);

		typeFourItem = VtcUiHelper.createCenteredText(context, "H\u00ecnh th\u1ee9c 4", -1, -1, 16, 5, 0);
		rootView.addView(typeFourItem);
		typeFiveItem = VtcUiHelper.createCenteredText(context, "H\u00ecnh th\u1ee9c 5", -1, -1, 16, 5, 0);
		rootView.addView(typeFiveItem);
	}

	/**
	 * Shared look for every entry: full width, 45 dp high, 10 dp side and 5 dp top margins, no
	 * bottom margin, text left-aligned and centred vertically.
	 */
	private static Button createEntry(Context context, String text) {
		Button button = VTCidStyle.createStyledButton(context, VTCidStyle.colorPrimary, VTCidStyle.colorWhite);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				VTCidStyle.dpToPx(45, context));
		params.setMargins(VTCidStyle.dpToPx(10, context), VTCidStyle.dpToPx(5, context),
				VTCidStyle.dpToPx(10, context), 0);
		button.setLayoutParams(params);
		button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		button.setText(text);
		return button;
	}
}
