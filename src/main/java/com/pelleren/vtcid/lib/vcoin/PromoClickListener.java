/*
 * Click handler for a promo row. The item is stored with VTCid.setCallbackTracker, then
 * VcoinPurchaseActivity starts with a plain intent, so the tracker already holds the selection
 * when that activity starts.
 */
package com.pelleren.vtcid.lib.vcoin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.ProductInfo;
import com.pelleren.vtcid.lib.vcoin.purchase.VcoinPurchaseActivity;

final class PromoClickListener implements View.OnClickListener
{
  
   private PromoAdapter adapter;
   private final ProductInfo item;

    PromoClickListener(PromoAdapter adapter, ProductInfo item)
    {
       this.adapter = adapter;
       this.item = item;
    }
	@Override
    public final void onClick(View view)
	{
         VTCid.getInstance().setCallbackTracker(item);
        	Intent itIAP = new Intent(((Activity)adapter.context), VcoinPurchaseActivity.class);
        	((Activity)adapter.context).startActivity(itIAP);
	}

 
}
