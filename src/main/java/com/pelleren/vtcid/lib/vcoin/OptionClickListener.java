/*
 * Click handler for a product row. It records the product with VTCid.setCallbackTracker, then
 * replaces the Activity's content with an InfoPanel in GMO payment mode or a BankPanel otherwise.
 */
package com.pelleren.vtcid.lib.vcoin;

import android.app.Activity;
import android.view.View;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.ProductInfo;
import com.pelleren.vtcid.lib.vcoin.bank.BankPanel;
import com.pelleren.vtcid.lib.vcoin.bank.InfoPanel;

final class OptionClickListener implements View.OnClickListener
{
   
   private OptionAdapter adapter;
   private final ProductInfo item;

    OptionClickListener(OptionAdapter adapter, ProductInfo item)
    {
       this.adapter = adapter;
       this.item = item;
    }
	@Override
    public final void onClick(View view)
	{
	        VTCid.getInstance().setCallbackTracker(item);
	        
	        if (VTCid.paymentMode==VTCid.PAYMENT_MODE_GMO) {
	                // The InfoPanel is not kept in any VcoinPanel field, unlike the BankPanel
	                // below, which is stored in VcoinPanel.bankView.
	                InfoPanel infoView = new InfoPanel(adapter.context);
	                ((Activity)adapter.context).setContentView(infoView.getRootView());
	        }
	        else {
	                VcoinPanel.bankView = new BankPanel(adapter.context);
	                ((Activity)adapter.context).setContentView(VcoinPanel.bankView.getRootView());
	        }
	}

   
}
