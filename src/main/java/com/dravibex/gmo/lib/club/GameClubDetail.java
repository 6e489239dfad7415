/*
 * Shows one club's members in the shared dialog and lets the user join the club. The constructor
 * opens a wait dialog and calls getMemberGroup, whose callback parses members into lsAllClub,
 * reusing ItemClub for people, and pushes them to the adapter. The join button opens a
 * game_group_join web dialog; on success the club is marked joined, the button hidden and the
 * members reloaded. Back restores the club list layout kept in GameClub's static field.
 */
package com.dravibex.gmo.lib.club;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.widget.WebDialog;
import com.dravibex.fb.SimpleFacebook;
import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.common.VTCidStyle;
import com.dravibex.gmo.lib.data.ImgBgr_input;
import com.dravibex.gmo.lib.home.Home;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameClubDetail  implements IKeyBack{
	public Dialog dialog;
	private Context context;
	private GameClubDetailLayout layoutGameClubDetail;

	/**
	 * Holds the club's members, each stored as an ItemClub with id, name and admin flag.
	 */
	private ArrayList<ItemClub> lsAllClub = null;
	private ClubsAdapter adapter = null;

	private ItemClub itemClub = null;

	public  Dialog dialogWaitting;

	public GameClubDetail(Context c, Dialog dialog, ItemClub item){
		this.itemClub = item;
		this.dialog = dialog;
		this.context = c;
		// The screen title is "Club: " followed by the club's name.
		layoutGameClubDetail = new GameClubDetailLayout(context, this, "Club: " + item.getName());
		if(lsAllClub == null) lsAllClub = new ArrayList<ItemClub>();
		else lsAllClub.removeAll(lsAllClub);

		if(adapter == null) adapter = new ClubsAdapter(c, lsAllClub);

		// Closed by the member request's callback or by the join dialog's completion.
		dialogWaitting = ProgressDialog.show(context, "", "Vui l\u00f2ng \u0111\u1ee3i trong gi\u00e2y l\u00e1t!", true);
		getMemberGroup();
	}

	/**
	 * Installs this layout, back handling and the join button on the shared dialog, creating an
	 * untitled one if none was passed.
	 */
	public void showDialog(){
		Home.type_page = 1;
		
		if (dialog == null) {
			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		dialog.setContentView(layoutGameClubDetail.layout);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				if(keyCode == KeyEvent.KEYCODE_BACK){
					keyBack();
					return true;
				}
				return false;
			}
		});
		layoutGameClubDetail.btnJoinOrDelete.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A club not yet joined keeps the button visible and starts the join flow; an
				// already joined one only hides the button, with no request.
				if(!itemClub.isJoin()){
					layoutGameClubDetail.btnJoinOrDelete.setVisibility(View.VISIBLE);
					joinGroup();
				}else layoutGameClubDetail.btnJoinOrDelete.setVisibility(View.GONE);
			}
		});

		layoutGameClubDetail.gridMembers.setAdapter(adapter);
	}

	public GameClubDetailLayout getLoginLayout(){
		return layoutGameClubDetail;
	}

	/**
	 * Sends a Graph GET for the club's members; exceptions while building or sending are
	 * swallowed, leaving the list unchanged.
	 */
	public void getMemberGroup(){
		try{
			String graphPath = String.format("/%s/members", itemClub.getId());
			Request request = new Request(
					SimpleFacebook.getInstance().getSession(), graphPath,
					null, HttpMethod.GET, new Request.Callback() {
						@Override
						public void onCompleted(Response response) {
							// Dismissed before parsing, so a JSON or null-body failure still
							// clears the wait dialog. A failed request has no raw body and leaves
							// the members as they were.
							dialogWaitting.dismiss();
							if(response.getRawResponse() == null) return;
							try {
								// Cleared before parsing, so a JSON error partway through leaves
								// only the members read so far.
								if(lsAllClub == null) lsAllClub = new ArrayList<ItemClub>();
								else lsAllClub.removeAll(lsAllClub);

								JSONArray jArray = new JSONObject(response.getRawResponse()).getJSONArray("data");
								for (int i = 0; i < jArray.length(); i++) {
									JSONObject jChild = jArray.getJSONObject(i);

									ItemClub item = new ItemClub();
									item.setId(jChild.getString("id"));
									item.setName(jChild.getString("name"));
									// Only a present, non-null administrator value sets the flag;
									// otherwise the ItemClub default remains.
									if(!jChild.isNull("administrator")){
										item.setAdmin(jChild.getBoolean("administrator"));
									}
									lsAllClub.add(item);
								}

								adapter.setListItem(lsAllClub);
								adapter.notifyDataSetChanged();

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
			request.executeAsync();
		}catch(Exception e){
		}
	}

	/**
	 * Requests the user's groups but only dismisses the wait dialog when the response arrives; the
	 * data is not read.
	 */
	public void getMyGroup(){
		try{
			String graphPath = "/me/groups";
			Request request = new Request(
					SimpleFacebook.getInstance().getSession(), graphPath,
					null, HttpMethod.GET, new Request.Callback() {
						@Override
						public void onCompleted(Response response) {
							dialogWaitting.dismiss();
						}
					});
			request.executeAsync();
		}catch(Exception e){
		}
	}

	/**
	 * Opens the game_group_join web dialog for this club's id.
	 */
	public void joinGroup(){
		Bundle params = new Bundle();
		params.putString("id", itemClub.getId());

		WebDialog feedDialog = (new WebDialog.Builder(context,
				SimpleFacebook.getInstance().getSession(), "game_group_join", params))
				.setOnCompleteListener(new WebDialog.OnCompleteListener() {
					public void onComplete(Bundle values, FacebookException error) {
						dialogWaitting.dismiss();
						// Any error counts as failure. Only a null error marks the club as joined
						// and reloads the members.
						if (error != null) {
							Toast.makeText(context, 
									"User canceled by closing dialog or canceling.", 
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(context, 
									"joined Group: " + itemClub.getName(),
									Toast.LENGTH_SHORT).show();
							// The join flag is set before the check, so the button is always
							// hidden on this branch.
							itemClub.setJoin(true);
							if(itemClub.isJoin()) layoutGameClubDetail.btnJoinOrDelete.setVisibility(View.GONE);
							// Reloads the members so the list reflects the club after joining.
							getMemberGroup();
						}
					}
				})
				.build();
		feedDialog.show();
	}

	/**
	 * Does not touch Home.type_page, which stays 1 since the club list is on screen again.
	 */
	private void keyBack(){
		dialog.setContentView(GameClub.layoutGameClub.layout);
		dialog.setOnCancelListener(Home.home);
		dialog.setOnKeyListener(null);
	}
	
	@Override
	public void onPressKeyBack(int state) {
		keyBack();
	}

	public class ClubsAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<ItemClub> lsItem = null;

		/**
		 * Keeps the reference as given, with no selection handling, unlike the club list's
		 * adapter.
		 */
		public void setListItem(ArrayList<ItemClub> item){
			lsItem = item;
		}

		public ClubsAdapter(Context c, ArrayList<ItemClub> item) {
			context = c;
			lsItem = item;
		}

		public class ViewHolder {
			public TextView title;
		}

		public int getCount() {
			return lsItem != null ? lsItem.size() : 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each row is a single 300 by 45 dp name button on the input background, built once and
		 * reused through convertView.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			final LinearLayout holderView;
			if (convertView == null) {

				holderView = new LinearLayout(context);
				holderView.setOrientation(LinearLayout.VERTICAL);

				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						VTCidStyle.dpToPixel(300, context), 
						VTCidStyle.dpToPixel(45, context)
						);

				LinearLayout child_frame = new LinearLayout(context);
				child_frame.setGravity(Gravity.CENTER);
				child_frame.setOrientation(LinearLayout.HORIZONTAL);
				child_frame.setBackgroundColor(Color.TRANSPARENT);

				TextView txtInPurchase = VTCidStyle.createButton( 
						context, 
						VTCidStyle.COLOR_BUTTON_BLUE, 
						VTCidStyle.COLOR_BLACK);


				txtInPurchase.setLayoutParams(params);
				txtInPurchase.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				txtInPurchase.setBackgroundColor(Color.TRANSPARENT);
				txtInPurchase.setTextSize(16);
				txtInPurchase.setBackgroundDrawable(ImgBgr_input.img);

				child_frame.addView(txtInPurchase);

				holderView.addView(child_frame);
			} else {
				holderView = (LinearLayout) convertView;
			}

			final ItemClub itemFriend = lsItem.get(position);

			// Child 0 of the frame is the only child, the button made by createButton.
			Button txtName =  (Button) ((LinearLayout) holderView.getChildAt(0)).getChildAt(0);
			// Rows are numbered from 1: position 0 for member Alpha shows "1. Alpha", and an admin
			// gets "(Admin)" appended with no space.
			String nameClub = (position + 1) + ". " + itemFriend.getName();
			if(itemFriend.isAdmin()) nameClub += "(Admin)";
			txtName.setText(nameClub);
			return holderView;
		}
	}
}
