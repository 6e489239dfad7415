/*
 * Builds the invite screen's view tree in code and exposes the widgets callers need through public
 * fields. From top to bottom, the vertical root holds a header with a centred logo and a search
 * row with a name input. Below those come a weighted area holding the one-column friend grid, and
 * a dark footer with a select-all checkbox and an invite button. No listeners or adapter are set
 * here; the owner attaches them to these fields after construction.
 */
package com.pelleren.vtcid.lib.openid;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.images.ImageResources;
import com.pelleren.vtcid.lib.images.SearchButtonImage;
import com.pelleren.vtcid.theme.BrandColors;

public final class InviteLayout {

	/**
	 * rootLayout is the view to install; every other field is a descendant of it and is assigned
	 * only by the constructor.
	 */
	public LinearLayout rootLayout;
	public EditText nameInput;
	public GridView friendGrid;
	public Button searchButton;
	public CheckBox selectAllBox;
	public Button inviteButton;

	public InviteLayout(Context ctx) {
		this.rootLayout = new LinearLayout(ctx);
		this.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this.rootLayout.setOrientation(LinearLayout.VERTICAL);
		this.rootLayout.setBackgroundColor(VTCidStyle.colorWhite);

		RelativeLayout header = VtcUiHelper.createHeaderLayout(ctx);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(VtcUiHelper.dpToPx(120, ctx), VtcUiHelper.dpToPx(40, ctx));
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The logo is sized 120 by 40dp by the params set next and centred in the header by the
		// CENTER_IN_PARENT rule.
		ImageView logo = VtcUiHelper.createCenteredImageView(ctx, ImageResources.logo, -1, -1);
		logo.setLayoutParams(lp);
		header.addView(logo);

		this.rootLayout.addView(header);
		
		RelativeLayout subLayout = new RelativeLayout(ctx);
		subLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		this.searchButton = new Button(ctx);
		// The fixed id lets the name input be placed relative to the button, so it must be unique
		// among subLayout's children for the LEFT_OF and ALIGN_BASELINE rules to resolve.
		this.searchButton.setId(4132);
		
		RelativeLayout.LayoutParams searchButtonParams = new RelativeLayout.LayoutParams(VtcUiHelper.dpToPx(40, ctx),
				VtcUiHelper.dpToPx(40, ctx));
		// The search button sits 40dp square at the row's right edge, and the input fills the
		// width left of it.
		searchButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		this.searchButton.setLayoutParams(searchButtonParams);
		this.searchButton.setBackgroundDrawable(SearchButtonImage.drawable);
		this.searchButton.setTextSize(14);
		
		RelativeLayout.LayoutParams nameInputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		nameInputParams.addRule(RelativeLayout.LEFT_OF, this.searchButton.getId());
		nameInputParams.addRule(RelativeLayout.ALIGN_BASELINE, this.searchButton.getId());
		
		int hintColor = VTCidStyle.colorBorderGray;

		LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		vParams.gravity = Gravity.CENTER;

		this.nameInput = new EditText(ctx);
		this.nameInput.setLayoutParams(vParams);
		this.nameInput.setHint("Nhập tên");
		this.nameInput.setHintTextColor(hintColor);
		this.nameInput.setBackgroundColor(BrandColors.lightGrayColor);
		// This replaces the LinearLayout params set just above; a RelativeLayout child needs
		// RelativeLayout params for its LEFT_OF and baseline rules to take effect.
		this.nameInput.setLayoutParams(nameInputParams);
		this.nameInput.setTextColor(Color.BLACK);
		
		
		subLayout.addView(this.searchButton);
		subLayout.addView(this.nameInput);
		
		this.rootLayout.addView(subLayout);

		LinearLayout wrapLayout = new LinearLayout(ctx);
		wrapLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
		wrapLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		wrapLayout.setOrientation(LinearLayout.VERTICAL);

		this.rootLayout.addView(wrapLayout);

		LinearLayout innerLayout = new LinearLayout(ctx);
		innerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		innerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		innerLayout.setOrientation(LinearLayout.VERTICAL);

		wrapLayout.addView(innerLayout);

		LinearLayout innerLayout2 = new LinearLayout(ctx);
		innerLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		innerLayout2.setOrientation(LinearLayout.VERTICAL);

		innerLayout.addView(innerLayout2);

		LinearLayout borderLayout = new LinearLayout(ctx);
		borderLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		borderLayout.setBackgroundColor(VTCidStyle.colorBorderGray);

		innerLayout2.addView(borderLayout);

		// A single column makes each friend row span the full grid width, so the grid reads as a
		// vertical list.
		this.friendGrid = new GridView(ctx);
		vParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.friendGrid.setGravity(Gravity.CENTER);
		this.friendGrid.setHorizontalSpacing(VTCidStyle.dpToPx(8, ctx));
		this.friendGrid.setNumColumns(1);
		this.friendGrid.setLayoutParams(vParams);

		borderLayout.addView(this.friendGrid);

		LinearLayout footerLayout = new LinearLayout(ctx);

		RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		footerLayout.setGravity(Gravity.LEFT);
		footerLayout.setOrientation(LinearLayout.HORIZONTAL);
		footerLayout.setLayoutParams(footerParams);
		footerLayout.setBackgroundColor(VTCidStyle.colorDarkGray);

		this.rootLayout.addView(footerLayout);

		// Both footer widgets share one params object with weight 1, so they split the footer's
		// spare width equally.
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

		this.selectAllBox = new CheckBox(ctx);
		this.selectAllBox.setTextColor(VTCidStyle.colorWhite);
		this.selectAllBox.setGravity(Gravity.LEFT);
		this.selectAllBox.setText("Chọn tất cả");
		// Select-all starts checked, and because no listener is attached yet, this setChecked
		// triggers no SelectAllListener call.
		this.selectAllBox.setChecked(true);
		this.selectAllBox.setLayoutParams(buttonParams);

		footerLayout.addView(this.selectAllBox);

		this.inviteButton = VTCidStyle.createStyledButton(ctx, VTCidStyle.colorPrimary, VTCidStyle.colorWhite);
		this.inviteButton.setLayoutParams(buttonParams);
		this.inviteButton.setText("Mời bạn");
		this.inviteButton.setTextSize(14);

		footerLayout.addView(this.inviteButton);
	}
}
