/*
 * Click handler for the link button. With a signed-in account, it shows a blocking progress
 * dialog, builds a balance request for that account and runs LinkTask with the same dialog, so the
 * task's result handling is what dismisses it.
 */
package com.pelleren.vtcid.lib.vcoin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCid;

final class LinkClickListener implements View.OnClickListener
{
    private VcoinPanel owner;
    private final Context context;
    
    LinkClickListener(VcoinPanel owner,Context context)
    {
       this.owner = owner;
       this.context = context;
    }
	@Override
    public final void onClick(View view)
	{
		// With no account nothing happens and no dialog is shown.
		if(VTCid.getInstance().getAccount()==null)
			return ;
		owner.progressDialog = ProgressDialog.show(context, null, "Xin vui l\u00f2ng \u0111\u1ee3i trong gi\u00e2y l\u00e1t", true);
		String requestData;
		requestData = VtcUiHelper.buildBalanceRequest(VTCid.appName, 15, "android", 1, 
				VTCid.getInstance().getAccount().getAccountId(),VTCid.clientKey, VTCid.environment);
		LinkTask task = new LinkTask(owner, (Activity)context,owner.progressDialog);
		task.execute(new String[]{requestData});
	}

  
}
