/*
 * Click handler that replaces the Activity's content with a new MethodPanel, also kept in
 * VcoinPanel.methodView; the context must be an Activity.
 */
package com.pelleren.vtcid.lib.vcoin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelleren.vtcid.lib.vcoin.method.MethodPanel;

final class MethodClickListener implements View.OnClickListener
{

    private final Context context;
    MethodClickListener(VcoinPanel panel, Context context)
    {
        this.context = context;
    }
    
	@Override
    public final void onClick(View view)
	{
	        VcoinPanel.methodView = new MethodPanel(context);
	        ((Activity)context).setContentView(VcoinPanel.methodView.getRootView());
	}

   
}
