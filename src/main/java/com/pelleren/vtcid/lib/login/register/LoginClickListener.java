/*
 * Click handler for the account-info done button. It opens a new LoginFragment and logs in with
 * the AccountSession name and an MD5 hash of the session password.
 */
package com.pelleren.vtcid.lib.login.register;

import android.view.View;

import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.login.AccountSession;
import com.pelleren.vtcid.lib.login.LoginFragment;
import com.pelleren.vtcid.lib.util.HashUtil;

final class LoginClickListener implements View.OnClickListener {

	LoginClickListener(AccountInfoFragment fragment) {
	}

	@Override
	public void onClick(View v) {
		// The fragment is shown before login is called on it, and the two true flags are passed
		// through as they are.
		LoginFragment fragment = new LoginFragment();
		VTCidActivity.getInstance().showFragment(fragment);
		fragment.login(
				AccountSession.userName, 
				HashUtil.md5(AccountSession.password), 
				true, 
				true);
	}
	
}
