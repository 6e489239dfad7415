package com.pelleren.vtcid.lib;

import com.dravibex.fb.listeners.OnLogoutListener;

/**
 * Told by SimpleFacebook once VTCid.logout has closed the Facebook session.
 */
final class FacebookLogoutListener implements OnLogoutListener {

	/**
	 * The VTCid argument is accepted but not kept by this listener.
	 */
	FacebookLogoutListener(VTCid vtcid) {
	}

	@Override
	public final void onLogout() {
	}
}
