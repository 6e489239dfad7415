/*
 * Builds the confirmation view for running a game. It is a white, full-size column that centers a
 * prompt line naming the app, with a row of two equally sized 100×45dp buttons under it. The
 * buttons are public so the owning screen attaches their click handlers; no behaviour is set here.
 */
package com.dravibex.gmo.lib.home;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravibex.gmo.lib.common.VTCidStyle;

public class RunGameLayout {
	public LinearLayout layout;
	public Button btnAccept;
	public Button btnCancel;
	
	public RunGameLayout(Context context, String appName) {
		// A single variable is reassigned for each step. Each view keeps the object it was given
		// when setLayoutParams ran, so a later reassignment does not alter earlier views.
		LinearLayout.LayoutParams params = null;
		this.layout = new LinearLayout(context);
		this.layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.layout.setOrientation(LinearLayout.VERTICAL);
		this.layout.setBackgroundColor(VTCidStyle.COLOR_WHITE);
		
		LinearLayout layoutBoder = new LinearLayout(context);
		layoutBoder.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layoutBoder.setOrientation(LinearLayout.VERTICAL);
		layoutBoder.setGravity(Gravity.CENTER);
		layoutBoder.setBackgroundColor(VTCidStyle.COLOR_WHITE);
		
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, VTCidStyle.dpToPixel(25, context));
		params.setMargins(VTCidStyle.dpToPixel(20, context),VTCidStyle.dpToPixel(20, context), VTCidStyle.dpToPixel(20, context), 0);
		TextView lblCheckConnect = VTCidStyle.createTextView(context);
		lblCheckConnect.setLayoutParams(params);
		lblCheckConnect.setTextSize(14f);
		lblCheckConnect.setGravity(Gravity.CENTER);
		lblCheckConnect.setTextColor(VTCidStyle.COLOR_BUTTON_BLUE);
		// The app name is appended directly after the prompt text; a null name prints as "null"
		// through string concatenation.
		lblCheckConnect.setText("Bạn có muốn chạy game "+appName);
		layoutBoder.addView(lblCheckConnect);


		LinearLayout layoutButton = new LinearLayout(context);
		layoutButton.setOrientation(LinearLayout.HORIZONTAL);
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(VTCidStyle.dpToPixel(5, context),VTCidStyle.dpToPixel(20, context), VTCidStyle.dpToPixel(20, context), VTCidStyle.dpToPixel(5, context));
		layoutButton.setLayoutParams(params);
		layoutButton.setGravity(Gravity.CENTER);
		
		// Both buttons share this one instance, so they always have the same size and margins;
		// changing it resizes both.
		params = new LinearLayout.LayoutParams(VTCidStyle.dpToPixel(100, context), VTCidStyle.dpToPixel(45, context));
		params.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context));
		this.btnAccept = VTCidStyle.createButton(context, VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
		this.btnAccept.setText("Đồng ý");
		this.btnAccept.setLayoutParams(params);
		layoutButton.addView(this.btnAccept);
			
		this.btnCancel = VTCidStyle.createButton(context, VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
		this.btnCancel.setText("Thoát");
		this.btnCancel.setLayoutParams(params);
		layoutButton.addView(this.btnCancel);	
		
		layoutBoder.addView(layoutButton);

		this.layout.addView(layoutBoder);
		
	}
	
}
