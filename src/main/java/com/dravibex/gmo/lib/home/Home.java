/*
 * Builds a dialog hub whose buttons open account info, a notice and two event web pages, with a
 * strip of game tiles that launch an installed app or its store page. The constructor wires the
 * buttons, then either renders the cached game list or starts getListGameHot, whose onPostExecute
 * refills that cache from the JSON reply and calls setListData. Static fields keep the newest
 * Home, its layout and the game list across instances, so a later Home reuses games fetched
 * earlier. The context must be an Activity, because it is cast for the task, Picasso and app
 * launching.
 */
package com.dravibex.gmo.lib.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.SessionState;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.pelleren.vtcid.lib.util.ALog;
import com.pelleren.vtcid.lib.util.HashUtil;
import com.squareup.picasso.Picasso;
import com.dravibex.gmo.eventvcoin.ShowWapView;
import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.SocialVTC;
import com.dravibex.gmo.lib.account.AccountInfo;
import com.dravibex.gmo.lib.club.GameClub;
import com.dravibex.gmo.lib.common.Connect;
import com.dravibex.gmo.lib.common.VTCidRequest;
import com.dravibex.gmo.lib.common.VTCidStyle;
import com.dravibex.gmo.lib.data.ImgAu3d;
import com.dravibex.gmo.lib.util.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home implements OnCancelListener, OnScrollListener, IKeyBack {

	public static final int HOME_PAGE = 0;
	public static final int CHILD_PAGE = 1;
	public static int type_page = HOME_PAGE;
	
	private Context context;
	/**
	 * Static, so each new Home replaces the layout that every caller sees, and the same goes for
	 * the home field below.
	 */
	public static HomeLayout layoutLogin;
	
	/**
	 * Shared by all instances; once filled, later constructors render it directly and skip the
	 * network request.
	 */
	public static ArrayList<ItemGame> lsGame = null;
	private Dialog dialogShow = null;
	public static Home home = null;
	
	// Facebook session: opens the game club once the session is ready
	Session.StatusCallback sessionCallback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			// An error or a token refresh is only logged; any other state, including one that is
			// not an open state, opens the game club dialog.
			if (exception != null) {
				ALog.d("exception", exception.toString());
			} else if (state == SessionState.OPENED_TOKEN_UPDATED) {
				ALog.d("state", "" + SessionState.OPENED_TOKEN_UPDATED);
			} else {
				ALog.d("Session", session.toString());
				GameClub gameClub = new GameClub(context, dialogShow);
				gameClub.showDialog();
			}
		}
	};
	
	public Home(Context context){
		this.context = context;
		home = this;
		dialogShow = new Dialog(context);
		layoutLogin = new HomeLayout(this.context, this, dialogShow);
		
		if(lsGame == null) lsGame = new ArrayList<ItemGame>();
		
		//Event click button
		layoutLogin.btnAccountInfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AccountInfo account = new AccountInfo(context, dialogShow);
				account.showDialog();
			}
		});
		layoutLogin.btnClub.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(context, "Coming soon!", Toast.LENGTH_SHORT).show();
			}
		});
		layoutLogin.btnEventPortal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = VTCid.getInstance().getEnhanceModel().getEventPortal();
				
				// Null and empty are both treated as no event configured.
				if(url == null || url.equals("")){
					Toast.makeText(context, "Coming soon!", Toast.LENGTH_SHORT).show();
					return;
				}
				
				ShowWapView wapView = new ShowWapView(context);
				wapView.show(url);
			}
		});
		
		layoutLogin.btnEventVcoin.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url = VTCid.getInstance().getEnhanceModel().getEventVcoin();
				if(url == null || url.equals("")){
					Toast.makeText(context, "Không thể lấy link Event. Vui lòng thử lại.", Toast.LENGTH_SHORT).show();
					return;
				}
				
				AccountModel model = VTCid.getInstance().getAccount();
				// Builds the authentication string as accountId|account|accessToken.
				String strAuthenAccount = String.format( "%d|%s|%s", 
						model.getAccountId(), model.getAccount(), model.getAccessToken());
				
				ALog.d("strAuthenAccount", strAuthenAccount);
				// hh is the 12-hour clock, so 02:30 and 14:30 on the same day produce the same
				// date-hour suffix, and the device's local time is used.
				DateFormat dateFormat = new SimpleDateFormat("yyyyMMddhh");
				final Date date = new Date();
				String signKey = strAuthenAccount + "YOUR_SIGN_SECRET" +
						dateFormat.format(date);
				// The signature is the MD5 of the authentication string, the fixed key text and
				// the date-hour suffix, joined in that order.
				signKey = HashUtil.md5(signKey);
				
				String urlSendOrth = url + "?autheninfo=%s&sign=%s";
				
				String strFormat = String.format(urlSendOrth, strAuthenAccount, signKey);
				ShowWapView wapView = new ShowWapView(context);
				wapView.show(strFormat);
			}
		});
		
		// A list left by an earlier Home is shown at once; otherwise it is fetched.
		if (lsGame.size() > 0) {
			setListData();
		} else {
			String url = VTCidRequest.requestGetListGame("android",
					SocialVTC.partnerId, 68, 1, 1, 10, 1,
					VTCid.environment, SocialVTC.privateKey);
			// No dialog is passed in, so onPreExecute creates its own progress dialog.
			new getListGameHot((Activity) context, null).execute(url);

		}
	}

	public void showDialog(){
		// Android requires requestWindowFeature to run before setContentView.
		dialogShow.requestWindowFeature(Window.FEATURE_NO_TITLE);		
		dialogShow.setContentView(layoutLogin.layout);
		dialogShow.setOnCancelListener(this);
		dialogShow.show();
	}
	
	/**
	 * Sorts the shared list by order ascending (orders 3, 1, 2 become 1, 2, 3), clears the strip
	 * and adds one tile per item. If an exception occurs partway, it is printed and the tiles
	 * added before it remain.
	 */
	private void setListData(){
		Collections.sort(lsGame, new GameComparator());

		try {
			layoutLogin.lineScrollGame.removeAllViews();
			for (int i = 0; i < lsGame.size(); i++) {
				final ItemGame item = lsGame.get(i);
				// Items with isDisplay 0 or below stay in the list but get no tile.
				if (item.getIsDisplay() < 1)
					continue;

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						VTCidStyle.dpToPixel(90, context),
						VTCidStyle.dpToPixel(150, context));
				params.setMargins(0, VTCidStyle.dpToPixel(2, context),
						VTCidStyle.dpToPixel(5, context),
						VTCidStyle.dpToPixel(2, context));

				final LinearLayout childView = new LinearLayout(context);
				childView.setGravity(Gravity.CENTER);
				childView.setBackgroundColor(Color.TRANSPARENT);
				childView.setOrientation(LinearLayout.VERTICAL);
				childView.setLayoutParams(params);

				LinearLayout.LayoutParams params_text = new LinearLayout.LayoutParams(
						VTCidStyle.dpToPixel(80, context),
						VTCidStyle.dpToPixel(50, context));

				final TextView txtItemGame = VTCidStyle.createButton(context,
						VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_BLUE);
				txtItemGame.setLayoutParams(params_text);
				txtItemGame.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				txtItemGame.setBackgroundColor(Color.TRANSPARENT);
				txtItemGame.setTypeface(null, Typeface.BOLD_ITALIC);
				txtItemGame.setTextSize(12);
				txtItemGame.setTextColor(VTCidStyle.COLOR_BLACK);
				txtItemGame.setText(item.getAppName());

				final ImageView icon = new ImageView(context);
				LinearLayout.LayoutParams params_icon = new LinearLayout.LayoutParams(
						VTCidStyle.dpToPixel(70, context),
						VTCidStyle.dpToPixel(70, context));
				icon.setLayoutParams(params_icon);

				icon.setScaleType(ScaleType.FIT_XY);

				childView.addView(icon);

				childView.addView(txtItemGame);

				layoutLogin.lineScrollGame.addView(childView);

				// Picasso fills the icon asynchronously and shows the placeholder until the image
				// arrives.
				Picasso.with((Activity) context).load(item.getIcon())
						.placeholder(ImgAu3d.img).into(icon);

				childView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// Takes the text between the first '=' and the next '&'; for example,
							// x?id=pkg.name&hl=vi yields pkg.name. A value with no '=' throws, the
							// exception is swallowed, and the click does nothing.
							String gameId = item.getDownloadAndroid().split("=")[1]
									.split("&")[0];

							if (Util.checkExistApk((Activity) context, gameId)) {
								Util.openAPK((Activity) context, gameId);
							} else
								Util.openMarketLink((Activity) context, gameId);
						} catch (Exception e) {
						}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public HomeLayout getLoginLayout() {
		return layoutLogin;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		try {
			dialogShow.dismiss();
		} catch (Exception e) {
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onPressKeyBack(int type) {
		try {
			dialogShow.dismiss();
		} catch (Exception e) {
		}
	}
	
	public class GameComparator implements Comparator<ItemGame> {

		@Override
		public int compare(ItemGame lhs, ItemGame rhs) {
			// Uses comparisons instead of subtraction, so extreme order values cannot overflow the
			// result.
			return lhs.getOrder() > rhs.getOrder() ? 1
					: lhs.getOrder() < rhs.getOrder() ? -1 : 0;
		}
	}
	
	/**
	 * Runs one request: the progress dialog is shown on the UI thread, the request is sent in the
	 * background, and the reply is parsed back on the UI thread.
	 */
	class getListGameHot extends AsyncTask<String, Integer, String> {
		ProgressDialog dialogLoading = null;
		Activity activity = null;

		public getListGameHot(Activity activity, ProgressDialog dlg) {
			this.activity = activity;
			dialogLoading = dlg;
		}

		@Override
		protected void onPreExecute() {
			if (dialogLoading == null)
				dialogLoading = ProgressDialog.show(activity, null,
						"Xin vui lòng đợi trong giây lát", true);
		}

		@Override
		protected String doInBackground(String... request) {
			Connect sender = new Connect(activity, VTCid.DEFAULT_HOST,
					VTCid.DEFAULT_PORT, true, false, SocialVTC.TIMEOUT);
			// Only the first URL passed to execute is sent.
			return sender.sendData(request[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// The dialog is dismissed before parsing, so it closes even when the reply is
			// malformed.
			Util.dissMisDialog(dialogLoading);
			try {
				JSONObject json = new JSONObject(result);
				int status = json.getInt("statusCode");
				// A statusCode of 0 or below leaves the list and the strip unchanged, with no
				// message.
				if (status > 0) {
					if (lsGame == null)
						lsGame = new ArrayList<ItemGame>();
					else {
						// Empties the shared list in place, so every holder of the reference sees
						// the new contents.
						lsGame.removeAll(lsGame);
					}

					JSONArray arr = json.getJSONArray("items");
					// A missing key throws JSONException, which shows an error toast and skips
					// setListData, so the cache is left holding only the items parsed before the
					// failure.
					for (int i = 0; i < arr.length(); i++) {
						JSONObject jsonChild = arr.getJSONObject(i);
						ItemGame itemChild = new ItemGame();
						itemChild.setId(jsonChild.getInt("id"));
						itemChild.setIcon(jsonChild.getString("iconSrc"));
						itemChild.setAppName(jsonChild.getString("appName"));
						itemChild.setDownloadAndroid(jsonChild
								.getString("downloadAndroid"));
						itemChild.setIsDisplay(jsonChild.getInt("isDisplay"));
						itemChild.setOrder(jsonChild.getInt("order"));

						lsGame.add(itemChild);
					}
					setListData();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(activity, "Lỗi hệ thống", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
