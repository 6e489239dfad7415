/*
 * Handles the invite button. It collects the names of the selected FriendItems in the activity's
 * friends list and, when at least one is selected, stores them as one string and starts the
 * invite.
 */
package com.pelleren.vtcid.lib.openid;

import android.view.View;

import java.util.ArrayList;

final class InviteClickListener implements View.OnClickListener {

	private VTCLoginFacebookActivity activity;

	InviteClickListener(VTCLoginFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ArrayList idSelect = new ArrayList();
		for (int i = 0; i < this.activity.friends.size(); i++) {
			if (((FriendItem) this.activity.friends.get(i)).isSelected()) {
				idSelect.add(((FriendItem) this.activity.friends.get(i)).getName());
			}
		}
		if (idSelect.size() > 0) {
			// ArrayList.toString gives "[a, b]", and replacing the brackets with spaces turns that
			// into " a, b " as a comma-separated name list.
			this.activity.selectedNames = idSelect.toString();
			this.activity.selectedNames = this.activity.selectedNames.replace(
					'[', ' ');
			this.activity.selectedNames = this.activity.selectedNames.replace(
					']', ' ');
			this.activity.refreshSelection();
			VTCLoginFacebookActivity.inviteFriends(this.activity, this.activity.selectedNames);
		}
	}

}
