/*
 * Builds the login screen's view tree in code and exposes the widgets its owner must wire up as
 * public fields. All the work happens in the constructor, in one pass. A header with a left icon
 * and a centred logo goes into mainLayout first. A scroll container follows, and its content
 * column holds formLayout. formLayout then gets, top to bottom: the username row, the password
 * row, the remember checkbox, the error label, the login button, a row of two social buttons and a
 * row of two link buttons. Apart from labels and the two input texts, no listeners or values are
 * set here, so the owner must attach behaviour to the public fields after construction.
 */
package com.pelleren.vtcid.lib.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.images.AccountIcon;
import com.pelleren.vtcid.lib.images.FacebookIcon;
import com.pelleren.vtcid.lib.images.ImageResources;
import com.pelleren.vtcid.lib.images.PlayNowIcon;
import com.pelleren.vtcid.lib.images.PasswordIcon;
import com.pelleren.vtcid.theme.BrandColors;

/**
 * The login page contains account, password and social login methods
 */
public final class LoginLayout {
	
	/**
	 * Root view that the owner places on screen; every view built in the constructor ends up
	 * beneath it.
	 */
	public LinearLayout mainLayout;
	/**
	 * Vertical stack that receives every form row in order; it is only used inside the
	 * constructor.
	 */
	private LinearLayout formLayout;
	
	/**
	 * Left header icon; it is public so the owner can give it a click action.
	 */
	public ImageView logo;
	
	// Account
	public EditText usernameInput;
	/**
	 * Its characters are masked by the input type set in the constructor.
	 */
	public EditText passwordInput;
	public CheckBox rememberCheckBox;
	/**
	 * Red, centred label created with a single space as its text; the owner replaces that text.
	 */
	public TextView errorText;
	
	/**
	 * The login control is the LinearLayout that createPillLayout returns, not a Button, so click
	 * handling is attached to this layout itself.
	 */
	public LinearLayout loginButton;
	
	// Social network
	public LinearLayout facebookButton;
	/**
	 * Shares one horizontal row with facebookButton, and each takes half of the width.
	 */
	public LinearLayout playNowButton;
	
	// Links
	public Button createAccountButton;
	/**
	 * Gets view id 11 in the constructor, while createAccountButton gets id 10, so the two link
	 * buttons carry distinct ids.
	 */
	public Button changePasswordButton;
	
	/**
	 * Every size below is given in dp and converted to pixels against this context before use, so
	 * the final pixel sizes depend on the context's display.
	 */
	public LoginLayout(Context context) {
		// Create main layout
		mainLayout = VtcUiHelper.createCenteredColumn(context);

		// Create header
		RelativeLayout header = VtcUiHelper.createHeaderLayout(context);
		
		// Left side logo
		logo = VtcUiHelper.createArrowIcon(context);
		// The icon is added first; RelativeLayout children overlap unless they are positioned
		// against each other.
		header.addView(logo);
		
		// Center logo
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				VtcUiHelper.dpToPx(120, context),
				VtcUiHelper.dpToPx(40, context));
		// CENTER_IN_PARENT keeps the 120 by 40 dp logo centred in the header, whatever sits at the
		// left.
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		ImageView logocenter = VtcUiHelper.createCenteredImageView(context, ImageResources.logo, -1, -1);
		// setLayoutParams replaces any size the helper gave the view, so the logo is fixed at 120
		// by 40 dp.
		logocenter.setLayoutParams(params);
		header.addView(logocenter);
		
		// Add header to main
		mainLayout.addView(header);
		
		// Create 3-layers scroll
		LinearLayout scrollContainer = new LinearLayout(context);
		// First of three nested layers, scrollContainer then scrollView then scrollContent;
		// FILL_PARENT is the older name for MATCH_PARENT.
		scrollContainer.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		scrollContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		scrollContainer.setOrientation(LinearLayout.VERTICAL);
		
		ScrollView scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// Fill-viewport stretches scrollContent to at least the visible height when the form is
		// shorter than the screen; otherwise a ScrollView sizes its child to its content only.
		scrollView.setFillViewport(true);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollContainer.addView(scrollView);
		mainLayout.addView(scrollContainer);
		
		// A ScrollView takes only one direct child, so every row goes into this column, through
		// formLayout, rather than into scrollView.
		LinearLayout scrollContent = new LinearLayout(context);
		scrollContent.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		scrollContent.setGravity(Gravity.CENTER_HORIZONTAL);
		scrollContent.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(scrollContent);
		
		// Create form layout
		formLayout = new LinearLayout(context);
		LinearLayout.LayoutParams formParams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 5 dp on the left and right and 15 dp above the first row, with no bottom margin.
		formParams.setMargins(VTCidStyle.dpToPx(5, context), 
						VTCidStyle.dpToPx(15, context), 
						VTCidStyle.dpToPx(5, context), 
						0);
		formLayout.setLayoutParams(formParams);
		formLayout.setOrientation(LinearLayout.VERTICAL);
		scrollContent.addView(formLayout);
		
		// Username layout
		LinearLayout layout = VtcUiHelper.createColoredLayout(context, BrandColors.lightGrayColor, 10, 10, 10);
		
		LinearLayout linear = VtcUiHelper.createColoredLayout(context, 0, 0, 10, 10);
		linear.setGravity(Gravity.CENTER);
		
		// The icon is fixed at 25 by 25 dp, and the EditText is added after it in the same centred
		// row.
		ImageView image = VtcUiHelper.createImageView(
				context,
				AccountIcon.icon,
				VtcUiHelper.dpToPx(25, context),
				VtcUiHelper.dpToPx(25, context));
		
		usernameInput = VtcUiHelper.createEditText(context, "Tài khoản", 0, 0, 0, 0);
		usernameInput.setGravity(Gravity.CENTER_VERTICAL);
		
		linear.addView(image);
		linear.addView(usernameInput);
		layout.addView(linear);
		formLayout.addView(layout);
		
		// Password layout
		layout = VtcUiHelper.createColoredLayout(context, BrandColors.lightGrayColor, 5, 10, 10);
		linear = VtcUiHelper.createColoredLayout(context, 0, 0, 10, 10);
		linear.setGravity(Gravity.CENTER);
		
		image = VtcUiHelper.createImageView(
				context, 
				PasswordIcon.drawable, 
				VtcUiHelper.dpToPx(25, context), 
				VtcUiHelper.dpToPx(25, context));
		
		passwordInput = VtcUiHelper.createEditText(context, "Mật khẩu", 0, 0, 0, 0);
		passwordInput.setGravity(Gravity.CENTER_VERTICAL);
		// Combining TYPE_CLASS_TEXT with the password variation masks the typed characters.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// Android can switch a password field to a monospace font once the input type is set, so
		// the default typeface is restored after setInputType; in the reverse order it would be
		// overwritten.
		passwordInput.setTypeface(Typeface.DEFAULT);
		
		linear.addView(image);
		linear.addView(passwordInput);
		layout.addView(linear);
		formLayout.addView(layout);
		
		// Remember check
		layout = VtcUiHelper.createIndentedRow(context);
		
		rememberCheckBox = new CheckBox(context);
		rememberCheckBox.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		rememberCheckBox.setText("Nhớ mật khẩu");
		rememberCheckBox.setTextColor(Color.BLACK);
		
		layout.addView(rememberCheckBox);		
		formLayout.addView(layout);
		
		// Error text
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 10 dp on each side keeps the error text in line with the inset of the input rows.
		layoutParams.rightMargin = VtcUiHelper.dpToPx(10, context);
		layoutParams.leftMargin = VtcUiHelper.dpToPx(10, context);
		
		errorText = VtcUiHelper.createLabel(context, " ", 0);
		errorText.setLayoutParams(layoutParams);
		errorText.setTextSize(14.0f);
		errorText.setTextColor(Color.RED);
		errorText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		
		formLayout.addView(errorText);
		
		// Login button		
		layoutParams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Insets the login button by 30 dp on each side, with 10 dp above it for the error label.
		layoutParams.rightMargin = VtcUiHelper.dpToPx(30, context);
		layoutParams.leftMargin = VtcUiHelper.dpToPx(30, context);
		layoutParams.topMargin = VtcUiHelper.dpToPx(10, context);
		
		loginButton = VtcUiHelper.createPillLayout(
				context, "Đăng nhập", BrandColors.skyBlueColor, 
				-1, -1, 0, 0);
		loginButton.setLayoutParams(layoutParams);
		
		formLayout.addView(loginButton);
		
		// Social networks
		linear = new LinearLayout(context);
		linear.setOrientation(LinearLayout.HORIZONTAL);
		
		layoutParams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 20 dp above the social row and 30 dp at the sides, matching the login button's width.
		layoutParams.topMargin = VtcUiHelper.dpToPx(20, context);
		layoutParams.leftMargin = VtcUiHelper.dpToPx(30, context);
		layoutParams.rightMargin = VtcUiHelper.dpToPx(30, context);
		
		linear.setLayoutParams(layoutParams);
		
		// Both social buttons have the same width spec and weight 1, so in this horizontal row
		// they split the width equally. The 5 dp right margin here plus the 5 dp left margin on
		// playNowButton makes a 10 dp gap between them.
		layoutParams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		layoutParams.rightMargin = VtcUiHelper.dpToPx(5, context);
		
		facebookButton = VtcUiHelper.createIconTextLayout(
				context, "Facebook", FacebookIcon.icon, BrandColors.blueColor, 
				-1, -1, 0, 0);
		facebookButton.setLayoutParams(layoutParams);
		linear.addView(facebookButton);
		
		// A new params object, because each view keeps its own LayoutParams and the margins differ
		// from the Facebook button's.
		layoutParams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		layoutParams.leftMargin = VtcUiHelper.dpToPx(5, context);
		
		playNowButton = VtcUiHelper.createIconTextLayout(
				context, "Chơi ngay", PlayNowIcon.icon, BrandColors.orangeColor, 
				-1, -1, 0, 0);
		playNowButton.setLayoutParams(layoutParams);
		linear.addView(playNowButton);
		
		formLayout.addView(linear);
		
		// Other buttons
		linear = new LinearLayout(context);
		
		layoutParams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = VtcUiHelper.dpToPx(5, context);
		// The 20 dp bottom margin is the last spacing at the end of the scrolling form.
		layoutParams.bottomMargin = VtcUiHelper.dpToPx(20, context);
		linear.setOrientation(LinearLayout.HORIZONTAL);
		linear.setLayoutParams(layoutParams);
		
		// Weight 1 and 10 dp side margins, as for the second link button, so the two share the row
		// equally.
		layoutParams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		layoutParams.leftMargin = VtcUiHelper.dpToPx(10, context);
		layoutParams.rightMargin = VtcUiHelper.dpToPx(10, context);
		
		createAccountButton = VtcUiHelper.createButton(context, "Tạo tài khoản", 0, -1, -1, 0, 0);
		createAccountButton.setTextColor(BrandColors.cyanColor);
		createAccountButton.setTextSize(15f);
		// Fixed ids 10 and 11 tell the two link buttons apart.
		createAccountButton.setId(10);
		
		createAccountButton.setLayoutParams(layoutParams);		
		
		layoutParams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		layoutParams.leftMargin = VtcUiHelper.dpToPx(10, context);
		layoutParams.rightMargin = VtcUiHelper.dpToPx(10, context);
		
		changePasswordButton = VtcUiHelper.createButton(context, "Đổi mật khẩu", 0, -1, -1, 0, 0);
		changePasswordButton.setTextColor(BrandColors.cyanColor);
		changePasswordButton.setTextSize(15f);
		changePasswordButton.setId(11);
		
		changePasswordButton.setLayoutParams(layoutParams);
		
		// Adding order sets the left-to-right order: create-account first, then change-password.
		linear.addView(createAccountButton);
		linear.addView(changePasswordButton);
		
		formLayout.addView(linear);
	}
}
