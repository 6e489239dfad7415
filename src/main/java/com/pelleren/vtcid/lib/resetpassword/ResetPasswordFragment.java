package com.pelleren.vtcid.lib.resetpassword;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.images.ImageResources;
import com.pelleren.vtcid.lib.login.LoginFragment;
import com.pelleren.vtcid.theme.BrandColors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Đổi mật khẩu": sends the account name with its old and new password and shows the server's
 * answer. The header arrow goes back to the login screen.
 */
public final class ResetPasswordFragment extends Fragment {

	/**
	 * Set in onCreateView; changePassword reads these fields, so it must not run before the view
	 * has been built.
	 */
	public EditText usernameInput;
	public EditText oldPasswordInput;
	public EditText newPasswordInput;
	public TextView messageText;
	public LinearLayout changeButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The hosting activity is the context for every view built here, so the fragment must be
		// attached when this runs.
		Context context = getActivity();
		LinearLayout root = VtcUiHelper.createCenteredColumn(context);

		RelativeLayout header = VtcUiHelper.createHeaderLayout(context);
		ImageView back = VtcUiHelper.createArrowIcon(context);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Swaps in a new login fragment; nothing typed on this screen is kept.
				VTCidActivity.getInstance().showFragment(new LoginFragment());
			}
		});
		header.addView(back);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				VtcUiHelper.dpToPx(120, context), VtcUiHelper.dpToPx(40, context));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		ImageView logo = VtcUiHelper.createCenteredImageView(context, ImageResources.logo, -1, -1);
		logo.setLayoutParams(params);
		header.addView(logo);
		root.addView(header);

		LinearLayout form = VtcUiHelper.createColoredLayout(context, 0, 15, 10, 10);
		form.setOrientation(LinearLayout.VERTICAL);
		usernameInput = VtcUiHelper.createEditText(context, "Tài khoản", 0, 0, 0, 0);
		oldPasswordInput = VtcUiHelper.createEditText(context, "Mật khẩu cũ", 0, 0, 0, 0);
		// The password variation masks the typed text; it only applies with TYPE_CLASS_TEXT ORed
		// in.
		oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		newPasswordInput = VtcUiHelper.createEditText(context, "Mật khẩu mới", 0, 0, 0, 0);
		newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		messageText = VtcUiHelper.createLabel(context, " ", 0);
		changeButton = VtcUiHelper.createPillLayout(context, "Đổi mật khẩu", BrandColors.skyBlueColor, -1, -1, 10, 0);
		changeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changePassword();
			}
		});
		// The addView order is the on-screen order: account, old password, new password, message,
		// button.
		form.addView(usernameInput);
		form.addView(oldPasswordInput);
		form.addView(newPasswordInput);
		form.addView(messageText);
		form.addView(changeButton);
		root.addView(form);
		return root;
	}

	/**
	 * The three fields are read here on the UI thread; the background thread only gets the
	 * finished request string.
	 */
	final void changePassword() {
		final Context context = getActivity();
		String request = VtcUiHelper.buildChangePasswordRequest(VTCid.appName, 58, "android", 1, VTCid.environment,
				usernameInput.getText().toString(), oldPasswordInput.getText().toString(),
				newPasswordInput.getText().toString());
		// Each tap starts its own task and sends its own request.
		new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... params) {
				Connect client = new Connect(context, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
				return client.sendData(params[0]);
			}

			@Override
			protected void onPostExecute(String result) {
				try {
					// Shows the server's Description whatever the status was; an answer that is
					// not JSON or has no Description shows the generic error text.
					messageText.setText(new JSONObject(result).getString("Description"));
				} catch (JSONException e) {
					messageText.setText("Lỗi hệ thống");
				}
			}
		}.execute(request);
	}
}
