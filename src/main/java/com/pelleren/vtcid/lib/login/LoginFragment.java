/*
 * Drives the login screen: onCreateView builds the layout, onActivityCreated wires the listeners
 * and pre-fills the fields from stored sessions, and the buttons lead through submitLogin or the
 * play-now path into login. The request from login reports to AccountResultListener, which calls
 * fetchAccountInfo, whose LoginTask reports to LoginResultListener. requestResult handles the
 * one-time-code check in between. The package-private fields are state those listeners read and
 * write, including the progress dialog they dismiss.
 */
package com.pelleren.vtcid.lib.login;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.task.LoginRequestTask;
import com.pelleren.vtcid.lib.task.LoginTask;
import com.pelleren.vtcid.lib.util.ALog;
import com.pelleren.vtcid.lib.util.HashUtil;
import com.pelleren.vtcid.lib.util.Util;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import vn.mog.app360.sdk.scopedid.ScopedUser;

public final class LoginFragment extends Fragment implements IVTCid {
	
	LoginLayout layout;
	ProgressDialog progressDialog;

	
	/**
	 * Parent view from onCreateView; the register and reset-password listeners show their
	 * fragments inside it.
	 */
	FrameLayout container;
	
	SharedPreferences prefs;
	
	private EditText userInput;
	private EditText passInput;
	
	private Handler timeoutHandler = null;
	
	/**
	 * Loaded from "remember_pass", changed by the checkbox, and written back only after a
	 * successful login.
	 */
	boolean rememberPass = false;
	
	boolean playNowClicked = false;
	/**
	 * Credentials of the "accountPlayNow" record, copied out before a later restore overwrites the
	 * AccountSession statics.
	 */
	String playNowUser = "";
	String playNowPass = "";
	
	boolean directLogin = false;
	AccountResultListener accountCallback = null;
	
	private LoginResultListener loginCallback = null;
	
	/**
	 * Static, so shared by all instances. It is sent with every login request and set back to true
	 * after each submitted login.
	 */
	private static boolean autoLogin = true;
	
	boolean facebookLogin = false;
	
	/**
	 * Second login step, using the current account's popup link, so the account must already be
	 * set. It reuses progressDialog for LoginTask.
	 */
	final void fetchAccountInfo() {
       this.loginCallback = new LoginResultListener(this);
       String popupLink = VTCid.getInstance().getAccount().getPopupLink();
       new LoginTask(this.loginCallback, getActivity(), this.progressDialog).execute(new String[] { popupLink });
   }
	/**
	 * Starts a login with the password already hashed by the caller. The nonce runs from 0 to
	 * 9999, and the channel fields stay empty when no ScopedUser is signed in.
	 */
	public final void login(String account, String pass, boolean playNow, boolean direct) {
		directLogin = direct;
		progressDialog = ProgressDialog.show(VTCidActivity.getInstance(), "", "", true);
		playNowClicked = playNow;

	   // LoginTimeoutCallback receives this message after 60 seconds
	   if (timeoutHandler == null)
		  timeoutHandler = new Handler(new LoginTimeoutCallback(this, progressDialog));
	   // The handler is made once per fragment, so each login queues another message on it.
	   timeoutHandler.sendEmptyMessageDelayed(1, VTCid.TIMEOUT);
		
		int nonce = new Random().nextInt(10000);
		
		String channel = "";
		String subChannel = "";
		String userId = "";
		ScopedUser currentUser = ScopedUser.getCurrentUser();
		if (currentUser != null) {
			channel = currentUser.getChannel();
			subChannel = currentUser.getSubChannel();
			userId = currentUser.getId();
		} else {
			channel = "";
			subChannel = "";
			userId = "";
		}
		
		if (accountCallback == null)
			accountCallback = new AccountResultListener(this, VTCidActivity.getInstance());
		LoginRequestTask loginRequestTask = new LoginRequestTask(accountCallback, VTCidActivity.getInstance());
		loginRequestTask.execute(new String[] {
			VtcUiHelper.buildAccountLoginRequest("android", VTCid.appName, 0, account, pass, String.valueOf(nonce), LoginFragment.autoLogin, channel, subChannel, userId, 1, VTCid.environment, VTCid.clientKey) });
	}
	/**
	 * Returns true only when a request was sent. The account is cleared first so the result
	 * listeners never read a stale one.
	 */
	public final boolean submitLogin() {
			
		if (VTCid.getInstance().getAccount() != null)
			VTCid.getInstance().setAccount(null);
		
		String user =  userInput.getText().toString();
		String pass = passInput.getText().toString();
		Util.hideKeyboard(getActivity());

		// For example, "an na" fails on the space, and a 17-character name or a 19-character
		// password fails on length.
		if (TextUtils.isEmpty(user) || user.length() > 16 || user.contains(" ") || TextUtils.isEmpty(pass) || pass.length() > 18) {
			layout.errorText.setText("");
			return false;
		}

		if (user.equals("") || pass.equals("")) {
			layout.errorText.setText("");
			return false;
		}
		
		if (!user.equals(AccountSession.userName)) {
			VTCid.debugMode = false;
		}

		// The plain password stays here because AccountResultListener saves it into the
		// "accountSave" record; only its MD5 hash is sent.
		AccountSession.userName = user;
		AccountSession.password = pass;
		
		login(AccountSession.userName, HashUtil.md5(AccountSession.password), false, false);
		autoLogin = true;
		
		return true;
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		prefs = Util.getPreferences(getActivity());
		VTCidActivity.state = 1;
		userInput = layout.usernameInput;
		passInput  = layout.passwordInput;
		
		layout.logo.setOnClickListener(new LogoClickListener(this));
		VTCidActivity.state = 0;
		
		layout.usernameInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		layout.usernameInput.addTextChangedListener(new ErrorClearWatcher(this));
		
		layout.changePasswordButton.setOnClickListener(new ResetPasswordClickListener(this));
		layout.createAccountButton.setOnClickListener(new RegisterClickListener(this));
		layout.playNowButton.setOnClickListener(new PlayNowClickListener(this));
		layout.loginButton.setOnClickListener(new LoginClickListener(this));
		passInput.setOnEditorActionListener(new SubmitEditorListener(this));
		
		if (VTCid.deviceId == null)
			VTCid.deviceId = Util.getDeviceId(getActivity());
		
		layout.facebookButton.setOnClickListener(new FacebookLoginClickListener(this));
		rememberPass = prefs.getBoolean("remember_pass", false);
		layout.rememberCheckBox.setChecked(rememberPass);
		layout.rememberCheckBox.setOnClickListener(new RememberCheckListener(this));
		
		// Read first and copied out, because the "accountSave" restore below overwrites the same
		// statics when its device id matches.
		if (AccountSession.restoreSession(getActivity(), VTCid.deviceId, "accountPlayNow")) {
			playNowUser = AccountSession.userName;
			playNowPass = AccountSession.password;
		}

		ALog.d("user temp", playNowUser + "");
		
		boolean isLogged = AccountSession.restoreSession(getActivity(), VTCid.deviceId, "accountSave");
		ALog.d("user", AccountSession.userName + "");
		
		// Matching play-now credentials always fill the password. Otherwise the password needs
		// remember-password or the one-time sandboxFlag, which is cleared after use.
		if ((AccountSession.userName.length() > 0) && (AccountSession.password.length() > 0) && (!VTCid.facebookEnabled)) {
			if (playNowUser.equals(AccountSession.userName) && playNowPass.equals(AccountSession.password)) {
				userInput.setText(AccountSession.userName);
				userInput.setSelection(userInput.getText().length());
				passInput.setText(AccountSession.password);
				passInput.setSelection(passInput.getText().length());
			} else {
				userInput.setText(AccountSession.userName);
				userInput.setSelection(userInput.getText().length());
				if (rememberPass || VTCid.sandboxFlag) {
					passInput.setText(AccountSession.password);
					passInput.setSelection(passInput.getText().length());
					VTCid.sandboxFlag = false;
				}
			}
		} else {
			userInput.setText("");
			passInput.setText("");
		}
		
		ALog.d("isLogged", String.valueOf(isLogged));
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup group, Bundle savedInstanceState) {
		layout = new LoginLayout(getActivity());
		
		// The parent must be a FrameLayout, or this cast throws ClassCastException.
		container = (FrameLayout) group;
		
		accountCallback = new AccountResultListener(this, VTCidActivity.getInstance());
		
		return layout.mainLayout;
	}

	@Override
	public final void requestResult(int requestCode, int errorCode, String result) {
		try {
			switch (requestCode) {
			 case VTCid.AUTHENTICATE_OTP:
				 int code = new JSONObject(result).getInt("@_ErrorCode");
				 if (code < 0)
					 VTCid.getInstance().logout(getActivity());
				 if (code >= 0) {
					 fetchAccountInfo();
				 } else if (code == -51) {
					 Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
					 getActivity().finish();
				 } else if (code == -6) {
					 Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
					 getActivity().finish();
				 } else if (code == -7) {
					 Toast.makeText(getActivity(), "OTP không chính xác", Toast.LENGTH_SHORT).show();
					 getActivity().finish();
				 } else {
					 Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
					 getActivity().finish();
				 }
				 break;
			}
		} catch (JSONException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
			getActivity().finish();
			return;
		}
	}
}
