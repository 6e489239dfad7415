/*
 * Shows the account name and password held in AccountSession and offers a way back into login.
 * onCreateView builds an AccountInfoLayout and keeps it in a field, and onViewCreated then
 * attaches handlers and fills both texts, so the view must exist first. The done button and the
 * header icon both open a LoginFragment and log in with the session name and an MD5 hash of the
 * session password.
 */
package com.pelleren.vtcid.lib.login.register;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.login.AccountSession;
import com.pelleren.vtcid.lib.login.LoginFragment;
import com.pelleren.vtcid.lib.util.HashUtil;

public final class AccountInfoFragment extends Fragment {

	private AccountInfoLayout layout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = new AccountInfoLayout(getActivity());
		return layout.root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Done button
		layout.doneButton.setOnClickListener(new LoginClickListener(this));
		
		// AccountInfoLayout sets this icon to INVISIBLE, so the handler fires only if the icon is
		// made visible.
		layout.logoImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same steps as LoginClickListener.onClick: show the new fragment, then call login
				// on it.
				LoginFragment fragment = new LoginFragment();
				VTCidActivity.getInstance().showFragment(fragment);
				fragment.login(
						AccountSession.userName, 
						HashUtil.md5(AccountSession.password), 
						true, 
						true);
			}
		});
		
		// Html.fromHtml renders the name blue and underlined and the password bold.
		String accountText = "Tài khoản: <font color=blue><u>" + AccountSession.userName + "</u></font>";
		String passwordText = "Mật khẩu: <b>" + AccountSession.password + "</b>";
    	
    	layout.accountText.setText(Html.fromHtml(accountText));
    	layout.passwordText.setText(Html.fromHtml(passwordText));
	}
}
