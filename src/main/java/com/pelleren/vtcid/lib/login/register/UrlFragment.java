/*
 * Shows a message dialog whose text comes from the "url" argument and closes through
 * UrlClickListener. The one-argument constructor stores the content in the arguments Bundle, which
 * survives re-creation. onViewCreated reads it back after onCreateView has built the layout.
 */
package com.pelleren.vtcid.lib.login.register;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelleren.vtcid.lib.VTCidActivity;

public final class UrlFragment extends Fragment {

	private String url = "";
	private MessageDialogLayout layout;
	
	private View.OnClickListener clickListener;
	
	/** The framework re-creates the screen with this one, after a rotation or a restart. */
	public UrlFragment() {
		// Created here so that both constructors get it; the one-argument constructor calls this()
		// first.
		clickListener = new UrlClickListener(this);
	}
	
	public UrlFragment(String content) {
		this();
		Bundle arguments = new Bundle();
		arguments.putString("url", content);
		setArguments(arguments);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Stores 45 in the static field that VTCidActivity shares, each time the view is built.
		VTCidActivity.state = 45;
		layout = new MessageDialogLayout(getActivity());
		return layout.root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Needs arguments with a "url" entry, set by the one-argument constructor; getString
		// returns null when the key is absent.
		url = getArguments().getString("url");
		layout.messageView.setText(url);
		
		// Close button
		layout.closeButton.setOnClickListener(clickListener);
	}
	
}
