/*
 * Supplies the rows of the friend invitation list, one per FriendItem in the list the adapter
 * holds. Each row is a vertical LinearLayout: a horizontal strip holding a checkbox, a 40dp avatar
 * and an italic left-aligned label, followed by a 1dp divider. Rows are built in code the first
 * time and reused after that. getView binds the item's selected flag to the checkbox and attaches
 * an ItemCheckListener that writes clicks back into the item. It also sets the label and loads the
 * avatar through Picasso.
 */
package com.pelleren.vtcid.lib.openid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.images.AvatarBackgroundImage;
import com.pelleren.vtcid.lib.images.ImageResources;
import com.pelleren.vtcid.theme.BrandColors;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class FriendListAdapter extends BaseAdapter {

	private VTCLoginFacebookActivity activity;
	/**
	 * May be null, in which case getCount reports zero rows; setItems swaps the list without
	 * calling notifyDataSetChanged.
	 */
	private ArrayList items = null;
	private Context context;

	public FriendListAdapter(VTCLoginFacebookActivity activity,
			Context context, ArrayList data) {
		this.activity = activity;
		this.context = context;
		this.items = data;
	}

	public final void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
        LinearLayout mainLayout = null;

        // A recycled view is assumed to have the layout built below, because binding finds
        // children by index: the strip is child 0, and inside it the checkbox is 0, the image 1
        // and the label 2. Reordering the addView calls means changing those indexes too.
        if (view == null) {
            mainLayout = new LinearLayout(this.context);
            mainLayout.setOrientation(LinearLayout.VERTICAL);

            // The row height is 39dp.
            ViewGroup.LayoutParams layLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,VTCidStyle.dpToPx(39, this.context));
            LinearLayout subLayoutItem = new LinearLayout(this.context);
            subLayoutItem.setOrientation(LinearLayout.HORIZONTAL);
            subLayoutItem.setBackgroundColor(Color.WHITE);
            
            TextView button = VTCidStyle.createStyledButton(this.context, VTCidStyle.colorPrimary, Color.BLACK);
            button.setLayoutParams(layLayoutParams);
            button.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            button.setBackgroundColor(Color.WHITE);
            button.setTypeface(null, Typeface.ITALIC);
            

            LinearLayout.LayoutParams imgViewParams2 = new LinearLayout.LayoutParams(VTCidStyle.dpToPx(40, this.context),VTCidStyle.dpToPx(40, this.context));
            imgViewParams2.topMargin = VtcUiHelper.dpToPx(2, this.context);
            imgViewParams2.bottomMargin = VtcUiHelper.dpToPx(2, this.context);
            ImageView imageView = new ImageView(this.context);
            imageView.setLayoutParams(imgViewParams2);
            imageView.setBackgroundDrawable(AvatarBackgroundImage.icon);
            
            CheckBox checkBox = new CheckBox(this.context);
            checkBox.setLayoutParams(new ViewGroup.LayoutParams(VTCidStyle.dpToPx(39, this.context), VTCidStyle.dpToPx(39, this.context)));
            checkBox.setGravity(Gravity.CENTER);
            
            LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VtcUiHelper.dpToPx(1, this.context));
            View lineView = new View(this.context);
            lineView.setLayoutParams(lineLayoutParams);
            lineView.setBackgroundColor(BrandColors.lightGrayColor);
            
            subLayoutItem.addView(checkBox);
            subLayoutItem.addView(imageView);
            subLayoutItem.addView(button);
            mainLayout.addView(subLayoutItem);
            mainLayout.addView(lineView);
        } else {
            mainLayout = (LinearLayout) view;
        }

        // Items must be FriendItem objects, and the position given by the list view stays below
        // getCount.
        FriendItem item = (FriendItem) this.items.get(position);


        CheckBox checkBox = (CheckBox)((LinearLayout)mainLayout.getChildAt(0)).getChildAt(0);
        // The checkbox is set on every bind, not only when the row is created, because a reused
        // row would otherwise still show the previous item's state.
        if(item.isSelected()){
        	if(checkBox!=null){
        		checkBox.setChecked(true);
        	}
        }else{
        	if(checkBox!=null){
        		checkBox.setChecked(false);
        	}
        }
        // A fresh listener on each bind makes a recycled checkbox write into the item it now
        // shows, not the one it was first built for.
        checkBox.setOnClickListener(new ItemCheckListener(this, checkBox, item));
        
        
        
        ImageView imageView = (ImageView)((LinearLayout) mainLayout.getChildAt(0)).getChildAt(1);
        Button button = (Button)((LinearLayout) mainLayout.getChildAt(0)).getChildAt(2);
        button.setText(item.getLabel());
        // The logo placeholder shows in the reused ImageView until Picasso delivers the item's
        // image.
        Picasso.with(activity.context).load(item.getImageUrl()).placeholder(ImageResources.logo).into(imageView);

        return mainLayout;
    }
}
