/*
 * Builds, entirely in the constructor, the view tree for a home screen shown inside a dialog. A
 * header from VTCidStyle comes first, then three headed sections. The first two are rows of two
 * half-width tiles, each an 80dp image button above a caption: account info and club, then portal
 * and Vcoin. The third is a suggested-apps heading over a 150dp horizontal scroller whose inner
 * row is left empty. The containers and buttons are public fields so the owning code can attach
 * click listeners, change visibility or fill the scroller; nothing here sets listeners or reacts
 * to input.
 */
package com.dravibex.gmo.lib.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.common.VTCidStyle;
import com.dravibex.gmo.lib.data.ImgAccountInfo;
import com.dravibex.gmo.lib.data.ImgClub_gray;
import com.dravibex.gmo.lib.data.ImgPortal_gray;
import com.dravibex.gmo.lib.data.ImgVcoin;

public class HomeLayout {
	/**
	 * Root vertical container, white and filling its parent; the header is added to it directly
	 * and every section below goes through the content container built from it.
	 */
	public LinearLayout layout;
	public Button btnAppGame;
	public LinearLayout layoutListGame;
	
	/**
	 * Horizontal row that holds the account-info column and the club column side by side.
	 */
	public LinearLayout layoutSettingAccount;
	public LinearLayout layoutAccountInfo;
	public Button btnAccountInfo;
	public LinearLayout layoutClub;
	public Button btnClub;
	
	/**
	 * Horizontal row that holds the portal column and the Vcoin column side by side.
	 */
	public LinearLayout layoutEventVTC;
	public LinearLayout layoutEventPortal;
	public Button btnEventPortal;
	public LinearLayout layoutEventVcoin;
	public Button btnEventVcoin;
	
	/**
	 * Holds only the suggested-apps heading, and is sized to wrap it.
	 */
	public LinearLayout layoutAppGame;
	/**
	 * Innermost row of the horizontal scroller; it is created empty here, so any items shown in it
	 * must be added by code that holds this object.
	 */
	public LinearLayout lineScrollGame;
	
	/**
	 * Sections appear on screen in the order of the addView calls, so moving those calls moves the
	 * sections. The context is used both to create views and to convert dp sizes, while dialog and
	 * iKeyBack are only passed on to the header.
	 */
	public HomeLayout(Context context, final IKeyBack iKeyBack, Dialog dialog){
		this.layout = new LinearLayout(context);
		this.layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.layout.setOrientation(LinearLayout.VERTICAL);
		this.layout.setBackgroundColor(VTCidStyle.COLOR_WHITE);
		
		// The header gets the dialog, the back handler and the title text, and is added before the
		// content so it sits at the top.
		final LinearLayout layoutLogo = VTCidStyle.createHeaderChild(context, dialog, iKeyBack, "Social Button");
		this.layout.addView(layoutLogo);

		/* Content */
		LinearLayout layoutContent = VTCidStyle.createContent(context, this.layout);
		
		LinearLayout.LayoutParams paramicon = new LinearLayout.LayoutParams(VTCidStyle.dpToPixel(30, context), VTCidStyle.dpToPixel(30, context));
		paramicon.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		paramicon.setMargins(VTCidStyle.dpToPixel(10, context), 0, 0, 0);
		

		// One instance is shared by every heading and caption below (fixed 25dp height, 5dp top
		// gap), so changing it changes all of those labels at once.
		LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, VTCidStyle.dpToPixel(25, context));
		paramsLabel.setMargins(0, VTCidStyle.dpToPixel(5, context), 0, 0);
		
		LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,  VTCidStyle.dpToPixel(45, context));
		paramsButton.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context));
		
		// One instance is shared by all four image buttons. Because the width is MATCH_PARENT,
		// each button spans its half-width column minus the 5dp side margins.
		LinearLayout.LayoutParams paramsEvent = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,  VTCidStyle.dpToPixel(80, context));
		paramsEvent.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context));
		
		/* title setting account */
		TextView lblTitleSettingAccount = VTCidStyle.createTextView(context);
		lblTitleSettingAccount.setLayoutParams(paramsLabel);
		lblTitleSettingAccount.setText("Quản trị tài khoản");
		lblTitleSettingAccount.setPadding(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(0, context),VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(0, context));
		lblTitleSettingAccount.setTextColor(VTCidStyle.COLOR_BLUE);
		lblTitleSettingAccount.setTypeface(null, Typeface.BOLD);
		layoutContent.addView(lblTitleSettingAccount);
		
		/* Content setting */
		this.layoutSettingAccount = new LinearLayout(context);
		this.layoutSettingAccount.setGravity(Gravity.CENTER_HORIZONTAL);
		this.layoutSettingAccount.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.layoutSettingAccount.setOrientation(LinearLayout.HORIZONTAL);
		
		this.layoutAccountInfo = new LinearLayout(context);
		this.layoutAccountInfo.setGravity(Gravity.CENTER_HORIZONTAL);
		// Both columns are MATCH_PARENT with weight 0.5, so LinearLayout splits the negative
		// leftover space equally. In a 400px row each column gets 400 + 0.5 × (400 − 800) = 200px,
		// exactly half.
		this.layoutAccountInfo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		this.layoutAccountInfo.setOrientation(LinearLayout.VERTICAL);
		this.btnAccountInfo = VTCidStyle.createButton(context, VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
		this.btnAccountInfo.setLayoutParams(paramsEvent);
		// The image set here replaces the background the button received from createButton.
		this.btnAccountInfo.setBackgroundDrawable(ImgAccountInfo.img);
		this.btnAccountInfo.setPadding(VTCidStyle.dpToPixel(15, context), 0, 0, 0);
		
		TextView lblEventVTC = VTCidStyle.createTextView(context);
		lblEventVTC.setLayoutParams(paramsLabel);
		lblEventVTC.setText("Thông tin tài khoản");
		lblEventVTC.setPadding(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(0, context),VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(0, context));
		lblEventVTC.setTextColor(VTCidStyle.COLOR_BLACK);
		
		// The button is added before its caption, so in this vertical column the image sits above
		// the text.
		this.layoutAccountInfo.addView(this.btnAccountInfo);
		this.layoutAccountInfo.addView(lblEventVTC);
		
		this.layoutClub = new LinearLayout(context);
		this.layoutClub.setGravity(Gravity.CENTER_HORIZONTAL);
		this.layoutClub.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		this.layoutClub.setOrientation(LinearLayout.VERTICAL);
		
		TextView lblTitleClub = VTCidStyle.createTextView(context);
		lblTitleClub.setLayoutParams(paramsLabel);
		lblTitleClub.setText("Club");
		lblTitleClub.setPadding(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(0, context),VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(0, context));
		lblTitleClub.setTextColor(VTCidStyle.COLOR_BLACK);
		// Club uses the gray colour and gray image, as the portal tile does, while account info
		// and Vcoin use the blue style.
		this.btnClub = VTCidStyle.createButton(context, VTCidStyle.COLOR_GRAY, VTCidStyle.COLOR_WHITE);
		this.btnClub.setLayoutParams(paramsEvent);
		this.btnClub.setBackgroundDrawable(ImgClub_gray.img);
		this.btnClub.setPadding(VTCidStyle.dpToPixel(15, context), 0, 0, 0);
		this.layoutClub.addView(this.btnClub);
		this.layoutClub.addView(lblTitleClub);
		
		// The order of these two calls puts account info on the left and club on the right.
		this.layoutSettingAccount.addView(this.layoutAccountInfo);
		this.layoutSettingAccount.addView(this.layoutClub);
		layoutContent.addView(this.layoutSettingAccount);
		
		/* title event */
		TextView lblTitleEvent = VTCidStyle.createTextView(context);
		lblTitleEvent.setLayoutParams(paramsLabel);
		lblTitleEvent.setText("Sự Kiện");
		lblTitleEvent.setPadding(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(0, context),VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(0, context));
		lblTitleEvent.setTextColor(VTCidStyle.COLOR_BLUE);
		lblTitleEvent.setTypeface(null, Typeface.BOLD);
		layoutContent.addView(lblTitleEvent);
		/* Content */
		this.layoutEventVTC = new LinearLayout(context);
		this.layoutEventVTC.setGravity(Gravity.CENTER_HORIZONTAL);
		this.layoutEventVTC.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.layoutEventVTC.setOrientation(LinearLayout.HORIZONTAL);
		/* Portal */
		this.layoutEventPortal = new LinearLayout(context);
		this.layoutEventPortal.setGravity(Gravity.CENTER_HORIZONTAL);
		// Unlike the account columns, these are MATCH_PARENT in height too. Inside the
		// WRAP_CONTENT row that resolves to the row's measured height, so both event columns end
		// up equally tall.
		this.layoutEventPortal.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.5f));
		this.layoutEventPortal.setOrientation(LinearLayout.VERTICAL);
		this.btnEventPortal = VTCidStyle.createButton(context, VTCidStyle.COLOR_GRAY, VTCidStyle.COLOR_WHITE);
		this.btnEventPortal.setLayoutParams(paramsEvent);
		this.btnEventPortal.setBackgroundDrawable(ImgPortal_gray.img);
		TextView lblTitleEventPortal = VTCidStyle.createTextView(context);
		lblTitleEventPortal.setLayoutParams(paramsLabel);
		lblTitleEventPortal.setText("VTC Portal");
		lblTitleEventPortal.setPadding(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(0, context),VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(0, context));
		lblTitleEventPortal.setTextColor(VTCidStyle.COLOR_BLACK);
		this.layoutEventPortal.addView(this.btnEventPortal);
		this.layoutEventPortal.addView(lblTitleEventPortal);
		
		/* Vcoin event */
		this.layoutEventVcoin = new LinearLayout(context);
		this.layoutEventVcoin.setGravity(Gravity.CENTER_HORIZONTAL);
		this.layoutEventVcoin.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.5f));
		this.layoutEventVcoin.setOrientation(LinearLayout.VERTICAL);
		this.btnEventVcoin = VTCidStyle.createButton(context, VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
		this.btnEventVcoin.setLayoutParams(paramsEvent);
		this.btnEventVcoin.setBackgroundDrawable(ImgVcoin.img);
		TextView lblTitleEventVcoin = VTCidStyle.createTextView(context);
		lblTitleEventVcoin.setLayoutParams(paramsLabel);
		lblTitleEventVcoin.setText("Kiếm Vcoin");
		lblTitleEventVcoin.setPadding(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(0, context),VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(0, context));
		lblTitleEventVcoin.setTextColor(VTCidStyle.COLOR_BLACK);
		this.layoutEventVcoin.addView(this.btnEventVcoin);
		this.layoutEventVcoin.addView(lblTitleEventVcoin);
		// Portal is added first and Vcoin second, giving them the left and right positions.
		this.layoutEventVTC.addView(this.layoutEventPortal);
		this.layoutEventVTC.addView(this.layoutEventVcoin);
		layoutContent.addView(this.layoutEventVTC);
		
		/* title app game */
		this.layoutAppGame = new LinearLayout(context);
		this.layoutAppGame.setGravity(Gravity.CENTER_HORIZONTAL);
		this.layoutAppGame.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.layoutAppGame.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView lblAppGame = VTCidStyle.createTextView(context);
		lblAppGame.setLayoutParams(paramsLabel);
		lblAppGame.setText("Ứng dụng đề xuất");
		lblAppGame.setPadding(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(0, context),VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(0, context));
		lblAppGame.setTextColor(VTCidStyle.COLOR_BLUE);
		lblAppGame.setTypeface(null, Typeface.BOLD);
		this.layoutAppGame.addView(lblAppGame);
		
		layoutContent.addView(this.layoutAppGame);
		// The scroller has a fixed 150dp height and 5dp margins on every side. It is the last view
		// added to the content, so it sits at the bottom.
		HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
		LinearLayout.LayoutParams paramHorizol = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, VTCidStyle.dpToPixel(150, context));
		paramHorizol.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context));
		horizontalScrollView.setLayoutParams(paramHorizol);
		// Fill viewport stretches scrollChild to at least the scroller's width when its items are
		// narrower, so the centering gravity below can take effect. Once the items are wider than
		// the visible area, the row scrolls instead.
		horizontalScrollView.setFillViewport(true);
		horizontalScrollView.setHorizontalScrollBarEnabled(false);
		horizontalScrollView.setVerticalScrollBarEnabled(false);
		
		// A HorizontalScrollView accepts a single direct child, so items go into lineScrollGame
		// inside this row rather than into the scroller itself.
		LinearLayout scrollChild = new LinearLayout(context);
		LinearLayout.LayoutParams paramscrollView = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		paramscrollView.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(0, context));
		scrollChild.setLayoutParams(paramscrollView);
		// The 120dp minimum keeps the row visible inside the 150dp scroller even when it has no
		// items.
		scrollChild.setMinimumHeight(VTCidStyle.dpToPixel(120, context));
		scrollChild.setGravity(Gravity.CENTER_HORIZONTAL);
		scrollChild.setOrientation(LinearLayout.HORIZONTAL);
		horizontalScrollView.addView(scrollChild);
		
		this.lineScrollGame = new LinearLayout(context);
		// Left and vertically centered gravity makes added items start from the left edge of the
		// row.
		this.lineScrollGame.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		this.lineScrollGame.setBackgroundColor(Color.TRANSPARENT);
		this.lineScrollGame.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.lineScrollGame.setMinimumHeight(VTCidStyle.dpToPixel(120, context));
		
		scrollChild.addView(this.lineScrollGame);
		
		layoutContent.addView(horizontalScrollView);
	
	}
}
