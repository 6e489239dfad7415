/*
 * Shows a club-creation form in a dialog, checks that the name and description are not empty, then
 * opens a Facebook "game_group_create" web dialog carrying the name, description and chosen
 * privacy. CreateClubLayout builds the views, and this class attaches every listener to them in
 * showDialog. A progress dialog is stored in dialogWaitting when Create is pressed and dismissed
 * by the web dialog's completion callback, so createGroup expects it to be set first. Back
 * handling swaps the dialog's content to GameClub.layoutGameClub.layout and clears the listeners
 * set here.
 */
package com.dravibex.gmo.lib.club;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.widget.WebDialog;
import com.facebook.widget.WebDialog.OnCompleteListener;
import com.dravibex.fb.SimpleFacebook;
import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.home.Home;

public class CreateClub implements IKeyBack {
	public Context context;
	public Dialog dialog, dialogWaitting;

	private CreateClubLayout layoutCrateLayout;

	public CreateClub(Context context, Dialog dialog) {
		this.dialog = dialog;
		this.context = context;
		// Must come after both assignments, because CreateClubLayout reads context and dialog from
		// this instance while building its header.
		layoutCrateLayout = new CreateClubLayout(this);
	}

	public void showDialog() {
		Home.type_page = 1;
		// A dialog passed to the constructor is reused and only its content is replaced; otherwise
		// a new untitled dialog is made.
		if (dialog == null) {
			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		dialog.setContentView(layoutCrateLayout.layout);

		// Back restores the club page, removes this listener so later key presses get default
		// handling, and returns true to consume the event; other keys return false and pass
		// through.
		dialog.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				boolean result = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					Home.type_page = 0;
					dialog.setContentView(GameClub.layoutGameClub.layout);
					dialog.setOnCancelListener(Home.home);
					dialog.setOnKeyListener(null);
					result = true;
				}
				return result;
			}
		});

		// Open is the default choice each time the form is shown.
		layoutCrateLayout.radOpen.setChecked(true);
		// The two buttons are not in a RadioGroup, so this pair of listeners keeps exactly one
		// checked. Checking Open sets Private false; Private's listener then sets Open true, which
		// is already true, so no further change fires and the loop stops.
		layoutCrateLayout.radOpen.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					layoutCrateLayout.radPrivate.setChecked(false);
				} else {
					layoutCrateLayout.radPrivate.setChecked(true);
				}
			}
		});

		layoutCrateLayout.radPrivate.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					layoutCrateLayout.radOpen.setChecked(false);
				} else {
					layoutCrateLayout.radOpen.setChecked(true);
				}
			}
		});

		layoutCrateLayout.btnCreate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only length is tested, so a name of spaces passes; the name is checked before
				// the description, and just the first missing field is reported.
				if (layoutCrateLayout.txtNameClub.getText().toString().length() <= 0) {
					Toast.makeText(context, "Bạn vui lòng nhập Tên Club", Toast.LENGTH_SHORT).show();
				} else if (layoutCrateLayout.txtDesClub.getText().toString().length() <= 0) {
					Toast.makeText(context, "Bạn vui lòng nhập Mô tả Club", Toast.LENGTH_SHORT).show();
				} else {
					// Indeterminate and kept in a field so the completion callback can dismiss it.
					dialogWaitting = ProgressDialog.show(context, "", "Vui lòng đợi trong giây lát!", true);
					createGroup();
				}
			}
		});
	}

	public void feedMessage() {
		Bundle params = new Bundle();
		params.putString("message", "This is a test message");
		// Posts a fixed message to the feed edge of the given path and dismisses the progress
		// dialog whatever the response.
		Request request = new Request(SimpleFacebook.getInstance().getSession(), "/" + "YOUR_GROUP_ID" + "/feed", params, HttpMethod.POST, new Request.Callback() {
			public void onCompleted(Response response) {
				dialogWaitting.dismiss();
			}
		});
		request.executeAsync();
	}

	public void createGroup() {
		Bundle params = new Bundle();
		params.putString("name", layoutCrateLayout.txtNameClub.getText().toString());
		params.putString("description", layoutCrateLayout.txtDesClub.getText().toString());
		// Open maps to "open" and Private to "closed"; "private" is kept only if neither button is
		// checked.
		String privacy = "private";
		if (layoutCrateLayout.radOpen.isChecked()) privacy = "open";
		if (layoutCrateLayout.radPrivate.isChecked()) privacy = "closed";
		params.putString("privacy", privacy);

		// This local dialog is the Facebook web dialog and hides the form dialog field within this
		// method.
		WebDialog dialog = new WebDialog.Builder(context, SimpleFacebook.getInstance().getSession(), "game_group_create", params).setOnCompleteListener(new OnCompleteListener() {

			@Override
			public void onComplete(Bundle values, FacebookException error) {
				// Dismissed before the outcome is checked, so it closes on both success and error.
				dialogWaitting.dismiss();
				// Every error shares one message; only a null error reports success.
				if (error != null) {
					Toast.makeText(context, "User canceled by closing dialog or canceling.", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, "Tạo Club thành công", Toast.LENGTH_SHORT).show();
				}
			}
		}).build();
		dialog.show();
	}

	@Override
	public void onPressKeyBack(int type) {
		// Unlike the key listener, this sets type_page to 1 and clears the cancel listener instead
		// of setting it to Home.home.
		Home.type_page = 1;
		dialog.setContentView(GameClub.layoutGameClub.layout);
		dialog.setOnCancelListener(null);
		dialog.setOnKeyListener(null);
	}

}
