/*
 * Shows the account update layout in a dialog and puts the login layout back when Back is pressed.
 * showDialog sets Home.type_page to 1 and installs a key listener that resets it to 0, restores
 * Home.layoutLogin, returns cancel handling to Home.home and removes itself.
 */
package com.dravibex.gmo.lib.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Window;

import com.dravibex.gmo.lib.home.Home;

public class UpdateAccountInfo
{
	private Context context;
	private UpdateAccountInfoLayout layoutAccountInfo; 
	private Dialog dialog;
	
	/**
	 * The layout is built eagerly here, before any dialog exists.
	 */
	public UpdateAccountInfo(Context context, Dialog dialog)
	{
		this.context = context;		
		layoutAccountInfo = new UpdateAccountInfoLayout(this.context);		
		this.dialog = dialog;
	}	
	
	public void showDialog()
	{	
		Home.type_page = 1;
		// A new untitled dialog is created and shown only if none was passed in; a supplied dialog
		// is reused as is.
		if (dialog == null)
		{
			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	
			dialog.show();
		}		
		dialog.setContentView(layoutAccountInfo.layout);	
		
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) 
			{
				boolean result = false;		
				if (keyCode == KeyEvent.KEYCODE_BACK) 
				{
					// Because the listener removes itself, it acts on only one Back press; later
					// keys get the dialog's default handling.
					Home.type_page = 0;
					
					dialog.setContentView(Home.layoutLogin.layout);
 					dialog.setOnCancelListener(Home.home);
 					dialog.setOnKeyListener(null);
 					result = true;		               									
				}
				return result;
			}
		}  );	
	}
	
	public UpdateAccountInfoLayout getLoginLayout()
	{
		return layoutAccountInfo;
	}
}
