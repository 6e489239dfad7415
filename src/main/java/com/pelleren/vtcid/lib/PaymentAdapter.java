package com.pelleren.vtcid.lib;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelleren.vtcid.lib.common.ProductInfo;
import com.pelleren.vtcid.lib.common.VTCidStyle;

/**
 * One cell per entry of VTCPaymentActivity.itemList, labelled with the entry's title.
 */
final class PaymentAdapter extends BaseAdapter {

	private Activity activity;

	/**
	 * owner is not kept; every adapter reads the static VTCPaymentActivity.itemList, so all show
	 * the same list.
	 */
	PaymentAdapter(VTCPaymentActivity owner, Activity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// The size is read on every call, so list changes show once the view is told to refresh.
		return VTCPaymentActivity.itemList.size();
	}

	@Override
	public final Object getItem(int position) {
		return VTCPaymentActivity.itemList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so ids do not stay with an entry when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView cell;
		if (convertView != null) {
			// A recycled cell keeps its size and style; only its text is set again.
			cell = (TextView) convertView;
		} else {
			cell = new TextView(activity);
			cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
					VTCidStyle.dpToPx(60, activity)));
			cell.setGravity(Gravity.CENTER);
			cell.setBackgroundColor(VTCidStyle.colorPrimary);
			cell.setTextColor(VTCidStyle.colorWhite);
			cell.setTypeface(null, Typeface.BOLD);
		}
		// Every entry must be a ProductInfo, or this cast throws ClassCastException.
		cell.setText(((ProductInfo) VTCPaymentActivity.itemList.get(position)).getTitle());
		return cell;
	}
}
