/*
 * List adapter over the static VcoinPanel.promoList, built like ProductAdapter: one 40dp styled
 * button per row shows quantity, unit, price and any bonus, and taps go to PromoClickListener. A
 * null list counts as zero rows.
 */
package com.pelleren.vtcid.lib.vcoin;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelleren.vtcid.lib.images.RowBackground;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.common.ProductInfo;
import com.pelleren.vtcid.lib.util.Util;

public final class PromoAdapter extends BaseAdapter
{
    Context context;
    
    public PromoAdapter(VcoinPanel owner,Context context)
    {
       this.context = context;
    }
    @Override
    public final int getCount()
    {
	// The static field is read on every call, so the count follows whichever list
	// KnbPackageClickListener last stored.
	if (VcoinPanel.promoList!=null)
        return VcoinPanel.promoList.size();
	return 0;
    }

    @Override
    public final Object getItem(int position)
    {
        return position;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        LinearLayout rowLayout = null;
        // A recycled row keeps its button at child 0; only a new row builds it.
        if (convertView != null)
        {
            rowLayout = (LinearLayout)convertView;
        }
        else
        {
                rowLayout = new LinearLayout(context);
                rowLayout.setOrientation(LinearLayout.VERTICAL);
                ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, VTCidStyle.dpToPx(40, context));
                Button tv = VTCidStyle.createStyledButton(context, VTCidStyle.colorPrimary, VTCidStyle.colorAccent);
                tv.setLayoutParams(layoutParams2);
                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                tv.setBackgroundDrawable(RowBackground.icon);
                tv.setTypeface(null, Typeface.ITALIC);
                rowLayout.addView(tv);
        }
        
        ProductInfo product = (ProductInfo)VcoinPanel.promoList.get(position);
        
        // With the fixed promo item from KnbPackageClickListener (quantity 300, "KNB", "$", 9.99),
        // the label reads "Mua 300 KNB giá $9.99".
        int v = product.getQuantity();
        double price = product.getPrice();
        String typeName = product.getDescription();
        String storename = product.getImageUrl();
        
        
        String payMoney = "";
        
        payMoney = "Mua "+ Util.formatPrice(v, "") + " "+ storename +" giá "+ typeName + price;
        
        // A positive getType() appends a bonus in the same unit, for example 20 gives " Tặng 20
        // KNB".
        if (product.getType()>0)
        	payMoney += " Tặng "+ product.getType() + " " + storename;
        
        ((TextView)rowLayout.getChildAt(0)).setText(payMoney);
        
        ((TextView)rowLayout.getChildAt(0)).setOnClickListener(new PromoClickListener(this, product));
        
        return rowLayout;
    }
}
