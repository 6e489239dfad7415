/*
 * Builds in code a card with a status line, a single-line numeric input and a button. These are
 * exposed as public fields so callers can set text and attach listeners; AccountResultListener
 * uses the form as the content of its one-time-code dialog.
 */
package com.pelleren.vtcid.lib.login;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelleren.vtcid.lib.common.VTCidStyle;

public final class LoginFormView {
	public LinearLayout container;
	public TextView statusText;
	public EditText inputField;
	public Button submitButton;

	public LoginFormView(Context context) { 
			
			container = new LinearLayout(context);
			statusText = new TextView(context);
			// The returned cardLayout, not container, becomes the parent of the input and the
			// button.
			LinearLayout cardLayout = VTCidStyle.decorateCard( container, statusText);
			
	        LinearLayout contentLayout = new LinearLayout(context);
	        // This single LayoutParams object, MATCH_PARENT with 5dp side and 10dp top and bottom
	        // margins, is also given to inputField. Both views share it, so a change to it affects
	        // both.
	        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	        params.setMargins(VTCidStyle.dpToPx(5, context), VTCidStyle.dpToPx(10, context), VTCidStyle.dpToPx(5, context), VTCidStyle.dpToPx(10, context));
	        contentLayout.setLayoutParams(params); 
	        contentLayout.setGravity(Gravity.CENTER);
	        contentLayout.setOrientation(LinearLayout.VERTICAL); 
	        cardLayout.addView(contentLayout);
	        
	        inputField = VTCidStyle.createEditText(context); 
	        inputField.setHint("");
	        inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
	        inputField.setLayoutParams(params);
	        inputField.setSingleLine();

	        contentLayout.addView(inputField);
	        
	        submitButton = VTCidStyle.createButton(context, 100);
	        submitButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	        submitButton.setText("");
	        contentLayout.addView(submitButton);
	        
	        container.addView(VTCidStyle.createEmptyLayout(context));
	}
}
