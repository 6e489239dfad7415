/*
 * Builds a titled notice with a warning sentence above two equal-width buttons: keep playing, and
 * link with Facebook. The text and the button row are created first and appended to root at the
 * end, warning first. LinkFragment attaches the handlers to the two public buttons.
 */
package com.pelleren.vtcid.lib.login.register;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.images.FacebookIcon;
import com.pelleren.vtcid.theme.BrandColors;

public final class LinkDialogLayout {
	
	public LinearLayout root;
	
	public LinearLayout playButton;
	public LinearLayout linkButton;
	
	public LinkDialogLayout(Context context) {
		// The root comes from createTitledSection with its heading already in place.
		root = VtcUiHelper.createTitledSection(context, "THÔNG BÁO");
		
		// Warning text
		TextView warning = VtcUiHelper.createCenteredText(
				context, 
				"Bạn đang đăng nhập chơi thử. Hãy liên kết với Facebook để tránh bị mất tài khoản.", 
				-1, -1, 18, 5, 0);
		
		// Two button container
		LinearLayout container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 15 dp above the buttons, 20 dp below and 20 dp at each side.
		containerParams.topMargin = VtcUiHelper.dpToPx(15, context);
		containerParams.bottomMargin = VtcUiHelper.dpToPx(20, context);
		containerParams.leftMargin = VtcUiHelper.dpToPx(20, context);
		containerParams.rightMargin = VtcUiHelper.dpToPx(20, context);
		container.setLayoutParams(containerParams);
		
		// First button
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		params.rightMargin = VtcUiHelper.dpToPx(5, context);
		
		playButton = VtcUiHelper.createPillLayout(
				context, 
				"Chơi tiếp", 
				BrandColors.orangeColor, 
				-1,
				-1,
				0, 
				0);
		playButton.setLayoutParams(params);
		container.addView(playButton);
		
		// Second button
		params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		params.leftMargin = VtcUiHelper.dpToPx(5, context);
		
		linkButton = VtcUiHelper.createIconTextLayout(
				context, 
				"Liên kết", 
				FacebookIcon.icon, 
				BrandColors.blueColor, 
				-1, 
				-1, 
				0, 
				0);
		
		linkButton.setLayoutParams(params);
		container.addView(linkButton);
		
		// Adding order sets the vertical order, so the warning appears above the button row.
		root.addView(warning);
		root.addView(container);
	}
}
