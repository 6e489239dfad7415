package com.pelleren.vtcid.lib.login.register;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Shows why a quick registration was refused; its button closes the sign-in screen. */
public final class RegisterErrorView extends Fragment {

	private String message;
	private MessageDialogLayout layout;

	public RegisterErrorView(String message) {
		this.message = message;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = new MessageDialogLayout(getActivity());
		// The text is set each time the view is built, so a rebuilt view shows the same message.
		layout.messageView.setText(message);
		layout.closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishes the hosting activity, not just this fragment, which ends the whole
				// sign-in flow.
				getActivity().finish();
			}
		});
		return layout.root;
	}
}
