/*
 * Shows the LinkDialogLayout and routes its buttons to VTCid, each call given the hosting
 * activity. The link button calls associateFacebook and the play button calls showSSOLogin.
 * onCreateView also writes 43 into the static VTCidActivity.state each time the view is built.
 */
package com.pelleren.vtcid.lib.login.register;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;

public final class LinkFragment extends Fragment {

	/**
	 * Set only by the two-argument constructor and held in plain fields, not in arguments. An
	 * instance that the framework re-creates through the empty constructor therefore has null and
	 * 0 here.
	 */
	String account;
	int accountId;
	private LinkDialogLayout layout;
	
	/** The framework re-creates the screen with this one, after a rotation or a restart. */
	public LinkFragment() {
	}
	
	public LinkFragment(int accountId, String account) {
		this.accountId = accountId;
		this.account = account;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = new LinkDialogLayout(getActivity());
		// Stores 43 in the static field that VTCidActivity shares.
		VTCidActivity.state = 43;
		layout.linkButton.setOnClickListener(onLinkClick);
		layout.playButton.setOnClickListener(onPlayClick);
		return layout.root;
	}
	
	/**
	 * getActivity() runs at click time, so it returns the activity the fragment is attached to at
	 * that moment.
	 */
	private View.OnClickListener onLinkClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			VTCid.getInstance().associateFacebook(getActivity());
		}
	};
	
	private View.OnClickListener onPlayClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			VTCid.getInstance().showSSOLogin(getActivity());
		}
	};
}
