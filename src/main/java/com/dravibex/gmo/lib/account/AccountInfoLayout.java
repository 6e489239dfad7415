/*
 * Builds the account information screen entirely in code: a vertical white page with a header,
 * then a content area. The content area holds one row on the input background image for each of
 * user name, account level, payment Vcoin, email, phone, birthday, ID number and gender, then a
 * row with an update button and a Facebook button. All the work happens in the constructor, which
 * takes its context and dialog from the AccountInfo passed in. The fields and buttons are public
 * so the owning screen can fill them with data and attach listeners after construction. Of the
 * rows, only the Vcoin row gets its text here, from the account held by the VTCid singleton.
 */
package com.dravibex.gmo.lib.account;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.common.VTCidStyle;
import com.dravibex.gmo.lib.data.ImgBgr_input;
import com.dravibex.gmo.lib.data.ImgBtnVip;
import com.dravibex.gmo.lib.data.ImgBtnVipDetail;
import com.dravibex.gmo.lib.data.ImgFacebook_active;
import com.dravibex.gmo.lib.data.ImgIc_acc;
import com.dravibex.gmo.lib.data.ImgIc_birthday;
import com.dravibex.gmo.lib.data.ImgIc_cmt;
import com.dravibex.gmo.lib.data.ImgIc_email;
import com.dravibex.gmo.lib.data.ImgIc_phone;
import com.dravibex.gmo.lib.data.ImgIc_sex;
import com.dravibex.gmo.lib.data.ImgIc_vcoin_payment;
import com.dravibex.gmo.lib.data.ImgUpdate;
import com.dravibex.gmo.lib.util.Util;

public class AccountInfoLayout
{
	/**
	 * Taken from the AccountInfo owner; every view below is created with it.
	 */
	private Context context;	
	public LinearLayout layout;
	public Spinner spGender;
	public EditText txtUserName;
	public TextView lblLevelVip;
	public EditText txtVcoin;
	public EditText txtEmail;
	public EditText txtPhone;
	public EditText txtBirthday;
	public EditText txtCMND;
	
	public LinearLayout layoutFacebookGoogle;
	public LinearLayout layoutAppGame;
	public LinearLayout layoutEventVTC;
	public LinearLayout layoutEventVcoin;
	
	public TextView lblDetail;
	public Button btnUpdate;
	public Button btnAccountInfo;
	public Button btnFacebook;
	public Button btnClub;
	public Button btnAppGame;
	public Button btnEventVTC;
	public Button btnEventVcoin;
	public Button btnGoogle;
	public LinearLayout layoutUserName;
	/**
	 * The argument is cast straight to AccountInfo, so any other IKeyBack implementation throws
	 * ClassCastException. Rows appear in the order they are added to layoutContent, so reordering
	 * those addView calls reorders the screen.
	 */
	public AccountInfoLayout(IKeyBack iKeyBack)
	{
		AccountInfo f = (AccountInfo)iKeyBack;
		context = f.context;
		
		layout = new LinearLayout(context);
		layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(VTCidStyle.COLOR_WHITE);
		
		// Besides its title text, the header is given the owner's dialog and the IKeyBack.
		LinearLayout layoutLogo = VTCidStyle.createHeaderChild(context, f.dialog, iKeyBack, "Thông tin tài khoản");
		layout.addView(layoutLogo);
		
		// Rows below are added to layoutContent, not directly to layout; layout is passed to this
		// call as its parent argument.
		LinearLayout layoutContent = VTCidStyle.createContent(context, layout);
		
		// dinh nghia chung
		LinearLayout.LayoutParams paramsNote = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		paramsNote.setMargins(0, VTCidStyle.dpToPixel(5, context), 0, VTCidStyle.dpToPixel(5, context));
		
		// paramsEdit is a single shared instance used by several edit fields and by layoutVip1, so
		// changing its size or margins changes all of them at once.
		LinearLayout.LayoutParams paramsEdit = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Icons are 25dp squares with 5dp on every side, so each takes 35dp of the 40dp row
		// height.
		LinearLayout.LayoutParams paramsIcon = new LinearLayout.LayoutParams(VTCidStyle.dpToPixel(25, context), VTCidStyle.dpToPixel(25, context));
		paramsIcon.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context));
		// paramsCombo is used only by the gender spinner and leaves a 1dp gap at the bottom of its
		// row.
		LinearLayout.LayoutParams paramsCombo = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		paramsCombo.setMargins(VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(1, context));
		
		
		layoutUserName = new LinearLayout(context);
		// paramUser is shared by all eight input rows: full width, 40dp tall, with 5dp side
		// margins and 2dp top and bottom margins. Because it is one object, editing it after this
		// point resizes every row.
		LinearLayout.LayoutParams paramUser = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, VTCidStyle.dpToPixel(40, context));
		paramUser.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context));
		layoutUserName.setLayoutParams(paramUser);
		layoutUserName.setBackgroundDrawable(ImgBgr_input.img);
		layoutUserName.setOrientation(LinearLayout.HORIZONTAL);
		layoutUserName.setGravity(Gravity.CENTER_HORIZONTAL);
				
		ImageView imgIconUserName = new ImageView(context);
		imgIconUserName.setLayoutParams(paramsIcon);
		imgIconUserName.setBackgroundDrawable(ImgIc_acc.img);
		layoutUserName.addView(imgIconUserName);
		
		txtUserName = VTCidStyle.createEditText(context);
		txtUserName.setLayoutParams(paramsEdit);
		txtUserName.setTextColor(VTCidStyle.COLOR_BLACK);
		txtUserName.setSingleLine();
		txtUserName.setHint("Tài khoản");
		txtUserName.setHintTextColor(VTCidStyle.COLOR_GRAY);		
		// Disabled, so the user name is shown but cannot be edited from this screen.
		txtUserName.setEnabled(false);
		layoutUserName.addView(txtUserName);
		
		layoutContent.addView(layoutUserName);
		
		
		// Vip
		LinearLayout layoutVip = new LinearLayout(context);
		layoutVip.setLayoutParams(paramUser);
		layoutVip.setBackgroundDrawable(ImgBgr_input.img);
		layoutVip.setOrientation(LinearLayout.HORIZONTAL);
		layoutVip.setGravity(Gravity.CENTER_HORIZONTAL);
				
		layoutVip.setOrientation(LinearLayout.HORIZONTAL);
		layoutVip.setGravity(Gravity.CENTER_HORIZONTAL);
		
		ImageView imgVip = new ImageView(context);
		imgVip.setLayoutParams(paramsIcon);
		imgVip.setBackgroundDrawable(ImgBtnVip.img);
		layoutVip.addView(imgVip);
		
		LinearLayout layoutVip1 = new LinearLayout(context);
		layoutVip1.setLayoutParams(paramsEdit);		
		layoutVip.setOrientation(LinearLayout.HORIZONTAL);
		layoutVip.setGravity(Gravity.CENTER_HORIZONTAL);
		
		
		// Inside layoutVip1, a LinearLayout that is horizontal by default, both children are
		// WRAP_CONTENT with weights 0.8 and 0.2. Space left after their content is therefore split
		// 4:1: with 100px spare, the label gains 80px and the level badge 20px.
		LinearLayout.LayoutParams paramsVip1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT, 0.8f);
		paramsVip1.setMargins(VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(2, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context));
		
		// Built with createEditText but used as a fixed, disabled caption on a white background.
		TextView lblVip = VTCidStyle.createEditText(context);
		lblVip.setBackgroundColor(Color.WHITE);
		lblVip.setLayoutParams(paramsVip1);
		lblVip.setTextColor(VTCidStyle.COLOR_BLACK);
		lblVip.setGravity(Gravity.CENTER_VERTICAL);
		lblVip.setText("Cấp tài khoản");
		lblVip.setEnabled(false);
		layoutVip1.addView(lblVip);	
		
		LinearLayout.LayoutParams paramsVip = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT, 0.2f);
		paramsVip.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context));
		// The level text is not set here; once filled in, it shows as white text on the Vip detail
		// image.
		lblLevelVip = VTCidStyle.createTextView(context);
		lblLevelVip.setLayoutParams(paramsVip);
		lblLevelVip.setGravity(Gravity.CENTER);
		lblLevelVip.setTextColor(VTCidStyle.COLOR_WHITE);		
		lblLevelVip.setBackgroundDrawable(ImgBtnVipDetail.img);
		layoutVip1.addView(lblLevelVip);		
		layoutVip.addView(layoutVip1);
		layoutContent.addView(layoutVip);
		
		
		// Both buttons share these params: FILL_PARENT width with equal 0.5 weights splits the row
		// evenly. On a 300px row, each measures 300px, the -300px excess is split 0.5/0.5, and
		// each ends at 150px.
		LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, VTCidStyle.dpToPixel(45, context), 0.5f);
		paramsButton.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context));
		
		LinearLayout.LayoutParams paramsPassword = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		paramsPassword.setMargins(0, VTCidStyle.dpToPixel(2, context), 0, 0);
	
		
		LinearLayout layoutVcoin = new LinearLayout(context);
		layoutVcoin.setBackgroundDrawable(ImgBgr_input.img);
		layoutVcoin.setLayoutParams(paramUser);
		layoutVcoin.setOrientation(LinearLayout.HORIZONTAL);
		layoutVcoin.setGravity(Gravity.CENTER_HORIZONTAL);
				
		ImageView imgIconVcoin = new ImageView(context);
		imgIconVcoin.setLayoutParams(paramsIcon);
		imgIconVcoin.setBackgroundDrawable(ImgIc_vcoin_payment.img);
		layoutVcoin.addView(imgIconVcoin);	
				
		txtVcoin = VTCidStyle.createEditText(context);
		// The account is read once, at construction, so the amount shown reflects the total at
		// that moment.
		AccountModel acc = VTCid.getInstance().getAccount();
		// The opening bold tag is always added; when getAccount returns null, only the label text
		// appears.
		String szVcoin = "Vcoin thanh toán:      <b>";
		if (acc != null)
		{
			// For example, a total passed through formatPrice with an empty unit is wrapped in
			// bold and shown after the label's padding spaces.
			szVcoin += Util.formatPrice(acc.getTotalVcoinPayment(),"") + "</b>";
		}
		
		txtVcoin.setSingleLine();
		txtVcoin.setTextColor(VTCidStyle.COLOR_BLACK);
			
		txtVcoin.setLayoutParams(paramsEdit);	
		txtVcoin.setHintTextColor(VTCidStyle.COLOR_GRAY);
		// Html.fromHtml turns the markup into styled text, so only the amount is drawn in bold.
		txtVcoin.setText(Html.fromHtml(szVcoin));
		layoutVcoin.addView(txtVcoin);
		
		layoutContent.addView(layoutVcoin);
		
		LinearLayout layoutEmail = new LinearLayout(context);
		layoutEmail.setBackgroundDrawable(ImgBgr_input.img);
		layoutEmail.setLayoutParams(paramUser);
		layoutEmail.setOrientation(LinearLayout.HORIZONTAL);
		layoutEmail.setGravity(Gravity.CENTER_HORIZONTAL);
				
		ImageView imgIconEmail = new ImageView(context);
		imgIconEmail.setLayoutParams(paramsIcon);
		imgIconEmail.setBackgroundDrawable(ImgIc_email.img);
		layoutEmail.addView(imgIconEmail);	
				
		txtEmail = VTCidStyle.createEditText(context);
		txtEmail.setHint("Email");
		txtEmail.setSingleLine();
		// Combining the text class with the email variation lets the soft keyboard offer an
		// email-friendly layout.
		txtEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		txtEmail.setTextColor(VTCidStyle.COLOR_BLACK);			
		txtEmail.setLayoutParams(paramsEdit);	
		txtEmail.setHintTextColor(VTCidStyle.COLOR_GRAY);
		
		layoutEmail.addView(txtEmail);
		
		layoutContent.addView(layoutEmail);
		
		// The phone icon has its own 20 by 30dp params with a 10dp left margin; with 5dp above and
		// below, it fills the 40dp row height exactly.
		LinearLayout.LayoutParams paramsIcon1 = new LinearLayout.LayoutParams(VTCidStyle.dpToPixel(20, context), VTCidStyle.dpToPixel(30, context));
		paramsIcon1.setMargins(VTCidStyle.dpToPixel(10, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context));
		
		LinearLayout layoutPhone = new LinearLayout(context);
		layoutPhone.setLayoutParams(paramUser);
		layoutPhone.setBackgroundDrawable(ImgBgr_input.img);
		
		layoutPhone.setOrientation(LinearLayout.HORIZONTAL);
		layoutPhone.setGravity(Gravity.CENTER_HORIZONTAL);
			
		ImageView imgIconPhone = new ImageView(context);
		imgIconPhone.setLayoutParams(paramsIcon1);
		imgIconPhone.setBackgroundDrawable(ImgIc_phone.img);
		layoutPhone.addView(imgIconPhone);	
		
		txtPhone = VTCidStyle.createEditText(context);
		txtPhone.setLayoutParams(paramsEdit);
		txtPhone.setTextColor(VTCidStyle.COLOR_BLACK);
		txtPhone.setSingleLine();
		txtPhone.setHint("Phone (Optional)");
		txtPhone.setHintTextColor(VTCidStyle.COLOR_GRAY);		
		// The number input class brings up a numeric keyboard for the phone field.
		txtPhone.setInputType(InputType.TYPE_CLASS_NUMBER);	
		layoutPhone.addView(txtPhone);
		
		layoutContent.addView(layoutPhone);
		
		

		LinearLayout layoutBirthday = new LinearLayout(context);
		layoutBirthday.setLayoutParams(paramUser);
		layoutBirthday.setBackgroundDrawable(ImgBgr_input.img);
		layoutBirthday.setOrientation(LinearLayout.HORIZONTAL);
		layoutBirthday.setGravity(Gravity.CENTER_HORIZONTAL);
		
		ImageView imgbirthday = new ImageView(context);
		imgbirthday.setLayoutParams(paramsIcon);
		imgbirthday.setBackgroundDrawable(ImgIc_birthday.img);
		layoutBirthday.addView(imgbirthday);
		
		txtBirthday = VTCidStyle.createEditText(context);
		txtBirthday.setLayoutParams(paramsEdit);
		txtBirthday.setTextColor(VTCidStyle.COLOR_BLACK);
		txtBirthday.setSingleLine();
		txtBirthday.setHint("Ngày sinh");
		txtBirthday.setHintTextColor(VTCidStyle.COLOR_GRAY);		
		// A null key listener stops keyboard entry, so the birthday text can only be set from
		// code.
		txtBirthday.setKeyListener(null);
		layoutBirthday.addView(txtBirthday);
		layoutContent.addView(layoutBirthday);		
		
		LinearLayout layoutCMND = new LinearLayout(context);
		layoutCMND.setLayoutParams(paramUser);
		layoutCMND.setBackgroundDrawable(ImgBgr_input.img);
		layoutCMND.setOrientation(LinearLayout.HORIZONTAL);
		layoutCMND.setGravity(Gravity.CENTER_HORIZONTAL);
				
		ImageView imgCMND = new ImageView(context);
		imgCMND.setLayoutParams(paramsIcon);
		imgCMND.setBackgroundDrawable(ImgIc_cmt.img);
		layoutCMND.addView(imgCMND);	
				
		txtCMND = VTCidStyle.createEditText(context);
		txtCMND.setLayoutParams(paramsEdit);
		txtCMND.setTextColor(VTCidStyle.COLOR_BLACK);
		txtCMND.setSingleLine();
		txtCMND.setHint("Số CMND");
		// The ID number field also asks for the numeric keyboard.
		txtCMND.setInputType(InputType.TYPE_CLASS_NUMBER);
		txtCMND.setHintTextColor(VTCidStyle.COLOR_GRAY);
		layoutCMND.addView(txtCMND);
		
		layoutContent.addView(layoutCMND);
		
		// spiner
		LinearLayout layoutGioiTinh = new LinearLayout(context);
		layoutGioiTinh.setLayoutParams(paramUser);
		layoutGioiTinh.setBackgroundDrawable(ImgBgr_input.img);
		layoutGioiTinh.setOrientation(LinearLayout.HORIZONTAL);
		layoutGioiTinh.setGravity(Gravity.CENTER_HORIZONTAL);
				
		ImageView imgGioiTinh = new ImageView(context);
		imgGioiTinh.setLayoutParams(paramsIcon);
		imgGioiTinh.setBackgroundDrawable(ImgIc_sex.img);
		layoutGioiTinh.addView(imgGioiTinh);
		
		spGender = VTCidStyle.createSpinner(context);
		spGender.setLayoutParams(paramsCombo);
		layoutGioiTinh.addView(spGender);
		
		layoutContent.addView(layoutGioiTinh);
		
		
		
		
		//Facebook Google
		layoutFacebookGoogle = new LinearLayout(context);
		layoutFacebookGoogle.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams paramFacebookGoogle = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The button row uses WRAP_CONTENT height, so the 45dp buttons and their 2dp margins
		// decide its size, with 5dp above and below the row.
		paramFacebookGoogle.setMargins(0, VTCidStyle.dpToPixel(5, context), 0, VTCidStyle.dpToPixel(5, context));
		layoutFacebookGoogle.setLayoutParams(paramFacebookGoogle);
		layoutFacebookGoogle.setOrientation(LinearLayout.HORIZONTAL);
		
		
		btnFacebook = VTCidStyle.createButton(context, VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
		btnFacebook.setLayoutParams(paramsButton);
		
		btnFacebook.setBackgroundDrawable(ImgFacebook_active.img);
		// A 15dp left padding shifts the centred content to the right within the button image; the
		// update button below uses the same padding.
		btnFacebook.setPadding(VTCidStyle.dpToPixel(15, context),0,0,0);
		btnFacebook.setGravity(Gravity.CENTER);
		
		btnUpdate = VTCidStyle.createButton(context, VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
		btnUpdate.setBackgroundDrawable(ImgUpdate.img);
		btnUpdate.setLayoutParams(paramsButton);
		btnUpdate.setPadding(VTCidStyle.dpToPixel(15, context),0,0,0);
		
		// Added in this order, so the update button sits on the left and Facebook on the right.
		layoutFacebookGoogle.addView(btnUpdate);
		layoutFacebookGoogle.addView(btnFacebook);
		
		layoutContent.addView(layoutFacebookGoogle);
	}	
}
