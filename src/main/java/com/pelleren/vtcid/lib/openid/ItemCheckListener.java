/*
 * Click listener for a friend row's checkbox. By the time onClick runs the box has already
 * toggled, so its new checked state is copied into the row's FriendItem.
 */
package com.pelleren.vtcid.lib.openid;

import android.view.View;
import android.widget.CheckBox;

final class ItemCheckListener implements View.OnClickListener {
	private final CheckBox checkBox;
	private final FriendItem item;
	
	ItemCheckListener(FriendListAdapter adapter, CheckBox checkBox, FriendItem item) {
		this.checkBox = checkBox;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (this.checkBox.isChecked()) {
			item.setSelected(true);
		} else {
			item.setSelected(false);
		}
	}
}
