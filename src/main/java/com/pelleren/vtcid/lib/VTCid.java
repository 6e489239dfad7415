/*
 * Entry point of the library, holding configuration and session state in static fields plus a
 * lazily created singleton for the signed-in account, balance, enhance model and the caller's
 * IVTCid callback. initWithAppID must run first: it copies the partner id, key, Facebook id and
 * environment from the InitModel and starts InitTask. Login and payment methods store the callback
 * and mode in fields, then return an Intent that the caller must start, or null. When method "7"
 * is configured, payment methods instead open a download dialog or submit a payment-link request.
 * Facebook actions start VTCLoginFacebookActivity with a TYPEUSED extra that selects the action.
 */
package com.pelleren.vtcid.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.Tracker;
import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.bet.SetBetTask;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.pelleren.vtcid.lib.common.InitModel;
import com.pelleren.vtcid.lib.common.ProductInfo;
import com.pelleren.vtcid.lib.enhance.DownloadDialog;
import com.pelleren.vtcid.lib.enhance.SubmitTask;
import com.dravibex.gmo.eventvcoin.ShowWapView;
import com.pelleren.vtcid.lib.task.BalanceTask;
import com.pelleren.vtcid.lib.task.InitTask;
import com.pelleren.vtcid.lib.login.AccountSession;
import com.pelleren.vtcid.lib.openid.VTCLoginFacebookActivity;
import com.pelleren.vtcid.lib.util.ALog;
import com.pelleren.vtcid.lib.util.Util;
import com.dravibex.fb.Permission;
import com.dravibex.gmo.lib.common.AccountBalanceModel;
import com.dravibex.gmo.lib.enhance.EnhanceModel;
import com.dravibex.fb.SimpleFacebook;

import java.util.Locale;

public class VTCid {
	
	public static final String VERSION = "2.1.10A";
	
	/**
	 * Request codes. LOGIN and CANCEL_DIALOG are passed as the first argument of
	 * IVTCid.requestResult in this code.
	 */
	public static final int INIT_LIB = 16;
	public static final int LOGIN = 1;
	public static final int LOGIN_WITHOUT_REGISTER = 3;
	
	public static final int LOGIN_OPENID = 4;	
	public static final int REGISTER = 2;
	public static final int PAYMENT = 5;
	public static final int BALANCE = 6;
	public static final int AUTHENTICATE_OTP = 7;
	public static final int CHECK_MOBILE_UPDATE = 8;	
	public static final int NATIVE_MODE_ID = 1;
	public static final int NATIVE_MODE_FACEBOOK = 2;
	public static final int NATIVE_MODE_GOOGLEPLUS = 4;

	// Result key
	public static final int LOGIN_SUCCESS_FACEBOOK = 19;
	public static final int PUBLISH_FACEBOOK = 20;
	public static final int INVITE_FACEBOOK = 18;
	public static final int SET_BET=13;
	public static final int CANCEL_DIALOG = 17;

	/**
	 * Read by VTCPaymentActivity.setupScreen to choose the first panel, and by its back handling
	 * for the bank panel.
	 */
	public static final int PAYMENT_MODE_NORMAL = 0;
	public static final int PAYMENT_MODE_ONLY_TELCO = 1;
	public static final int PAYMENT_MODE_GMO = 2;
	
	public static final int ENV_LIVE = 0;
	public static final int ENV_SANDBOX = 1;	
		
	
	/**
	 * Stored shifted and decoded by Util.shiftChars when the class loads. If a decoded port text
	 * is not a number, parseInt throws and class initialization fails.
	 */
	public static String DEFAULT_HOST = Util.shiftChars("==C:=<?:=EC:=?@", 12);
	public static int DEFAULT_PORT = Integer.parseInt(Util.shiftChars("IIHJL", 24));

	public static final int TIMEOUT = 60 * 1000;

	public static String apiHost = Util.shiftChars("==C:=<?:><A:?A", 12);
	public static int apiPort = Integer.parseInt(Util.shiftChars("MIJKL", 24));

	public static Tracker analyticsTracker;
	private static InitModel initModel = null;
		
	/**
	 * login stores its mode here and loginGate sets AUTHENTICATE_OTP.
	 */
	public static int loginType = LOGIN;
	/**
	 * Set by showTopupMonth. paymentOnlyTelco and paymentByCard reset it to 0.
	 */
	public static int topupDay = 0;
	public static int paymentMode = 0;
	/**
	 * Starts at -1. logout sets it to 0.
	 */
	public static int authState = -1;

	public static int environment = ENV_SANDBOX;

	public static String clientKey = "";
	public static String appName = "";
	public static String paymentDescription = "";
	public static int topupUserId = 0;
	/**
	 * Only the five-argument paymentByCard and showTopupMonth write it, so a value they set stays
	 * for later four-argument paymentByCard calls.
	 */
	public static long topupAmount = 0L;
	
	public static int lastResult = 0;

	public static String deviceId = null;
	public static boolean debugMode = false;
	
	public static boolean facebookEnabled = false;
	public static Permission[] facebookPermissions = null;
	
	/**
	 * Replaced by initWithAppID. VTCPaymentActivity passes it to AppEventsLogger.activateApp.
	 */
	public static String facebookAppId = "YOUR_FACEBOOK_APP_ID";
	
	public static boolean facebookLinked = false;
	/**
	 * Lazily created and not synchronized. All callers share the one instance and its account,
	 * model and callback fields.
	 */
	public static VTCid getInstance() {
		if (instance == null) {
			instance = new VTCid();
		}
		return instance;
	}
	public static InitModel getInitModel() {
		return initModel;
	}

	/**
	 * A null model is ignored and changes nothing. Facebook permissions are always set to email
	 * and friends. CP info is loaded only when the model carries an Activity, and InitTask reports
	 * through the model's IVTCid.
	 */
	public static void initWithAppID(final InitModel initModel) {
		if (initModel == null)
			return;

		VTCid.initModel = initModel;
		appName = initModel.getPartnerId();
		clientKey = initModel.getPrivateKey();
		facebookAppId = initModel.getFacebookId();
		environment = initModel.getEnvironment();

		facebookPermissions = new Permission[] {
				Permission.EMAIL,
				Permission.USER_FRIENDS,};

		if (initModel.getActivity() != null)
			Util.loadCpInfo(initModel.getActivity());

		new InitTask(initModel.getIvtCid()).execute("");

	}
	/**
	 * Answers from the saved "accountSave" record, as the login screen reads it.
	 */
	public static boolean isLogged(Activity activity) {
		// The device id is read once and cached in the static field for later calls.
		if (deviceId == null) {
			deviceId = Util.getDeviceId(activity);
		}
		return AccountSession.restoreSession(activity, deviceId, "accountSave");
	}

	private AccountModel account = null;
	private AccountBalanceModel accountBalance = null;
	
	private EnhanceModel enhanceModel=null;

	private ProductInfo callbackTracker = null;
	private IVTCid currentCallback = null;

	public static boolean testMode = false;
	public static boolean sandboxFlag = false;

	private static VTCid instance = null;
	/**
	 * Set by loginFacebook and setPendingCallback and read back through getPendingCallback.
	 */
	private IVTCid pendingCallback = null;

	public final void setPendingCallback(IVTCid cb) {
		pendingCallback = cb;
	}

	public final void setAccountBalance(AccountBalanceModel accountBalance) {
		this.accountBalance = accountBalance;
	}
	public final void setAccount(AccountModel account) {
		this.account = account;
	}
	public final void setCallbackTracker(ProductInfo model) {
		this.callbackTracker = model;
	}

	public final void setEnhanceModel(EnhanceModel model){
		enhanceModel=model;
	}
	
	public final IVTCid getPendingCallback() {
		return this.pendingCallback;
	}
	public final ProductInfo getCallbackTracker() {
		return this.callbackTracker;
	}
	public AccountModel getAccount() {
		return this.account;
	}
	public AccountBalanceModel getAccountBalance() {
		return this.accountBalance;
	}

	
   public EnhanceModel getEnhanceModel(){
		return enhanceModel;
	}
	public IVTCid getIVTCid() {
		return this.currentCallback;
	}

	/**
	 * Does nothing without a signed-in account. This overload always sends CUSTOM as false.
	 */
	public void inviteFacebook(Activity activity,int count) {
		
		if (VTCid.getInstance() != null && VTCid.getInstance().getAccount() != null) {
			Intent intent = new Intent(activity, VTCLoginFacebookActivity.class);
			intent.putExtra("TYPEUSED", 1);
			intent.putExtra("COUNT",count);
			intent.putExtra("CUSTOM",false);
			activity.startActivity(intent);
		}
	}
	
	public void inviteFacebook(Activity activity,int count,boolean custom) {
		
		if (VTCid.getInstance() != null && VTCid.getInstance().getAccount() != null) {
			Intent intent = new Intent(activity, VTCLoginFacebookActivity.class);
			intent.putExtra("TYPEUSED", 1);
			intent.putExtra("COUNT",count);
			intent.putExtra("CUSTOM",custom);
			activity.startActivity(intent);
		}
		
	}
	/**
	 * Only records the callback and mode and builds the Intent; the caller must start
	 * VTCidActivity itself. The log lines show loginType before and after it is overwritten.
	 */
	public Intent login(IVTCid cb, Activity activity, int mode) {
		if (deviceId == null) {
			deviceId = Util.getDeviceId(activity);
		}
				
		currentCallback = cb;
				
		ALog.d("LOGIN1", loginType+"");
		loginType = mode;
		
		ALog.d("LOGIN1", loginType+"");
		return new Intent(activity, VTCidActivity.class);
	}

	/**
	 * The callback is stored even when no account exists, in which case no activity starts.
	 */
	public void loginFacebook(Activity activity, IVTCid cb) {
		pendingCallback=cb;
		if (VTCid.getInstance().getAccount() !=null ) {
			Intent facebookIntent = new Intent(activity, VTCLoginFacebookActivity.class);
			facebookIntent.putExtra("TYPEUSED", 3);
			activity.startActivity(facebookIntent);

		}
	}

	/**
	 * Links the signed-in play-now account to a Facebook profile (LinkFragment's offer).
	 */
	public void associateFacebook(Activity activity) {
		// Does nothing when no account is held. The account name goes in LINKCODE and the account
		// id in LINKTOKEN.
		if (account != null) {
			Intent intent = new Intent(activity, VTCLoginFacebookActivity.class);
			intent.putExtra("TYPEUSED", 0);
			intent.putExtra("ASSOCIATE", 1);
			intent.putExtra("LINKCODE", account.getAccount());
			intent.putExtra("LINKTOKEN", account.getAccountId());
			activity.startActivity(intent);
		}
	}

	/**
	 * "Chơi tiếp" on the link offer: reports the login to the game and closes the screen.
	 */
	public void showSSOLogin(Activity activity) {
		// Reports LOGIN with -1 as the second argument when a callback exists. The given activity
		// is finished either way.
		if (currentCallback != null) {
			currentCallback.requestResult(LOGIN, -1, "Login thành công");
		}
		activity.finish();
	}

	/**
	 * Starts no screen; it only sets the callback and loginType for a later flow.
	 */
	public void loginGate(IVTCid cb)
	{
		currentCallback=cb;
		loginType=AUTHENTICATE_OTP;
	}
	
	/**
	 * Resets authState to 0 and clears the stored session; with an Activity, a record saved as
	 * signed in is saved again signed out, with its name and password. The Facebook logout runs
	 * only when a SimpleFacebook instance exists.
	 */
	public void logout(Context context) {
		ALog.d("LOGINLOGOUT", "logout");
		if (context instanceof Activity && isLogged((Activity) context)) {
			// The record is rewritten before clearSession is called, while AccountSession still
			// holds the name and password.
			AccountSession.saveSession((Activity) context, deviceId, AccountSession.userName, AccountSession.password, false, 0, "accountSave");
		}
		AccountSession.clearSession();
		authState = 0;
		facebookLinked = false;
		
		if (SimpleFacebook.getInstance() != null) {
			SimpleFacebook.getInstance().logout(new FacebookLogoutListener(this));
		}
	}

	/**
	 * Requires an account with a non-empty access token and a prior setEnhanceModel. The method
	 * list is ";"-separated: "1;7;3" splits to ["1","7","3"]. Because "7" is present, no activity
	 * Intent is returned; a stored payment link opens DownloadDialog, otherwise SubmitTask sends
	 * the link request. Every path except the last returns null, so callers must check the result.
	 */
	public Intent payment(IVTCid cb, Activity activity) {
		if (getAccount() != null) {
			if (!getAccount().getAccessToken().equals("")) {
				String[] paymentMethod = getInstance().getEnhanceModel().getPaymentMethods().split(";");
				if(paymentMethod == null){
					new VtcUiHelper(activity, "H\u1ec7 th\u1ed1ng ch\u01b0a c\u1ea5u h\u00ecnh danh s\u00e1ch payment!");
					return null;
				}
				
				// Method "7" is handled outside the payment activity
				boolean isPaypal = false;
				// The loop stops at the first "7", and any other entries do not change the
				// outcome.
				for (int i = 0; i < paymentMethod.length; i++) {
					if (paymentMethod[i].equalsIgnoreCase("7")) {
						isPaypal = true;
						break;
					}
				}
				if (isPaypal) {
					if (enhanceModel.getPaymentLink() != null
							&& !enhanceModel.getPaymentLink().equals("")) {
						new DownloadDialog(activity).show();
						return null;
					}
					String cpInfoRequest = VtcUiHelper.buildPaymentLinkRequest(
							enhanceModel.getCpServiceId(), account.getAccountId() + "",
							account.getAccount(), account.getAccessToken());
					SubmitTask task = new SubmitTask(activity,
							new LinkDownloadResultHandler(this,activity), null);
					task.execute(cpInfoRequest);
					return null;
				}
				if (deviceId == null) {
					deviceId = Util.getDeviceId(activity);
				}
				// Mode and callback are set only on the path that opens VTCPaymentActivity.
				paymentMode = PAYMENT_MODE_NORMAL;
				currentCallback = cb;
				return new Intent(activity, VTCPaymentActivity.class);
			} else {
				new VtcUiHelper(activity,"B\u1ea1n ch\u01b0a \u0111\u0103ng nh\u1eadp t\u00e0i kho\u1ea3n!");
				return null;
			}
		} else {
			new VtcUiHelper(activity,"B\u1ea1n ch\u01b0a \u0111\u0103ng nh\u1eadp t\u00e0i kho\u1ea3n!");
			return null;
		}
	}

	/**
	 * Unlike payment, this sets paymentMode and topupDay before checking the method list, so they
	 * change even when null is returned.
	 */
	public Intent paymentOnlyTelco(IVTCid cb, Activity activity) {
		if (getAccount() != null) {
			if (!getAccount().getAccessToken().equals("")) {
				paymentMode = PAYMENT_MODE_ONLY_TELCO;
				topupDay = 0;
				
				String[] paymentMethod = getInstance().getEnhanceModel().getPaymentMethods().split(";");
				if(paymentMethod == null){
					new VtcUiHelper(activity, "H\u1ec7 th\u1ed1ng ch\u01b0a c\u1ea5u h\u00ecnh danh s\u00e1ch payment!");
					return null;
				}
				boolean isPaypal = false;
				for (int i = 0; i < paymentMethod.length; i++) {
					if (paymentMethod[i].equalsIgnoreCase("7")) {
						isPaypal = true;
						break;
					}
				}
				if (isPaypal) {
					if (enhanceModel.getPaymentLink() != null
							&& !enhanceModel.getPaymentLink().equals("")) {
						new DownloadDialog(activity).show();
						return null;
					}
					String cpInfoRequest = VtcUiHelper.buildPaymentLinkRequest(
							enhanceModel.getCpServiceId(), account.getAccountId() + "",
							account.getAccount(), account.getAccessToken());
					SubmitTask task = new SubmitTask(activity,
							new LinkDownloadResultHandler(this,activity), null);
					task.execute(cpInfoRequest);
					return null;
				}
				if (deviceId == null) {
					deviceId = Util.getDeviceId(activity);
				}
				currentCallback = cb;
				return new Intent(activity, VTCPaymentActivity.class);
			} else {
				new VtcUiHelper(activity,"B\u1ea1n ch\u01b0a \u0111\u0103ng nh\u1eadp t\u00e0i kho\u1ea3n!");
				return null;
			}
		} else {
			new VtcUiHelper(activity,"B\u1ea1n ch\u01b0a \u0111\u0103ng nh\u1eadp t\u00e0i kho\u1ea3n!");
			return null;
		}
	}

	/**
	 * Sets the description, target user and GMO mode before the method check, so they stay changed
	 * on the null-returning paths.
	 */
	public Intent paymentByCard(IVTCid cb, String paymentDescription,
			int userId, Activity activity) {

		if (getAccount() != null) {
			if (!getAccount().getAccessToken().equals("")) {
				// A user id of 0 means the logged-in account
				if (userId == 0) {
					// For example, userId 0 with a signed-in account id of 1234 makes topupUserId
					// 1234.
					userId = VTCid.getInstance().getAccount().getAccountId();
				}

				VTCid.paymentDescription = paymentDescription;
				topupUserId = userId;
				paymentMode = PAYMENT_MODE_GMO;
				topupDay = 0;
				
				String[] paymentMethod = getInstance().getEnhanceModel().getPaymentMethods().split(";");
				if( paymentMethod != null){
					boolean isPaypal = false;
					for (int i = 0; i < paymentMethod.length; i++) {
						if (paymentMethod[i].equalsIgnoreCase("7")) {
							isPaypal = true;
							break;
						}
					}
					if (isPaypal) {
						if (enhanceModel.getPaymentLink() != null
								&& !enhanceModel.getPaymentLink().equals("")) {
							new DownloadDialog(activity).show();
							return null;
						}
						String cpInfoRequest = VtcUiHelper.buildPaymentLinkRequest(
								enhanceModel.getCpServiceId(), account.getAccountId() + "",
								account.getAccount(), account.getAccessToken());
						SubmitTask task = new SubmitTask(activity,
								new LinkDownloadResultHandler(this,activity), null);
						task.execute(cpInfoRequest);				
						return null;
					}else{
						if (deviceId == null) {
							deviceId = Util.getDeviceId(activity);
						}
						currentCallback = cb;
						return new Intent(activity, VTCPaymentActivity.class);
					}
				}else{ 
					new VtcUiHelper(activity, "Ch\u01b0a c\u00f3 danh s\u00e1ch payment");
					return null;
				}
			} else {
				new VtcUiHelper(activity, "B\u1ea1n ch\u01b0a \u0111\u0103ng nh\u1eadp");
				return null;
			}
		} else {
			new VtcUiHelper(activity, "B\u1ea1n ch\u01b0a \u0111\u0103ng nh\u1eadp");
			return null;
		}
	}

	
	public Intent paymentByCard(IVTCid cb, String paymentDescription,
			int userId, long topupAmount, Activity activity) {
		// Stored before delegating, so the amount changes even when the delegate returns null.
		VTCid.topupAmount = topupAmount;
		return paymentByCard(cb, paymentDescription, userId, activity);
	}
	
	public void publishFacebook(Activity activity, String nameFeed,
			String description, String linkPicture, String link) {
		if (VTCid.getInstance() != null && VTCid.getInstance().getAccount() != null) {
			Intent intent = new Intent(activity, VTCLoginFacebookActivity.class);
			intent.putExtra("TYPEUSED", 2);
			intent.putExtra("nameFeed", nameFeed);
			intent.putExtra("description", description);
			intent.putExtra("linkPicture", linkPicture);
			intent.putExtra("link", link);
			activity.startActivity(intent);
		}
	}

	public void queryAccountBalance(Activity activity, IVTCid cb) {
		if (account != null) {

			String requestStr = VtcUiHelper.buildBalanceRequest(appName,21,"android",1 , account.getAccountId(), 
												account.getAccessToken(), environment);
			new BalanceTask(activity, cb).execute(requestStr);

		}
	}

	/**
	 * Returns false without an account, or when building the request throws, as a non-numeric
	 * appName does in parseInt or a null betInfo does in replace. True only means SetBetTask was
	 * started, not that the bet succeeded.
	 */
	public boolean setBet(Activity activity,int betAmount, String betInfo) {
		if (account != null) {
			String requestStr;
			try {
				
				int appID = Integer.parseInt(VTCid.appName);
				String partnerToken = "android";
				String accessToken = account.getAccessToken();
				int accountId = account.getAccountId();
				String accountName = account.getAccount();
				
				// Fields are ";"-separated, so semicolons in betInfo become "-". For example,
				// appName "123", token "abc", id 5, name "u", bet 100, info "a;b" and environment
				// 1 give "android;SetBetHorseRacing;123;abc;5;u;100;a-b;1".
				requestStr =String.format(Locale.ENGLISH, 
						"%s;SetBetHorseRacing;%d;%s;%d;%s;%d;%s;%d",
						partnerToken, appID, accessToken, accountId, accountName, 
						betAmount, betInfo.replace(";", "-"), environment);
			} catch (Exception e) {
				return false;
			}
			new SetBetTask(activity).execute(requestStr);
		} else {
			return false;
		}
		return true;
	}

	public Intent showTopupMonth(IVTCid cb, String paymentDescription,
			int userId, long topupAmount, int day, Activity activity) {
		
		// Day and amount are stored before the login check, so they change even when null is
		// returned. Unlike paymentByCard, a userId of 0 is kept as 0.
		VTCid.topupDay = day;
		VTCid.topupAmount = topupAmount;
		if (getAccount() != null) {
			if (!getAccount().getAccessToken().equals("")) {
				VTCid.paymentDescription=paymentDescription;
				topupUserId=userId;
				paymentMode = PAYMENT_MODE_GMO;
				
				String[] paymentMethod = getInstance().getEnhanceModel().getPaymentMethods().split(";");
				if(paymentMethod != null){
					boolean isPaypal = false;
					for (int i = 0; i < paymentMethod.length; i++) {
						if (paymentMethod[i].equalsIgnoreCase("7")) {
							isPaypal = true;
							break;
						}
					}
					if (isPaypal) {
						if (enhanceModel.getPaymentLink() != null
								&& !enhanceModel.getPaymentLink().equals("")) {
							new DownloadDialog(activity).show();
							return null;
						}
						String cpInfoRequest = VtcUiHelper.buildPaymentLinkRequest(
								enhanceModel.getCpServiceId(), account.getAccountId() + "",
								account.getAccount(), account.getAccessToken());
						SubmitTask task = new SubmitTask(activity,
								new LinkDownloadResultHandler(this,activity), null);
						task.execute(cpInfoRequest);
						return null;
					}
					if (deviceId == null) {
						deviceId = Util.getDeviceId(activity);
					}
					currentCallback = cb;
					return new Intent(activity, VTCPaymentActivity.class);
				}else{
					new VtcUiHelper(activity,"H\u1ec7 th\u1ed1ng ch\u01b0a c\u1ea5u h\u00ecnh danh s\u00e1ch payment!");
					return null;
				}				
			} else {
				new VtcUiHelper(activity,"B\u1ea1n ch\u01b0a \u0111\u0103ng nh\u1eadp t\u00e0i kho\u1ea3n!");
				return null;
			}
		} else {
			new VtcUiHelper(activity,"B\u1ea1n ch\u01b0a \u0111\u0103ng nh\u1eadp t\u00e0i kho\u1ea3n!");
			return null;
		}
		
	}

	public void showWapView(Activity activity, String wapLink) {
		// An empty link falls back to the event link
		if (wapLink.length() == 0) {
			if (getEnhanceModel() != null) {				
				wapLink = getEnhanceModel().getLinkEvent();
			}
		}
		new ShowWapView(activity).show(wapLink);
	}
	
}
