package com.pelleren.vtcid.lib.enhance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.theme.BrandColors;

/**
 * Offers the enhance model's payment link: the button opens the link and closes the dialog.
 */
public final class DownloadDialog {

	private Activity activity;

	public DownloadDialog(Activity activity) {
		this.activity = activity;
	}

	public final void show() {
		// The link is read once, when the dialog is built; a later change to the enhance model
		// does not reach an open dialog.
		final String link = VTCid.getInstance().getEnhanceModel().getPaymentLink();
		LinearLayout root = VtcUiHelper.createTitledSection(activity, "TH\u00d4NG B\u00c1O");
		root.addView(VtcUiHelper.createCenteredText(activity,
				"Vui l\u00f2ng t\u1ea3i \u1ee9ng d\u1ee5ng \u0111\u1ec3 thanh to\u00e1n", -1, -1, 18, 5, 0));
		LinearLayout downloadButton = VtcUiHelper.createPillLayout(activity, "T\u1ea3i v\u1ec1",
				BrandColors.blueColor, -1, -1, 15, 20);
		root.addView(downloadButton);

		// The dialog is created before the listener is set because the listener captures it, to
		// dismiss it after opening the link.
		final Dialog dialog = VTCidStyle.createDialog(activity, root);
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
