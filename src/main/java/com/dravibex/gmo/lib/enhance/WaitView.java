/*
 * Wraps one empty LinearLayout that fills its parent in both directions; getView returns that same
 * instance every time, and Android lets a view have only one parent.
 */
package com.dravibex.gmo.lib.enhance;

import android.content.Context;
import android.widget.LinearLayout;

public class WaitView {
	private LinearLayout layout;
	public WaitView(Context context){
		layout = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(params);
	}
	
	public LinearLayout getView(){
		return layout;
	}
}
