/*
 * Builds, in one constructor call, a screen that prompts the user to add an email or link a
 * Facebook or Google account. The screen is a white vertical root holding a header and a content
 * area. A note, a username row, an email row, a row of two link buttons, an update button and a
 * cancel button are added to the content area in that order. The public view fields assigned here
 * are the handles callers use to read typed text and attach click handlers, since the constructor
 * wires no listeners. Several LayoutParams objects are shared between views, so editing one
 * changes every view that uses it.
 */
package com.dravibex.gmo.lib.account;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravibex.gmo.lib.common.VTCidStyle;
import com.dravibex.gmo.lib.data.ImgBgr_input;
import com.dravibex.gmo.lib.data.ImgBtnFacebook;
import com.dravibex.gmo.lib.data.ImgBtnGoogle;
import com.dravibex.gmo.lib.data.ImgIc_acc;
import com.dravibex.gmo.lib.data.ImgIc_email;

public class UpdateAccountInfoLayout{
	public LinearLayout layout;
	public EditText txtUserName;
	public EditText txtEmail;
	public LinearLayout layoutFacebookGoogle;
	public Button btnFacebook;
	public Button btnGoogle;
	public Button btnUpdate;
	public Button btnCancel;
	public Button btnAccountInfo;
	public LinearLayout layoutUserName;

	public LinearLayout layoutEventVTC;
	public Button btnEventVTC;

	public LinearLayout layoutEventVcoin;
	public Button btnEventVcoin;

	public LinearLayout layoutAppGame;
	public Button btnAppGame;

	public Button btnClub;

	public UpdateAccountInfoLayout(Context mContext){
		/**
		 * Create UI
		 */
		layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		// The root fills its parent. The header is added to the root directly, while every later
		// view goes into the container that createContent returns.
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setBackgroundColor(VTCidStyle.COLOR_WHITE);

		/**
		 * Create ui header
		 */
		LinearLayout layoutLogo = VTCidStyle.createHeader(mContext,"");
		layout.addView(layoutLogo);

		/**
		 * Create ui body
		 */
		LinearLayout layoutContent = VTCidStyle.createContent(mContext,layout);

		LinearLayout.LayoutParams paramsNote = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins of 15 dp above and 10 dp below separate the note from the header and from the
		// username row.
		paramsNote.setMargins(0,VTCidStyle.dpToPixel(15,mContext),0,VTCidStyle.dpToPixel(10,mContext));

		TextView lblNote = VTCidStyle.createTextView(mContext);
		lblNote.setLayoutParams(paramsNote);
		lblNote.setPadding(VTCidStyle.dpToPixel(10,mContext),0,VTCidStyle.dpToPixel(10, mContext),0);
		lblNote.setTextSize(16f);
		// Vietnamese note asking the user to add an email or link a Facebook or Google account so
		// the password can be recovered.
		lblNote.setText("Để bảo mật và có thể lấy lại mật khẩu hãy cập email hoặc gắn kết tài khoản với facebook, google");
		lblNote.setTextColor(VTCidStyle.COLOR_BLACK);
		layoutContent.addView(lblNote);

		// Both text fields share these params. A MATCH_PARENT width inside a horizontal row lets
		// each field take the width left over after its icon.
		LinearLayout.LayoutParams paramsEdit = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		// Both icons share this size of 30 x 22 dp. With 5 dp margins on every side, each icon
		// takes 40 x 32 dp of its 45 dp tall row.
		LinearLayout.LayoutParams paramsIcon = new LinearLayout.LayoutParams(VTCidStyle.dpToPixel(30, mContext),
				VTCidStyle.dpToPixel(22,mContext));

		paramsIcon.setMargins(VTCidStyle.dpToPixel(5,mContext), VTCidStyle.dpToPixel(5,mContext),
				VTCidStyle.dpToPixel(5,mContext), VTCidStyle.dpToPixel(5,mContext));

		LinearLayout layoutUserName = new LinearLayout(mContext);

		// The email row reuses these params: 45 dp tall with 5 dp side margins and 2 dp vertical
		// margins, so the two input rows sit 4 dp apart.
		LinearLayout.LayoutParams paramUser = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VTCidStyle.dpToPixel(45, mContext));
		paramUser.setMargins(VTCidStyle.dpToPixel(5,mContext), VTCidStyle.dpToPixel(2,mContext),
				VTCidStyle.dpToPixel(5,mContext), VTCidStyle.dpToPixel(2,mContext));
		layoutUserName.setLayoutParams(paramUser);
		layoutUserName.setBackgroundDrawable(ImgBgr_input.img);
		layoutUserName.setOrientation(LinearLayout.HORIZONTAL);

		layoutUserName.setGravity(Gravity.CENTER_HORIZONTAL);

		ImageView imgIconUserName = new ImageView(mContext);
		imgIconUserName.setLayoutParams(paramsIcon);
		imgIconUserName.setBackgroundDrawable(ImgIc_acc.img);
		layoutUserName.addView(imgIconUserName);

		txtUserName = VTCidStyle.createEditText(mContext);
		txtUserName.setLayoutParams(paramsEdit);
		txtUserName.setTextColor(VTCidStyle.COLOR_BLACK);
		// Single-line mode stops Enter from adding new lines, so the text stays on one line inside
		// the fixed 45 dp row.
		txtUserName.setSingleLine();
		txtUserName.setHint("Tài khoản");
		txtUserName.setHintTextColor(VTCidStyle.COLOR_BLACK);
		layoutUserName.addView(txtUserName);

		layoutContent.addView(layoutUserName);

		// The Facebook, Google and update buttons share these params. The equal 0.5 weights make
		// the two link buttons split their horizontal row evenly.
		LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VTCidStyle.dpToPixel(45, mContext), 0.5f);
		paramsButton.setMargins(VTCidStyle.dpToPixel(5,mContext), VTCidStyle.dpToPixel(2,mContext),
				VTCidStyle.dpToPixel(5,mContext), VTCidStyle.dpToPixel(2,mContext));

		// The email row is built like the username row, with the same background and row params.
		// It differs only in its icon and hint, and it has no single-line mode.
		LinearLayout layoutEmail = new LinearLayout(mContext);
		LinearLayout.LayoutParams paramsPassword = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutEmail.setBackgroundDrawable(ImgBgr_input.img);
		paramsPassword.setMargins(0,VTCidStyle.dpToPixel(2,mContext),0,0);

		layoutEmail.setLayoutParams(paramUser);
		layoutEmail.setOrientation(LinearLayout.HORIZONTAL);

		ImageView imgIconEmail = new ImageView(mContext);
		imgIconEmail.setLayoutParams(paramsIcon);
		imgIconEmail.setBackgroundDrawable(ImgIc_email.img);
		layoutEmail.addView(imgIconEmail);

		txtEmail = VTCidStyle.createEditText(mContext);
		txtEmail.setHint("Email");
		txtEmail.setTextColor(VTCidStyle.COLOR_BLACK);
		txtEmail.setLayoutParams(paramsEdit);
		txtEmail.setHintTextColor(VTCidStyle.COLOR_BLACK);
		layoutEmail.addView(txtEmail);

		layoutEmail.setGravity(Gravity.CENTER_HORIZONTAL);
		layoutContent.addView(layoutEmail);

		// This horizontal row is centred on both axes, with 15 dp above and below, and holds the
		// two link buttons side by side.
		layoutFacebookGoogle = new LinearLayout(mContext);
		layoutFacebookGoogle.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams paramFacebookGoogle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramFacebookGoogle.setMargins(0, VTCidStyle.dpToPixel(15,mContext), 0, VTCidStyle.dpToPixel(15,mContext));
		layoutFacebookGoogle.setLayoutParams(paramFacebookGoogle);
		layoutFacebookGoogle.setOrientation(LinearLayout.HORIZONTAL);

		btnFacebook = VTCidStyle.createButton(mContext,VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
		btnFacebook.setLayoutParams(paramsButton);
		btnFacebook.setBackgroundDrawable(ImgBtnFacebook.img);
		// With centred gravity, the 15 dp left padding shifts the label's centre about 7.5 dp to
		// the right of the button's centre.
		btnFacebook.setPadding(VTCidStyle.dpToPixel(15,mContext),0,0,0);
		// Both link buttons carry the same label, so only their background images tell them apart.
		btnFacebook.setText("Gắn kết");
		btnFacebook.setGravity(Gravity.CENTER);
		layoutFacebookGoogle.addView(btnFacebook);

		btnGoogle = VTCidStyle.createButton(mContext,VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
		btnGoogle.setLayoutParams(paramsButton);
		btnGoogle.setBackgroundDrawable(ImgBtnGoogle.img);
		btnGoogle.setPadding(VTCidStyle.dpToPixel(15,mContext),0,0,0);
		btnGoogle.setText("Gắn kết");
		btnGoogle.setGravity(Gravity.CENTER);
		layoutFacebookGoogle.addView(btnGoogle);

		layoutContent.addView(layoutFacebookGoogle);

		// The update button shares paramsButton, so its height and margins change together with
		// those of the link buttons.
		btnUpdate = VTCidStyle.createButton(mContext,VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
		btnUpdate.setLayoutParams(paramsButton);
		btnUpdate.setPadding(VTCidStyle.dpToPixel(15,mContext),0,0,0);
		btnUpdate.setText("Cập nhật");
		layoutContent.addView(btnUpdate);

		// The cancel button gets its own params so it can have a 5 dp top margin and a 20 dp
		// bottom margin without changing the buttons that share paramsButton.
		LinearLayout.LayoutParams paramsButton1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VTCidStyle.dpToPixel(45, mContext), 0.5f);
		paramsButton1.setMargins(VTCidStyle.dpToPixel(5,mContext), VTCidStyle.dpToPixel(5,mContext),
				VTCidStyle.dpToPixel(5,mContext), VTCidStyle.dpToPixel(20,mContext));
		btnCancel = VTCidStyle.createButton(mContext,VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
		btnCancel.setLayoutParams(paramsButton1);
		btnCancel.setPadding(VTCidStyle.dpToPixel(15,mContext),0,0,0);
		btnCancel.setText("Bỏ qua");
		layoutContent.addView(btnCancel);
	}
}
