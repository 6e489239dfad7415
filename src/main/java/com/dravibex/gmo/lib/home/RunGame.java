/*
 * Shows a confirmation screen for launching another app inside a dialog, then returns the dialog
 * to the Home login screen. showDialog swaps in the RunGameLayout view and sets Home.type_page to
 * 1. backHome is reached from accept, cancel, the back key or onPressKeyBack, and restores
 * Home.layoutLogin, the Home.home cancel listener and type_page 0.
 */
package com.dravibex.gmo.lib.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.util.Util;

public class RunGame implements IKeyBack {
	private RunGameLayout layoutRunGame;
	public Context context;
	public Dialog dialog;
	private String pckName = "";
	
	public RunGame(Context context, Dialog dialog, String appName, String pckName){
		this.context = context;
		this.dialog = dialog;
		this.pckName = pckName;
		this.layoutRunGame = new RunGameLayout(this.context, appName);
	}
	
	public void showDialog() {
		Home.type_page = 1;
		// A new untitled dialog is created only when none was given; a dialog passed in is reused
		// as it is.
		if(this.dialog == null){
			this.dialog = new Dialog(this.context);
			this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		this.dialog.setContentView(this.layoutRunGame.layout);
		this.dialog.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				boolean back = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					RunGame.this.backHome();
					back = true;
				}
				return back;
			}
		});
		
		this.layoutRunGame.btnAccept.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The context must be an Activity, or this cast throws ClassCastException. The
				// package name given at construction is what gets opened.
				Util.openAPK((Activity) RunGame.this.context, RunGame.this.pckName);
				RunGame.this.backHome();
			}
		});
		this.layoutRunGame.btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				RunGame.this.backHome();
			}
		});
	}
	
	private void backHome(){
		Home.type_page = 0;
		this.dialog.setContentView(Home.layoutLogin.layout);
		this.dialog.setOnCancelListener(Home.home);
		// The key listener is cleared so that the back handling set in showDialog no longer
		// applies on the home screen.
		this.dialog.setOnKeyListener(null);
	}

	@Override
	public void onPressKeyBack(int type) {
		backHome();
	}

}
