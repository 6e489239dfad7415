/*
 * Builds a titled notice with one message line and a single close button below it. The message
 * starts as a single space; UrlFragment replaces it and attaches the close handler.
 */
package com.pelleren.vtcid.lib.login.register;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.theme.BrandColors;

public final class MessageDialogLayout {

	public LinearLayout root;
	public TextView messageView;
	
	public LinearLayout closeButton;
	public MessageDialogLayout(Context context) {
		root = VtcUiHelper.createTitledSection(context, "THÔNG BÁO");
		
		// Message
		messageView = VtcUiHelper.createCenteredText(context, 
				" ", -1, -1, 18, 5, 0);
		
		// Button
        LinearLayout buttonLayout = new LinearLayout(context);
        // The button holder is fixed at 110 dp wide, and the close button fills it.
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
        		VtcUiHelper.dpToPx(110, context), LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.topMargin = VtcUiHelper.dpToPx(15, context);
        buttonLayoutParams.bottomMargin = VtcUiHelper.dpToPx(20, context);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        
        // Close button parameters
        LinearLayout.LayoutParams closeButtonParams = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
		closeButton = VtcUiHelper.createPillLayout(
				context, "Thoát", BrandColors.blueColor, 
				-1, -1, 0, 0);
		closeButton.setLayoutParams(closeButtonParams);
		
		buttonLayout.addView(closeButton);
		
		// Message first, then the button holder, which is the vertical order on screen.
		root.addView(messageView);
		root.addView(buttonLayout);
	}
}
