/*
 * List adapter over the static VcoinPanel.productList. Each row is a vertical LinearLayout holding
 * one 45dp styled button labelled with the product's status, and tapping the button hands that
 * product to OptionClickListener.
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

public final class OptionAdapter extends BaseAdapter
{
    Context context;
    
    public OptionAdapter(VcoinPanel owner,Context context)
    {
       this.context = context;
    }
    @Override
    public final int getCount()
    {
        // The list must be non-null while this adapter is attached; ProductToggleListener installs
        // it only once the list has entries.
        return VcoinPanel.productList.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the position, not the product; getView reads the list directly.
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
        // A recycled row already holds its button at child 0, so only a new row builds one.
        if (convertView != null)
        {
            rowLayout = (LinearLayout)convertView;
        }
        else
        {
            
                rowLayout = new LinearLayout(context);
                rowLayout.setOrientation(LinearLayout.VERTICAL);
                Button tv = VTCidStyle.createStyledButton(context, VTCidStyle.colorPrimary, VTCidStyle.colorAccent);
                ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, VTCidStyle.dpToPx(45, context));
                tv.setLayoutParams(layoutParams2);
                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                tv.setBackgroundDrawable(RowBackground.icon);
                tv.setTypeface(null, Typeface.ITALIC);
                rowLayout.addView(tv);
        }
        
        // The label and click listener are set again on every call, so a recycled row never keeps
        // the previous product's listener.
        ProductInfo product = (ProductInfo)VcoinPanel.productList.get(position);
        ((TextView)rowLayout.getChildAt(0)).setText(product.getStatus());
        
        ((TextView)rowLayout.getChildAt(0)).setOnClickListener(new OptionClickListener(this, product));
        
        return rowLayout;
    }
}
