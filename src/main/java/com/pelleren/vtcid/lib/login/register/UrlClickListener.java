/*
 * On click, reads the popup link from the current VTCid account and tries to open it with an
 * ACTION_VIEW intent started from the fragment. VTCidActivity is finished afterwards in every
 * case.
 */
package com.pelleren.vtcid.lib.login.register;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.util.ALog;

final class UrlClickListener implements View.OnClickListener {

	private UrlFragment fragment;
	
	UrlClickListener(UrlFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The link comes from the account, not from the text that UrlFragment shows.
		String url = VTCid.getInstance().getAccount().getPopupLink();
    	try {
    		if (url != null)
    		{
    			// Any failure to start the viewer is only logged, for example when no app handles
    			// the URI.
    			try  
    			{
    				Intent i = new Intent(Intent.ACTION_VIEW);  
    			    i.setData(Uri.parse(url));  
    			    fragment.startActivity(i); 
    			} catch (Exception  e)
    			{
    				ALog.d("link false", "");
    			}
    		}
    	} finally {
    		// Runs whether the link is null, fails to open or opens, so VTCidActivity always
    		// closes.
    		VTCidActivity.getInstance().finish();
    	}
	}
}
