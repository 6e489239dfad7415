package com.pelleren.vtcid.lib.register;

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
 * "Tạo tài khoản": sends the new account's name and password with this device's id and shows the
 * server's answer. The header arrow goes back to the login screen.
 */
public final class RegisterFragment extends Fragment {

	/**
	 * These views exist only after onCreateView has run; register() reads the inputs and writes
	 * messageText.
	 */
	public EditText usernameInput;
	public EditText passwordInput;
	public TextView messageText;
	public LinearLayout registerButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getActivity();
		LinearLayout root = VtcUiHelper.createCenteredColumn(context);

		RelativeLayout header = VtcUiHelper.createHeaderLayout(context);
		ImageView back = VtcUiHelper.createArrowIcon(context);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// showFragmentIn replaces this screen without adding to the back stack, so
				// anything typed here is lost.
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
		passwordInput = VtcUiHelper.createEditText(context, "Mật khẩu", 0, 0, 0, 0);
		// A password variation takes effect only together with TYPE_CLASS_TEXT; with both set, the
		// typed text is masked.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		messageText = VtcUiHelper.createLabel(context, " ", 0);
		registerButton = VtcUiHelper.createPillLayout(context, "Đăng ký", BrandColors.skyBlueColor, -1, -1, 10, 0);
		registerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				register();
			}
		});
		form.addView(usernameInput);
		form.addView(passwordInput);
		form.addView(messageText);
		form.addView(registerButton);
		root.addView(form);
		return root;
	}

	final void register() {
		final Context context = getActivity();
		// The password is passed before the user name; swapping the two reads swaps what the
		// server receives.
		String request = VtcUiHelper.buildDeviceLoginRequest(VTCid.appName, 60, "android", 1, VTCid.environment,
				passwordInput.getText().toString(), usernameInput.getText().toString(), VTCid.deviceId);
		new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... params) {
				Connect client = new Connect(context, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
				return client.sendData(params[0]);
			}

			@Override
			protected void onPostExecute(String result) {
				try {
					// The server's "Description" is shown whatever the outcome; an answer that is
					// not JSON or lacks that key shows "Lỗi hệ thống" instead.
					messageText.setText(new JSONObject(result).getString("Description"));
				} catch (JSONException e) {
					messageText.setText("Lỗi hệ thống");
				}
			}
		}.execute(request);
	}
}
