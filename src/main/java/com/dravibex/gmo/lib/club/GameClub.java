/*
 * Shows a club screen inside an existing dialog and lists Facebook groups fetched with Graph API
 * requests. The user can switch between all groups and their own. The constructor opens a wait
 * dialog and calls getAllGroup. That callback fills lsAllClub and then chains getMyGroup, which
 * marks matching entries as joined and hands lsMyClub to the shared adapter. The static gameClub
 * and layoutGameClub hold the latest instance and its layout, and GameClubDetail reads the layout
 * to come back here. Each row's name button opens a GameClubDetail for that club, and the back key
 * swaps the dialog back to the Home login layout.
 */
package com.dravibex.gmo.lib.club;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.pelleren.vtcid.lib.VTCid;
import com.dravibex.gmo.lib.data.ImgVtcLogo;
import com.pelleren.vtcid.lib.util.ALog;
import com.pelleren.vtcid.lib.util.Util;
import com.squareup.picasso.Picasso;
import com.dravibex.fb.Permission;
import com.dravibex.fb.SimpleFacebook;
import com.dravibex.fb.listeners.OnNewPermissionsListener;
import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.common.VTCidStyle;
import com.dravibex.gmo.lib.data.ImgBgr_input;
import com.dravibex.gmo.lib.home.Home;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameClub implements IKeyBack{
	/**
	 * Assigned at the end of the constructor, so it holds the most recently built instance and
	 * stays null until one exists.
	 */
	public static GameClub gameClub = null;
	
	public Context context;
	public Dialog dialog;
	private ClubsAdapter adapter = null;
	
	/**
	 * Static, so each new GameClub replaces it; GameClubDetail.keyBack reads it to put this screen
	 * back into the shared dialog.
	 */
	public static GameClubLayout layoutGameClub;
	/**
	 * getMyGroup adds the very objects held in lsAllClub, so join, admin and select flags set
	 * through one list show in the other.
	 */
	public ArrayList<ItemClub> lsMyClub = null;
	public ArrayList<ItemClub> lsAllClub = null;
	
	/**
	 * deleteGroup acts only while this is non-null.
	 */
	private ItemClub itemSelect = null;
	
	public Dialog dialogWaitting;
	
	public GameClub(Context c, Dialog dialog){
		this.context = c;
		this.dialog = dialog;
		layoutGameClub = new GameClubLayout(this);
		
		// Field initializers leave both lists null at this point, so each construction starts with
		// fresh empty lists.
		if(lsMyClub == null) lsMyClub = new ArrayList<ItemClub>();
		else lsMyClub.removeAll(lsMyClub);
		
		if(lsAllClub == null) lsAllClub = new ArrayList<ItemClub>();
		else lsAllClub.removeAll(lsAllClub);
		
		// The adapter starts bound to lsMyClub; getMyGroup rebinds it to the same list once
		// filled.
		if(adapter == null) adapter = new ClubsAdapter(c, lsMyClub);
		dialogWaitting = ProgressDialog.show(context, "", "Vui l\u00f2ng \u0111\u1ee3i trong gi\u00e2y l\u00e1t!", true);
		// Both request callbacks also dismiss this dialog, each inside a try so a dismiss on an
		// already closed dialog is ignored.
		Util.dismissDialog(60000L, dialogWaitting);
		
		// The request runs asynchronously, so its callback may fire after the constructor has
		// returned and gameClub has been set.
		getAllGroup();
		gameClub = this;
	}

	/**
	 * Reuses the passed dialog or creates an untitled one, then installs this layout, back-key
	 * handling and button handlers; type_page 1 marks this screen as shown until keyBack sets it
	 * to 0.
	 */
	public void showDialog(){
		Home.type_page = 1;
		
		if (dialog == null) {
			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		dialog.setContentView(layoutGameClub.layout);

		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				// Back is consumed and routed to keyBack; any other key returns false so the
				// dialog handles it as usual.
				if(keyCode == KeyEvent.KEYCODE_BACK){
					keyBack();
					return true;
				}
				return false;
			}
		});
		
		layoutGameClub.btnMyClub.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With an empty list, such as before the requests return or after a failed load,
				// the button reloads everything instead of showing an empty grid.
				if(lsMyClub != null && lsMyClub.size() > 0){
					adapter.setListItem(lsMyClub);
					adapter.notifyDataSetChanged();
				}else getAllGroup();
			}
		});
		
		layoutGameClub.btnAllClub.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(lsAllClub != null && lsAllClub.size() > 0){
					adapter.setListItem(lsAllClub);
					adapter.notifyDataSetChanged();
				}else getAllGroup();
			}
		});
		
		layoutGameClub.btnAddClub.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// CreateClub gets the same dialog, so its content replaces this screen's.
				CreateClub createClub = new CreateClub(context, dialog);
				createClub.showDialog();
			}
		});
		
		// The grid shows whichever list the adapter currently holds; the constructor's requests
		// swap it later via setListItem.
		layoutGameClub.gridClub.setAdapter(adapter);
	}
	
	/**
	 * Restores the Home login layout and its cancel listener; clearing the key listener stops
	 * later back presses from reaching this screen's handler.
	 */
	private void keyBack(){
		Home.type_page = 0;
		dialog.setContentView(Home.layoutLogin.layout);
		dialog.setOnCancelListener(Home.home);
		dialog.setOnKeyListener(null);
	}
	
	/**
	 * Returns the static layout shared by all instances, not one owned by this object.
	 */
	public GameClubLayout getLoginLayout(){
		return layoutGameClub;
	}
	
	/**
	 * Every callback only logs; none changes the club lists or the UI.
	 */
	OnNewPermissionsListener onNewPermissionsListener = new OnNewPermissionsListener() {

		@Override
		public void onSuccess(String accessToken) {
			ALog.d("onSuccess", accessToken.toString() + " " + SimpleFacebook.getInstance().getSession().toString());
		}

		@Override
		public void onThinking() {
		}

		@Override
		public void onFail(String reason) {
			ALog.d("onFail", reason);
		}

		@Override
		public void onException(Throwable throwable) {
			ALog.d("onException", throwable.toString());
		}

		@Override
		public void onNotAcceptingPermissions(Permission.Type type) {
			ALog.d("onNotAcceptingPermissions", type.toString());
		}
	};
	
	/**
	 * Sends a Graph GET for the groups of the stored Facebook id. Any exception while building or
	 * sending the request is swallowed, leaving the lists as they were.
	 */
	public void getAllGroup(){
		try{
			String graphPath = String.format("/%s/groups", VTCid.getInstance().getEnhanceModel().getFacebookId());
			Request request = new Request(
					SimpleFacebook.getInstance().getSession(), graphPath,
					null, HttpMethod.GET, new Request.Callback() {
						@Override
						public void onCompleted(Response response) {
							try{
								dialogWaitting.dismiss();
							}catch(Exception e){};
							try {
								// The list is cleared before parsing, so a JSON error partway
								// through leaves only the entries read so far.
								if(lsAllClub == null) lsAllClub = new ArrayList<ItemClub>();
								else lsAllClub.removeAll(lsAllClub);
								
								// A null raw body means the request failed; lsAllClub then stays
								// empty and getMyGroup is never started.
								if(response.getRawResponse() != null){
									JSONArray jArray = new JSONObject(response.getRawResponse()).getJSONArray("data");
									for (int i = 0; i < jArray.length(); i++) {
										JSONObject jChild = jArray.getJSONObject(i);
										
										ItemClub item = new ItemClub();
										item.setId(jChild.getString("id"));
										item.setName(jChild.getString("name"));
										// Every entry gets the same fixed icon address, which the
										// adapter loads with Picasso.
										item.setUrlIcon("https://fbstatic-a.akamaihd.net/rsrc.php/v2/y0/r/XCrOg4YmGg4.png");
										lsAllClub.add(item);
									}
									// Chained here so getMyGroup only runs after lsAllClub is
									// filled, since it matches against that list. Example: all
									// groups A, B, C and my groups B, D give lsMyClub [B], with B
									// marked joined.
									getMyGroup();
								}else {
									ALog.d("response get all groups bang null", "");
								}
								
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
	 * Fetches the current user's groups and keeps only those found in lsAllClub, reusing their
	 * objects, then shows the result.
	 */
	public void getMyGroup(){
		Session session = SimpleFacebook.getInstance().getSession();
		
		try{
			String graphPath = "/me/groups";
			Request request = new Request(
					session, graphPath,
					null, HttpMethod.GET, new Request.Callback() {
						@Override
						public void onCompleted(Response response) {
							try{
								dialogWaitting.dismiss();
							}catch(Exception e){};
					        Log.d("social button2", response.toString());
					        Log.d("session facebook", SimpleFacebook.getInstance().getSession().toString());
					        // An error is only logged; the null-body check below decides whether
					        // anything changes.
					        if(response.getError() != null) Log.e("error get groups", response.getError().toString());
							// A failed request has no raw body and leaves the "my" list as it was.
							if(response.getRawResponse() == null) return;
							if(lsMyClub == null) lsMyClub = new ArrayList<ItemClub>();
							else lsMyClub.removeAll(lsMyClub);
							
							try {
								JSONArray jArray = new JSONObject(response.getRawResponse()).getJSONArray("data");
								for (int i = 0; i < jArray.length(); i++) {
									JSONObject jChild = jArray.getJSONObject(i);
									
									ItemClub item = new ItemClub();
									item.setId(jChild.getString("id"));
									item.setName(jChild.getString("name"));
									// The administrator field is optional; when missing or null,
									// the ItemClub keeps its default admin value.
									if(!jChild.isNull("administrator")){
										item.setAdmin(jChild.getBoolean("administrator"));
									}
									item.setUrlIcon("https://fbstatic-a.akamaihd.net/rsrc.php/v2/y0/r/XCrOg4YmGg4.png");
									// only groups also present in the full list are kept as "my" groups
									for(int y = 0; y<lsAllClub.size(); y++){
										ItemClub it = lsAllClub.get(y);
										// Ids are compared ignoring case, and the first match ends
										// the search, so one entry is added at most once per
										// returned group.
										if(it.getId().equalsIgnoreCase(item.getId())){
											// The flags go on the lsAllClub object itself, which
											// is then added, so both lists share that instance.
											it.setJoin(true);
											it.setAdmin(item.isAdmin());
											lsMyClub.add(it);
											break;
										}
									}
								}
								
								// setListItem also selects the first entry when none is selected
								// yet.
								adapter.setListItem(lsMyClub);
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
	 * Opens the game_group_create web dialog with a name numbered from the current full list, e.g.
	 * 3 known clubs give "Club 4", and open privacy. On success it toasts the returned name and
	 * reloads all groups, which in turn reloads my groups.
	 */
	public void createGroup(){
		Bundle params = new Bundle();
		params.putString("name", "Club " + (lsAllClub.size() + 1));
		params.putString("description", "Hội những người mê Game Online");
		params.putString("privacy", "open");
		
		WebDialog feedDialog = (new WebDialog.Builder(context,
			    SimpleFacebook.getInstance().getSession(), "game_group_create", params))
			    .setOnCompleteListener(new WebDialog.OnCompleteListener() {
			        public void onComplete(Bundle values, FacebookException error) {
			    		// Runs whichever way the web dialog ends, so the wait dialog is closed on
			    		// both branches.
			    		dialogWaitting.dismiss();
			            // Any error counts as failure; only a null error goes to the success branch.
			            if (error != null) {
			                Toast.makeText(context, "User canceled by closing dialog or canceling.", Toast.LENGTH_SHORT).show();
			            } else {
			                // Reads the name from the result bundle, falling back to an empty
			                // string when it is absent.
			                final String postId = values.getString("name","");
			                Toast.makeText(context, "group created: " + postId, Toast.LENGTH_SHORT).show();
			                getAllGroup();
			            }
			        }
			    })
			    .build();
		feedDialog.show();
	}
	
	/**
	 * Sends a Graph DELETE for the selected club under the stored Facebook id, then refreshes my
	 * groups whatever the response holds; without a selection nothing is sent.
	 */
	public void deleteGroup(){
		if(itemSelect != null){
			String graphPath = String.format("/%s/groups/%s", VTCid.getInstance().getEnhanceModel().getFacebookId(), itemSelect.getId());
			
			Request request = new Request(
					SimpleFacebook.getInstance().getSession(), graphPath,
					null, HttpMethod.DELETE, new Request.Callback() {
						@Override
						public void onCompleted(Response response) {
							getMyGroup();
			}
			});request.executeAsync();
		}
	}

    /**
     * Builds one row per club with an icon and a name button; rows are recycled through
     * convertView, so their child order must stay fixed.
     */
    public class ClubsAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<ItemClub> lsItem = null;

        /**
         * If no entry is selected and the list is not empty, the first one is marked selected;
         * e.g. three unselected clubs leave the first selected, while an already selected second
         * one leaves all unchanged. The reference is kept, not copied.
         */
        public void setListItem(ArrayList<ItemClub> item){
        	boolean flag = false;
        	for(ItemClub it : item){
        		if(it.isSelect()){
        			flag = true;
        		}
        	}
        	if(!flag && item.size() > 0){
        		item.get(0).setSelect(true);
        	}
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

        /**
         * Returns the position itself, not the ItemClub.
         */
        public Object getItem(int position) {
        	return position;
        }

        public long getItemId(int position) {
        	return position;
        }

        /**
         * Builds the row tree only when no recycled view is given, then binds the club's name,
         * click handler and icon on every call.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
        	final LinearLayout holderView;
            if (convertView == null) {
            	
            	holderView = new LinearLayout(context);
            	holderView.setOrientation(LinearLayout.VERTICAL);
            	
            	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            			LinearLayout.LayoutParams.MATCH_PARENT, 
            			VTCidStyle.dpToPixel(45, context)
            			);
            	
            	LinearLayout child_frame = new LinearLayout(context);
            	child_frame.setGravity(Gravity.CENTER);
            	child_frame.setOrientation(LinearLayout.HORIZONTAL);
            	// Each row frame draws the shared input background image behind icon and name.
            	child_frame.setBackgroundDrawable(ImgBgr_input.img);
            	
            	// The lookup below casts this child to Button, so it relies on createButton
            	// returning a Button instance.
            	TextView txtInPurchase = VTCidStyle.createButton( 
            			context, 
            			VTCidStyle.COLOR_BUTTON_BLUE, 
            			VTCidStyle.COLOR_BLACK);
            	
            	
            	txtInPurchase.setLayoutParams(params);
            	txtInPurchase.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            	txtInPurchase.setBackgroundColor(Color.TRANSPARENT);
            	txtInPurchase.setTextSize(16);
            	
            	// A 35dp icon box with 5dp left and 2dp right margins, holding a 25dp image.
            	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
            			VTCidStyle.dpToPixel(35, context), 
            			VTCidStyle.dpToPixel(35, context)
            			);
            	params1.setMargins(
            			VTCidStyle.dpToPixel(5, context), 
            			VTCidStyle.dpToPixel(0, context), 
            			VTCidStyle.dpToPixel(2, context), 
            			0);
            	
            	LinearLayout layout_form = new LinearLayout(context);
            	layout_form.setLayoutParams(params1);
            	layout_form.setGravity(Gravity.CENTER);
            	layout_form.setOrientation(LinearLayout.VERTICAL);
            	
            	ImageView imgIcon = new ImageView(context);
            	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
            			VTCidStyle.dpToPixel(25, context), 
            			VTCidStyle.dpToPixel(25, context)
            			);
            	imgIcon.setLayoutParams(params2);
            	
            	layout_form.addView(imgIcon);
            	
            	child_frame.addView(layout_form);
            	child_frame.addView(txtInPurchase);
            	
            	holderView.addView(child_frame);
            } else {
            	holderView = (LinearLayout) convertView;
            }

            // getCount bounds position to the list size, so this lookup stays in range.
            final ItemClub itemFriend = lsItem.get(position);
            // row layout: holderView > child_frame > (layout_form > icon, name button)
            ImageView imgIcon = (ImageView) ((LinearLayout) (((LinearLayout)holderView.getChildAt(0))).getChildAt(0)).getChildAt(0);
            
            // Child 1 of the frame is the name button, after the icon box at child 0.
            final TextView txtName =  (Button) ((LinearLayout) holderView.getChildAt(0)).getChildAt(1);
            txtName.setText(itemFriend.getName());
            
            // Set on every bind so a recycled row opens the club it now shows, not the one it was
            // built for.
            txtName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GameClubDetail gameClubDetail = new GameClubDetail(context, dialog, itemFriend);
					itemFriend.setSelect(true);
					for(int i=0; i<lsAllClub.size(); i++){
						lsAllClub.get(i).setSelect(false);
					}
					
					// Set again because the loop above cleared every entry of lsAllClub, and this
					// item, from either list, is one of those objects.
					itemFriend.setSelect(true);
					
					gameClubDetail.showDialog();
					
				}
			});
            // The stored bitmap is shown first; Picasso then shows the logo placeholder and swaps
            // in the loaded icon.
            imgIcon.setImageBitmap(itemFriend.getBitmap());
            Picasso.with(context).load(itemFriend.getUrlIcon()).placeholder(ImgVtcLogo.img).into(imgIcon);
            return holderView;
        }
    }

	/**
	 * Shares keyBack with the dialog's back-key listener, so both paths restore the same login
	 * screen.
	 */
	@Override
	public void onPressKeyBack(int state) {
		keyBack();	
	}
}
