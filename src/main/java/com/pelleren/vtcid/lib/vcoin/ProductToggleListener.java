/*
 * Click handler for the product button. When VcoinPanel.productList has entries, it toggles the
 * product container, hiding the package container when showing it, and installs an OptionAdapter
 * the first time. Otherwise it sends an account-info request for the signed-in account through
 * ProductListTask.
 */
package com.pelleren.vtcid.lib.vcoin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCid;

final class ProductToggleListener implements View.OnClickListener
{ 
    private final Context context;
    private VcoinPanel owner;
   
    ProductToggleListener(VcoinPanel owner,Context context)
    {
       this.owner = owner;
       this.context = context;
    }
    
    @Override
    public final void onClick(View view)
    {
	if (VcoinPanel.productList!=null && VcoinPanel.productList.size()>0) {
	    if (owner.layout.productContainer.getVisibility() == View.GONE)
	    {
		owner.layout.productContainer.setVisibility(View.VISIBLE);
		owner.layout.packageContainer.setVisibility(View.GONE);
	    }
	    else
		owner.layout.productContainer.setVisibility(View.GONE);
	    
	    // An empty list view gets its adapter and is forced visible, so the first click always
	    // shows the list regardless of the toggle above.
	    if ( owner.layout.productListView.getChildCount() <= 0)
	    {
		owner.layout.productListView.setAdapter(new OptionAdapter(owner, owner.context));
		owner.layout.productContainer.setVisibility(View.VISIBLE);
		owner.layout.packageContainer.setVisibility(View.GONE);
	    }
	}
	else {
	    String requestData;
	    // getAccount() must be non-null here; this branch has no guard for a signed-out user.
	    requestData = VtcUiHelper.buildAccountInfoRequest(VTCid.appName, 36, "android", 1, VTCid.environment, VTCid.getInstance().getAccount().getAccountId());
	    ProductListTask task = new ProductListTask(owner, (Activity)context);
	    task.execute(new String[]{requestData});
	}
	
	
    }

}
