package com.pelleren.vtcid.lib.openid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.util.Util;
import com.dravibex.fb.SimpleFacebook;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one Facebook job, chosen by the extra "TYPEUSED": 0 signs in (or, with "ASSOCIATE" 1, links
 * the account "LINKCODE" with id "LINKTOKEN" to the Facebook profile), 1 invites friends (at most
 * "COUNT" a request, from the SDK's friend list when "CUSTOM" is true, else in Facebook's own
 * dialog), 2 publishes a story and 3 signs in for the account page. The profile of the last
 * sign-in is kept in the static fields.
 */
public class VTCLoginFacebookActivity extends Activity {

	static final String TAG = "VTCLoginFacebook";

	/**
	 * Static, so the last sign-in's profile outlives the activity and is shared by every instance
	 * until the next sign-in overwrites it.
	 */
	public static String email = "";
	public static String facebookId = "";
	public static String userName = "";
	public static String accessToken = "";

	int loginType = 0;
	LoginResultHandler resultHandler;
	Activity context;

	// The story of a publish (TYPEUSED 2): its name, description, picture and link.
	String channel;
	String subChannel;
	String userCode;
	String sessionKey;

	// The play-now account to link (associateMode 1): its name and id.
	int associateMode = 0;
	String linkAccount;
	int linkAccountId = 0;

	// The invite (TYPEUSED 1): the most friends a request takes, and whether the SDK's list is shown.
	int count = 0;
	boolean custom = false;

	/**
	 * friends is the list on screen, possibly filtered; allFriends keeps every friend read, and
	 * each search rebuilds friends from it.
	 */
	ArrayList friends = new ArrayList();
	private ArrayList allFriends = new ArrayList();
	String selectedNames = "";
	FriendListAdapter adapter;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;

		Intent intent = getIntent();
		// Missing extras fall back to type 0, associate 0, account id 0, count 0 and custom false;
		// missing string extras are null.
		this.loginType = intent.getIntExtra("TYPEUSED", 0);
		this.associateMode = intent.getIntExtra("ASSOCIATE", 0);
		this.linkAccount = intent.getStringExtra("LINKCODE");
		this.linkAccountId = intent.getIntExtra("LINKTOKEN", 0);
		this.count = intent.getIntExtra("COUNT", 0);
		this.custom = intent.getBooleanExtra("CUSTOM", false);
		this.channel = intent.getStringExtra("nameFeed");
		this.subChannel = intent.getStringExtra("description");
		this.userCode = intent.getStringExtra("linkPicture");
		this.sessionKey = intent.getStringExtra("link");

		this.resultHandler = new LoginResultHandler(this);
		SimpleFacebook.getInstance(this);

		// The empty wait dialog stays up until dismissProgress is called, once the job reaches a
		// Facebook screen or ends.
		this.progressDialog = ProgressDialog.show(this, "", "", true);
		// Status 2 starts the job: the publish for type 2, the Facebook login for the others.
		this.resultHandler.handleResult(2, -1, "");
	}

	final void dismissProgress() {
		Util.dissMisDialog(this.progressDialog);
	}

	final void refreshSelection() {
		this.adapter.notifyDataSetChanged();
	}

	static void startFacebookLogin(VTCLoginFacebookActivity activity) {
		// The outcome of opening the session arrives through FacebookSessionCallback.
		Session.openActiveSession(activity, new FacebookSessionCallback(activity));
	}

	/**
	 * Once the session is open, the profile is read; a login that failed ends the job.
	 */
	static void onSessionStateChanged(VTCLoginFacebookActivity activity, Session session,
			SessionState state, Exception exception) {
		// A state that is neither opened nor carries an exception is ignored; only an error
		// reports status 3 with its message.
		if (session.isOpened()) {
			SimpleFacebook.getInstance(activity).getProfile(new FacebookProfileListener(activity));
		} else if (exception != null) {
			activity.resultHandler.handleResult(3, 0, exception.getMessage());
		}
	}

	/**
	 * Tells the waiting login that the Facebook sign-in failed.
	 */
	static void reportFailure(VTCLoginFacebookActivity activity, String message) {
		// Goes to the pending callback rather than getIVTCid(), with code 0; with none pending,
		// the failure is dropped.
		IVTCid cs = VTCid.getInstance().getPendingCallback();
		if (cs != null) {
			cs.requestResult(VTCid.LOGIN, 0, message);
		}
	}

	/**
	 * Shares the story (name, description, picture, link) through the share dialog.
	 */
	static void loginWithCredentials(VTCLoginFacebookActivity activity, String name,
			String description, String picture, String link) {
		FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(activity)
				.setName(name).setDescription(description).setPicture(picture).setLink(link)
				.build();
		// The wait dialog is closed before the share dialog is presented; its result comes to
		// FacebookDialogCallback.
		activity.dismissProgress();
		shareDialog.present(new FacebookDialogCallback(activity));
	}

	/**
	 * The values of a finished dialog as a JSON object.
	 */
	static String getResultFromBundle(VTCLoginFacebookActivity activity, Bundle data) {
		JSONObject js = new JSONObject();
		try {
			for (String key : data.keySet()) {
				// Every value becomes its String form, so numbers and lists arrive as text and a
				// null value as "null".
				js.put(key, String.valueOf(data.get(key)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return js.toString();
	}

	/**
	 * Signed in to invite: without CUSTOM, opens Facebook's request dialog; with it, reads the
	 * friends and shows them, all selected, with search, select-all and the invite button.
	 */
	static void completeLogin(final VTCLoginFacebookActivity activity) {
		// Without CUSTOM, recipients are picked in Facebook's dialog, so inviteFriends gets null
		// names.
		if (!activity.custom) {
			activity.dismissProgress();
			inviteFriends(activity, null);
			return;
		}
		new Request(SimpleFacebook.getInstance().getSession(), "/me/friends", null, HttpMethod.GET,
				new Request.Callback() {
					@Override
					public void onCompleted(Response response) {
						activity.dismissProgress();
						try {
							// Any failure while reading, including a missing field on one friend,
							// shows the toast and ends the activity; friends read before it are
							// never shown.
							JSONArray data = new JSONObject(response.getRawResponse()).getJSONArray("data");
							for (int i = 0; i < data.length(); i++) {
								JSONObject friend = data.getJSONObject(i);
								JSONObject picture = friend.optJSONObject("picture");
								// The Facebook id becomes the item's name and the display name its
								// label; a "picture" without data.url throws and ends the job.
								activity.allFriends.add(new FriendItem(friend.getString("id"),
										friend.getString("name"), picture == null ? null
												: picture.getJSONObject("data").getString("url"), true));
							}
						} catch (Exception e) {
							Toast.makeText(activity, "Login facebook fail", Toast.LENGTH_SHORT).show();
							activity.finish();
							return;
						}
						activity.showFriends();
					}
				}).executeAsync();
	}

	private void showFriends() {
		final InviteLayout layout = new InviteLayout(this);
		// A copy, so the adapter's list is separate from allFriends and filtering never removes
		// anyone from the full list.
		this.friends = new ArrayList(this.allFriends);
		this.adapter = new FriendListAdapter(this, this, this.friends);
		layout.friendGrid.setAdapter(this.adapter);
		layout.selectAllBox.setOnCheckedChangeListener(new SelectAllListener(this));
		layout.inviteButton.setOnClickListener(new InviteClickListener(this));
		layout.searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Shows the friends whose name contains the text; an empty text shows them all.
				String text = layout.nameInput.getText().toString().trim().toLowerCase();
				// A fresh list is handed to the adapter; "an" matches both "Lan" and "Anh". Hidden
				// friends keep their selected flag, since the items are shared.
				friends = new ArrayList();
				for (int i = 0; i < allFriends.size(); i++) {
					FriendItem item = (FriendItem) allFriends.get(i);
					if (item.getLabel().toLowerCase().contains(text)) {
						friends.add(item);
					}
				}
				adapter.setItems(friends);
				adapter.notifyDataSetChanged();
			}
		});
		setContentView(layout.rootLayout);
	}

	/**
	 * Sends the app request, to at most COUNT friends, to those whose ids are in names
	 * (comma-separated), or to those the player picks in Facebook's dialog when names is null, and
	 * reports INVITE_FACEBOOK with the request; a cancelled request reports nothing.
	 */
	static void inviteFriends(final VTCLoginFacebookActivity activity, String names) {
		Bundle params = new Bundle();
		params.putString("message", "Mời bạn");
		// Without "to", the dialog lets the player choose the recipients.
		if (names != null) {
			params.putString("to", names);
		}
		// COUNT is sent as text: COUNT 50 sends "50", and a missing COUNT sends "0".
		params.putString("max_recipients", String.valueOf(activity.count));
		new WebDialog.Builder(activity, SimpleFacebook.getInstance().getSession(), "apprequests", params)
				.setOnCompleteListener(new WebDialog.OnCompleteListener() {
					@Override
					public void onComplete(Bundle values, FacebookException error) {
						// Only a finished request with values is reported; an error or null values
						// shows "Cancel" instead.
						if (error == null && values != null) {
							IVTCid cs = VTCid.getInstance().getIVTCid();
							if (cs != null) {
								cs.requestResult(VTCid.INVITE_FACEBOOK, -1, getResultFromBundle(activity, values));
							}
						} else {
							Toast.makeText(activity, "Cancel", Toast.LENGTH_SHORT).show();
						}
						// Both paths finish the activity, so each launch runs a single invite.
						activity.finish();
					}
				}).build().show();
	}
}
