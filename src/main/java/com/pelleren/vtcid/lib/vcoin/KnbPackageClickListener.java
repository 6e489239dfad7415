/*
 * Click handler for the package button, which shows or hides the package list. When VTCid.topupDay
 * is 1, it replaces VcoinPanel.promoList with one fixed product and lists it through PromoAdapter.
 * Otherwise it lists an already loaded VcoinPanel.packageList through ProductAdapter, or, when
 * that list is null or empty, sends a partner-info request through PackageListTask instead.
 */
package com.pelleren.vtcid.lib.vcoin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.ProductInfo;

import java.util.ArrayList;

final class KnbPackageClickListener implements View.OnClickListener
{
    private VcoinPanel owner;
    private final Context context;
    
    KnbPackageClickListener(VcoinPanel owner,Context context)
    {
       this.owner = owner;
       this.context = context;
    }
 
	@Override
    public final void onClick(View view) {
	    if (VTCid.topupDay==1) {
		// This item is rebuilt on every click, so promoList always holds exactly this one entry.
		ProductInfo test_product = new ProductInfo();
		test_product.setQuantity(300);
		test_product.setImageUrl("KNB");
		test_product.setPrice(9.99);
		test_product.setDescription("$");
		
		
		test_product.setItemId("com.vtcmobilejsc.android.thkd999");
		
			VcoinPanel.promoList = new ArrayList();
			VcoinPanel.promoList.add(test_product);
		
		// A hidden container is shown with the product container hidden; a shown container is
		// hidden.
		if (owner.layout.packageContainer.getVisibility() == View.GONE)
    	    {
		    owner.layout.packageContainer.setVisibility(View.VISIBLE);
		    owner.layout.productContainer.setVisibility(View.GONE);
    	    }
    	    else
    		owner.layout.packageContainer.setVisibility(View.GONE);
    	    
    	    // When the list view has no rows yet, the adapter is installed and the container is
    	    // forced visible, so the first click shows the list even if the toggle above just hid
    	    // it.
    	    if (owner.layout.packageListView.getChildCount() <= 0 )
    	    {
    		// Within this branch topupDay is 1, so PromoAdapter is the one installed; below, where
    		// topupDay is not 1, ProductAdapter is.
    		if (VTCid.topupDay==1) {
		        owner.layout.packageListView.setAdapter(new PromoAdapter(owner, owner.context));
    		}
    		else 
    		    owner.layout.packageListView.setAdapter(new ProductAdapter(owner, owner.context));
    		
    		owner.layout.productContainer.setVisibility(View.GONE);
    		owner.layout.packageContainer.setVisibility(View.VISIBLE);
    	    }
	    
	    }
	    else if (VcoinPanel.packageList!=null && VcoinPanel.packageList.size()>0) {
		
		if (owner.layout.packageContainer.getVisibility() == View.GONE)
	    	{
	    	    owner.layout.packageContainer.setVisibility(View.VISIBLE);
	    	    owner.layout.productContainer.setVisibility(View.GONE);
	    	}
	    	else
	    	    owner.layout.packageContainer.setVisibility(View.GONE);
	    	
	    	if (owner.layout.packageListView.getChildCount() <= 0 )
	    	{
	    		if (VTCid.topupDay==1) {
	    	            owner.layout.packageListView.setAdapter(new PromoAdapter(owner, owner.context));
	    		}
	    		else 
	    		    owner.layout.packageListView.setAdapter(new ProductAdapter(owner, owner.context));
	    	    
	    	    owner.layout.productContainer.setVisibility(View.GONE);
	    	    owner.layout.packageContainer.setVisibility(View.VISIBLE);
	    	}
	    }
	    else {
		String requestData;
		requestData = VtcUiHelper.buildPartnerInfoRequest();
		// context must be an Activity for this cast; null is passed as the task's progress dialog.
		PackageListTask task = new PackageListTask(owner, (Activity)context, null);
		task.execute(new String[]{requestData});
	    }
    }

 
}
