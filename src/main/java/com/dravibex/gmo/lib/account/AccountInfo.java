/*
 * Shows and edits the signed-in account's profile inside a dialog, and links the account to
 * Facebook. showDialog swaps the dialog's content to the account layout and wires its listeners.
 * It then either fills the fields at once or first loads the profile from the server, followed by
 * a second request for the link flags. The form data, the account model and the parsed birthday
 * are shared as instance state between the form handlers, the nested AsyncTasks and the date
 * picker. Every task's onPostExecute ends by calling showAccountInfo so the layout reflects the
 * model. backHome hands the dialog back to the Home login layout.
 */
package com.dravibex.gmo.lib.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.Toast;

import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.pelleren.vtcid.lib.openid.VTCLoginFacebookActivity;
import com.pelleren.vtcid.lib.openid.VTCLoginGooglePlusActivity;
import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.SocialVTC;
import com.dravibex.gmo.lib.common.Connect;
import com.dravibex.gmo.lib.common.VTCidRequest;
import com.dravibex.gmo.lib.data.ImgFacebook_active;
import com.dravibex.gmo.lib.data.ImgFacebook_deactive;
import com.dravibex.gmo.lib.home.Home;
import com.dravibex.gmo.lib.util.ComboxAdapter;
import com.dravibex.gmo.lib.util.Util;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

//dialog xem thong tin tai khoan
public class AccountInfo implements IKeyBack {

	/**
	 * Birthday parts as last parsed or picked; mMonth is zero-based like Calendar, so March is 2.
	 */
	private int 			mYear, mMonth, mDay;
	public static final int FACEBOOK 	= 3;
	public static final int GOOGLE 	= 2;
	/**
	 * Values read from the form when Update is pressed, kept here so the update task can copy them
	 * into the account model once the server accepts them.
	 */
	private String 			birthday	= "", phone = "", email = "", passport = "";
	public Context 			context;
	private AccountInfoLayout 	layoutAccountInfo;
	public Dialog 			dialog;
	/**
	 * Spinner position of the gender; the default 2 is the empty third entry of typeGender.
	 */
	private int 			gender				= 2;
	private AccountModel 	accountModel		= null;
	private VTCidCallback 	callback;
	/**
	 * Chooses which login activity's static fields the callback reads after a successful social
	 * login.
	 */
	private int 			partner				= FACEBOOK;
	/**
	 * Indexed by the model's gender value, so the order of entries must match the server's gender
	 * codes.
	 */
	private String[] 		typeGender		 	= { "N\u1eef", "Nam",""};

	/**
	 * The dialog may be null; showDialog then creates one without a title bar.
	 */
	public AccountInfo(final Context context, Dialog dialog) {
		this.context 			= context;
		this.dialog 			= dialog;
		layoutAccountInfo 	= new AccountInfoLayout(this);
		callback 			= new VTCidCallback();

	}

	public void showDialog() {

		// Cached in the field because showAccountInfo, the update tasks and the callback all read
		// it from there.
		accountModel = VTCid.getInstance().getAccount();
		
		layoutAccountInfo.layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the background hides the keyboard; context must be an Activity, as in
				// the other casts in this class.
				hideSoftKeyboard((Activity)context, v);
			}
		});

		// Marks the account page as current; backHome sets it back to 0.
		Home.type_page = 1;

		if (dialog == null) {
			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		dialog.setContentView(layoutAccountInfo.layout);
		dialog.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				boolean ret = false;
				// Only the back key is consumed; any other key returns false so the dialog handles
				// it normally.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					backHome();
					ret = true;
				}
				return ret;
			}
		});
		// Set adapter cho combobox gioi tinh
		ComboxAdapter genderType = new ComboxAdapter(context, typeGender);
		layoutAccountInfo.spGender.setAdapter(genderType);
		
		
		final MyDatePicker dateFrag = new MyDatePicker();
		// The picker writes the chosen date back through this reference.
		dateFrag.page = this;
		
		layoutAccountInfo.txtBirthday.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dateFrag.show(((Activity)context).getFragmentManager(),"datePicker"); 
			}
		});
		

		AccountModel accountModel = VTCid.getInstance().getAccount();
		// Kiem tra xem thong tin tai khoan da load ve hay chua
		if (!accountModel.isLoad()) {// neu chua load thi request ve
			new getAccountInfoSyn((Activity)context, null).execute (VTCidRequest.requestUserInfoByID("android",SocialVTC.partnerId, 64, VTCid.getInstance().getAccount().getAccountId(), 1, SocialVTC.environment, "")); // Goi den AsyncTask de lay thong tin nguoi choi tu server		
		} else {
			showAccountInfo();// neu da load thi hien thi thong tin luon
		} 

		// lang nghe su kien cap nhat
		layoutAccountInfo.btnUpdate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				updateAcountInfo();
			}
		});
		
		// lang nghe su kien button Facebook
		layoutAccountInfo.btnFacebook.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				partner = FACEBOOK;
				VTCid.getInstance().loginFacebook(
						(Activity) AccountInfo.this.context,
						callback);
			}
		});
		// The VIP label is set to a fixed text, not to a value from the account model.
		layoutAccountInfo.lblLevelVip.setText("VIP 10");
	}
	

	public void hideSoftKeyboard(Activity activity,View view ) {
		InputMethodManager
			inputMethodManager =(InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	/*
	 * hien thi thong tin nguoi choi
	 * 
	 */
	private void showAccountInfo() {

		// Each field follows one rule: a non-empty value is shown and locked, and an empty one is
		// cleared and left editable, so users can only fill in what is missing.
		if (accountModel.getAccount().length() > 0) {
			layoutAccountInfo.txtUserName.setEnabled(false);
			layoutAccountInfo.txtUserName.setText(accountModel.getAccount()); 
		} else{
			layoutAccountInfo.txtUserName.setEnabled(true);
			layoutAccountInfo.txtUserName.setText(""); 
		}
		if (accountModel.getEmail().length() > 0){
			layoutAccountInfo.txtEmail.setText(accountModel.getEmail());
			layoutAccountInfo.txtEmail.setEnabled(false);
		}else{
			layoutAccountInfo.txtEmail.setText("");
			layoutAccountInfo.txtEmail.setEnabled(true);
		}
		
		
		if (accountModel.getBirthday().length() > 0){
			layoutAccountInfo.txtBirthday.setText(accountModel.getBirthday());
			layoutAccountInfo.txtBirthday.setEnabled(false);
		}else{
			layoutAccountInfo.txtBirthday.setText("");
			layoutAccountInfo.txtBirthday.setEnabled(true);
		}
		
		if (accountModel.getPassport().length() > 0){
			layoutAccountInfo.txtCMND.setText(accountModel.getPassport());
			layoutAccountInfo.txtCMND.setEnabled(false);
		}else{
			layoutAccountInfo.txtCMND.setText("");
			layoutAccountInfo.txtCMND.setEnabled(true);
		}
		if (accountModel.getPhone().length() > 0){
			layoutAccountInfo.txtPhone.setText(accountModel.getPhone());
			layoutAccountInfo.txtPhone.setEnabled(false);
		}else{
			layoutAccountInfo.txtPhone.setText("");
			layoutAccountInfo.txtPhone.setEnabled(true);
		}
		// The gender value is used directly as the spinner position, so it must lie between 0 and
		// 2.
		layoutAccountInfo.spGender.setSelection(accountModel.getGender());

		// An account already linked to Facebook gets the inactive image and a disabled button,
		// which prevents a second link.
		if (accountModel.isFacebook()) {
			layoutAccountInfo.btnFacebook
					.setBackgroundDrawable(ImgFacebook_deactive.img);
			layoutAccountInfo.btnFacebook.setEnabled(false);
		} else{
			layoutAccountInfo.btnFacebook.setEnabled(true);
			layoutAccountInfo.btnFacebook
					.setBackgroundDrawable(ImgFacebook_active.img);
		}
		
		// The birthday must be dd/MM/yyyy with three numeric parts, or parsing throws; for example
		// "05/03/1990" gives mDay 5, mMonth 2, mYear 1990.
		if (accountModel.getBirthday().length() > 0) {
			String[] tmp = accountModel.getBirthday().split("/");
			mDay 		= Integer.parseInt (tmp[0]);
			mMonth 		= Integer.parseInt (tmp[1]) - 1;
			mYear 		= Integer.parseInt(tmp[2]);	
		}
		
	}

	/*
	 * To using API update thong tin tai khoan
	 */

	private void updateAcountInfo() {
		// All values are read and trimmed before validation, and they stay in the fields even when
		// validation fails.
		email 	= layoutAccountInfo.txtEmail.getText().toString().trim();
		phone 	= layoutAccountInfo.txtPhone.getText().toString().trim();
		passport= layoutAccountInfo.txtCMND.getText().toString().trim();
		birthday= layoutAccountInfo.txtBirthday.getText().toString().trim();
		gender 	= layoutAccountInfo.spGender.getSelectedItemPosition();
		// Ktr dinh dang email
		if (!Util.isValidString(email,"^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,3})$")) {
			Toast.makeText(context, "Email b\u1EA1n nh\u1EADp kh\u00F4ng ch\u00EDnh x\u00E1c!", Toast.LENGTH_LONG).show();
			
		} else if ((phone.length() < 10) || (phone.length() > 11)) {// Ktr SDT khong dc nho hon 10 so
			Toast.makeText(context, "B\u1EA1n vui l\u00F2ng nh\u1EADp l\u1EA1i s\u1ED1 \u0111i\u1EC7n tho\u1EA1i!", Toast.LENGTH_SHORT).show();
		} else {
			//Goi den asynctask de update thong tin nguoi dung len server
			new updateAccountInfoSyn((Activity) context, null)
					.execute (VTCidRequest.requestUpdateAccountInfo("android",SocialVTC.partnerId, 65, accountModel.getAccountId(), phone, birthday, passport, gender, email, 1, SocialVTC.environment, ""));
				 
		}
	}

	/**
	 * Needs a non-null dialog, which showDialog guarantees. It restores the login layout and
	 * Home's cancel listener and drops this page's key listener so back presses no longer reach
	 * it.
	 */
	private void backHome() {
		Home.type_page = 0;
		dialog.setContentView(Home.layoutLogin.layout);
		dialog.setOnCancelListener(Home.home);
		dialog.setOnKeyListener(null);
	}

	public AccountInfoLayout getLoginLayout() {
		return layoutAccountInfo;
	}

	/**
	 * Any back type returns to the home layout.
	 */
	@Override
	public void onPressKeyBack(int type) {
		backHome();
		
	}

	class VTCidCallback implements IVTCid {

		@Override
		public void requestResult(int type, int resultCode, String result) {

			// A resultCode of 0 shows the returned text as an error; -1 is success; any other code
			// is ignored.
			if (resultCode == 0) { // request that bai
				Toast.makeText(AccountInfo.this.context, result, Toast.LENGTH_LONG).show();
			}
			if (resultCode == -1) { // request thanh cong
				switch (type) {	
					case VTCid.LOGIN_SUCCESS_FACEBOOK:	// Neu login Facebook thanh cong
						String partner_account 		= "";
						String partner_account_id 	= "";
						// The partner account email and id come from static fields of the matching
						// login activity, filled during the login flow.
						if (partner == FACEBOOK) {
							partner_account = VTCLoginFacebookActivity.email;
							partner_account_id = VTCLoginFacebookActivity.facebookId;
						} else {
							partner_account 	= VTCLoginGooglePlusActivity.email_google;
							partner_account_id 	= VTCLoginGooglePlusActivity.id_google;
						}	
						//dang ky request de update Facebook hoac Google ve server
						new updateFacebookOrGoogleSyn((Activity)AccountInfo.this.context, null).execute(VTCidRequest.requestUpdateFbOrGoogle("android", SocialVTC.partnerId, 67, AccountInfo.this.accountModel.getAccountId(), AccountInfo.this.accountModel.getAccount(), partner, partner_account, partner_account_id, 1, SocialVTC.environment, ""));
						break;
					default:
						break;
				}
			}
		}
	}
	// Class lay thong tin nguoi choi
	class getAccountInfoSyn extends AsyncTask<String, Integer, String> {
		/**
		 * A shared dialog passed in is reused; otherwise onPreExecute creates one.
		 */
		ProgressDialog dialogLoading = null;
		Activity activity;

		public getAccountInfoSyn(Activity activity, ProgressDialog dlg) {
			this.activity = activity;
			dialogLoading = dlg;
		}

		@Override
		protected void onPreExecute() {
			if (dialogLoading == null) {
				// dialogLoading has not shared. Now create and show it
				dialogLoading = ProgressDialog.show(activity, null,
						"Xin vui l\u00F2ng \u0111\u1EE3i trong gi\u00E2y l\u00E1t", true); // show
																// dialog
			}
		}

		@Override
		protected String doInBackground(String... request) {
			Connect connect = new Connect(activity,VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, SocialVTC.TIMEOUT);
			// Runs on the background thread; only the first request string is sent.
			return connect.sendData(request[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			String phone = "";
			try {
				JSONObject json = new JSONObject(result);
				AccountModel accountModel = VTCid.getInstance().getAccount();
				// The get* calls throw JSONException if a key is missing, so fields set before the
				// failing key keep their new values.
				accountModel.setEmail(json.getString("email"));
				accountModel.setGender(json.getInt("gender"));
				accountModel.setBirthday(json.getString("birthday"));

				accountModel.setPassport(json.getString("passport"));
				phone = json.getString("mobile");
				//kiem tra neu SDT chua dk
				if (phone.contains("null"))
					accountModel.setPhone("");
				else
					accountModel.setPhone(phone);
				
				// Marked as loaded so the next showDialog skips this request.
				accountModel.setLoad(true);
				//Neu dky request thong tin
				new getAccountLinkFbOrGoogleSyn((Activity)AccountInfo.this.context, dialogLoading).execute(VTCidRequest.requestUserInfoByID("android", SocialVTC.partnerId, 66, VTCid.getInstance().getAccount().getAccountId(), 1, SocialVTC.environment, "")); // Goi den AsyncTask de lay thong tin nguoi choi tu server
			} catch (JSONException e) {
				// On a parse error the chain stops here, so this task must dismiss the dialog
				// itself.
				Util.dissMisDialog(dialogLoading);
				e.printStackTrace();
				Toast.makeText(activity, "L\u1ED7i h\u1EC7 th\u1ED1ng", Toast.LENGTH_SHORT).show();
			}
			
			// Runs on both paths, showing whatever the model holds, even after a failed parse.
			showAccountInfo();// hien thi thong tin cho nguoi choi
		}
	}
	// class lay thong tin ve thong tin Facebook
	class getAccountLinkFbOrGoogleSyn extends AsyncTask<String, Integer, String> {
		ProgressDialog dialogLoading = null;
		Activity activity;

		public getAccountLinkFbOrGoogleSyn(Activity activity, ProgressDialog dlg) {
			this.activity = activity;
			dialogLoading = dlg;
		}

		@Override
		protected void onPreExecute() {
			if (dialogLoading == null) {
				dialogLoading = ProgressDialog.show(activity, null,
						"Xin vui l\u00F2ng \u0111\u1EE3i trong gi\u00E2y l\u00E1t", true); // show
																// dialog
			}
		}

		@Override
		protected String doInBackground(String... request) {
			Connect connect = new Connect(activity, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, SocialVTC.TIMEOUT);
			return connect.sendData(request[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Dismissed first so it closes whether or not the response parses.
			Util.dissMisDialog(dialogLoading);
			try {
				JSONObject json 			= new JSONObject(result);
				AccountModel accountModel 	= VTCid.getInstance().getAccount();
				// These flags decide the Facebook button state in showAccountInfo.
				accountModel.setFacebook(json.getBoolean("FB"));
				accountModel.setGoogle(json.getBoolean("GG"));
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(activity, "L\u1ED7i h\u1EC7 th\u1ED1ng", Toast.LENGTH_SHORT).show();
			}
			showAccountInfo();
		}
	}
	// class update thong tin ve server
	class updateAccountInfoSyn extends AsyncTask<String, Integer, String> {
		ProgressDialog dialogLoading = null;
		Activity activity;

		public updateAccountInfoSyn(Activity activity, ProgressDialog dlg) {
			this.activity 		= activity;
			dialogLoading 	= dlg;
		}

		@Override
		protected void onPreExecute() {
			if (dialogLoading == null) {
				dialogLoading = ProgressDialog.show(activity, null, "Xin vui l\u00F2ng \u0111\u1EE3i trong gi\u00E2y l\u00E1t", true); // show dialog
			}
		}

		@Override
		protected String doInBackground(String... request) {
			Connect connect = new Connect(activity, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, SocialVTC.TIMEOUT);
			return connect.sendData(request[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			Util.dissMisDialog(dialogLoading);

			int responstatus;
			try {
				JSONObject json = new JSONObject(result);
				// This response reports its status under "@_ResponseStatus", unlike the link
				// response's "@ReturnValue".
				responstatus 	= json.getInt("@_ResponseStatus");
				// A status above 0 means the update was accepted, and only then are the new values
				// kept and does the page return home.
				if (responstatus > 0) {
					//set thong tin moi nhat vao accountModel
					accountModel.setEmail(email);
					accountModel.setPhone(phone);
					accountModel.setPassport(passport);
					accountModel.setBirthday(birthday);
					accountModel.setGender(gender);
					Toast.makeText(activity, "C\u1EADp nh\u1EADt th\u00F4ng tin th\u00E0nh c\u00F4ng!",Toast.LENGTH_SHORT).show();
					// On success the model is updated and the page returns home, but the
					// showAccountInfo call below still refreshes the detached account layout.
					backHome();
				} else {
					Toast.makeText(activity, "C\u1EADp nh\u1EADt th\u00F4ng tin th\u1EA5t b\u1EA1i!",Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace(); 
				Toast.makeText(activity, "L\u1ED7i h\u1EC7 th\u1ED1ng",Toast.LENGTH_SHORT).show();
			}
			showAccountInfo();
		}
	}
	// class update ve server
	class updateFacebookOrGoogleSyn extends AsyncTask<String, Integer, String> {
		ProgressDialog dialogLoading = null;
		Activity activity;

		public updateFacebookOrGoogleSyn(Activity activity,ProgressDialog dlg) {
			this.activity 	= activity;
			dialogLoading 	= dlg;
		}

		@Override
		protected void onPreExecute() {
			if (dialogLoading == null) {
				dialogLoading = ProgressDialog.show(activity, null,"Xin vui l\u00F2ng \u0111\u1EE3i trong gi\u00E2y l\u00E1t", true);
			}
		}

		@Override
		protected String doInBackground(String... request) {
			Connect connect = new Connect(activity, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, SocialVTC.TIMEOUT);
			return connect.sendData(request[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			Util.dissMisDialog(dialogLoading);
			int responstatus;
			try {
				JSONObject json = new JSONObject(result);
				// Any positive return value counts as a successful link.
				responstatus = json.getInt("@ReturnValue");
				if (responstatus > 0) {
					// Only the Facebook flag is set here, so the refresh below disables the
					// Facebook button.
					AccountInfo.this.accountModel.setFacebook(true);
					Toast.makeText(activity, "G\u1EAFn k\u1EBFt th\u00E0nh c\u00F4ng!", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity,"G\u1EAFn k\u1EBFt t\u00E0i kho\u1EA3n th\u1EA5t b\u1EA1i!", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(activity, "L\u1ED7i h\u1EC7 th\u1ED1ng",Toast.LENGTH_SHORT).show();
			}
			showAccountInfo();
		}
	}
	
	/**
	 * lay ngay sinh tu dialog
	 */
	public static class MyDatePicker extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {
		/** The page that gets the date; a picker that the framework re-creates has none. */
		AccountInfo page;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Default the picker to the date ten years before today
			final Calendar c = Calendar.getInstance();
			// Ten years before today: on a date in 2024 the picker would open in 2014, same month
			// and day.
			c.add(Calendar.YEAR, -10);
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			return new DatePickerDialog(getActivity(), this, year, month, day);
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// Store the chosen date and show it as dd/MM/yyyy
			if (page == null) return;
			page.mYear = year;
			page.mDay = day;
			page.mMonth = month;
			// For example year 2010, month 0, day 7 gives "07/01/2010"; the month is shifted back
			// to one-based for display.
			page.birthday = String.format("%02d", page.mDay) + "/"
					+ String.format("%02d", (page.mMonth + 1)) + "/" + page.mYear;
			page.layoutAccountInfo.txtBirthday.setText(page.birthday);
		}
	}

}
