/*
 * Applies the select-all checkbox to every FriendItem in the activity's friends list, setting each
 * selected flag to the new checked state. It then notifies the adapter so the row checkboxes are
 * redrawn to match.
 */
package com.pelleren.vtcid.lib.openid;

import android.widget.CompoundButton;

final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

	private VTCLoginFacebookActivity activity;

	SelectAllListener(VTCLoginFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (!isChecked) {
			for (int i = 0; i < this.activity.friends.size(); i++) {
				((FriendItem) this.activity.friends.get(i))
						.setSelected(false);
			}
		} else {
			for (int i = 0; i < this.activity.friends.size(); i++) {
				((FriendItem) this.activity.friends.get(i))
						.setSelected(true);
			}
		}

		this.activity.adapter.notifyDataSetChanged();
	}

}
