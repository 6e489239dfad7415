/*
 * Builds an alert view. A static helper turns a bare LinearLayout and a TextView into a framed
 * dialog with a title bar and a divider, and returns the inner body. The constructor uses that
 * helper, then adds a message and a single close button below the divider. Callers change the
 * title, message and button action through the public fields.
 */
package com.dravibex.gmo.lib.alert;

import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravibex.gmo.lib.common.VTCidStyle;

public class AlertLayout{
	public LinearLayout layout;
	public TextView lblTitle;
	public TextView lblContent;
	public Button btnConfirm;

	/**
	 * Styles the layout as an outer frame and nests a body inside it. It places lblTitle in a 50
	 * dp title bar followed by a 1 px divider, then returns the body so callers can add content
	 * below. lblTitle must not have a parent yet, because addView throws IllegalStateException for
	 * a child that already has one.
	 */
	public static LinearLayout formatLayoutDialog(LinearLayout layout, TextView lblTitle){
		Context mContext = layout.getContext();
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);//set layout vertical
		//set shape drawable (border and background
		ShapeDrawable unselectedPage = new ShapeDrawable(new RectShape());
		// Translucent dark fill for the outer frame. CornerPathEffect rounds the rectangle's
		// corners by 6 px when it is drawn.
		unselectedPage.getPaint().setColor(Color.parseColor("#303f3f3f"));
		unselectedPage.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		unselectedPage.getPaint().setPathEffect(new CornerPathEffect(6f));
		layout.setBackgroundDrawable(unselectedPage);

		//create layout content
		LinearLayout layoutBody = new LinearLayout(mContext);
		LinearLayout.LayoutParams paramsContent = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Margins of 6 dp on every side inset the body within the frame, so the frame shows as a 6
		// dp border around it.
		paramsContent.setMargins(VTCidStyle.dpToPixel(6,mContext),
				VTCidStyle.dpToPixel(6,mContext),
				VTCidStyle.dpToPixel(6,mContext),
				VTCidStyle.dpToPixel(6,mContext));
		layoutBody.setLayoutParams(paramsContent);
		layoutBody.setOrientation(LinearLayout.VERTICAL);

		//set shape drawable (border and background
		ShapeDrawable unselectedPage1 = new ShapeDrawable(new RectShape());
		unselectedPage1.getPaint().setColor(VTCidStyle.STYLE_BACKGROUND_COLOR);
		unselectedPage1.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		unselectedPage1.getPaint().setPathEffect(new CornerPathEffect(6f));
		layoutBody.setBackgroundDrawable(unselectedPage1);
		layout.addView(layoutBody);

		LinearLayout layoutTitle = new LinearLayout(mContext);
		LinearLayout.LayoutParams paramsLayoutTitle = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.MATCH_PARENT,
						VTCidStyle.dpToPixel(50,mContext));
		layoutTitle.setLayoutParams(paramsLayoutTitle);
		// Both gradient stops use the same colour, so the fill is flat. GradientDrawable is used
		// here for its per-corner radii.
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
				new int[]{VTCidStyle.STYLE_TITLE_COLOR,
				VTCidStyle.STYLE_TITLE_COLOR});
		gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		// Radii come in pairs, clockwise from the top left. The first two pairs round the top
		// corners by 6 px, and the zero pairs keep the bottom corners square where the bar meets
		// the body.
		gradientDrawable.setCornerRadii(new float[]{6.0f, 6.0f, 6.0f, 6.0f, 0, 0, 0, 0,});
		layoutTitle.setBackgroundDrawable(gradientDrawable);
		layoutBody.addView(layoutTitle);

		LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

		lblTitle.setLayoutParams(paramsTitle);
		lblTitle.setGravity(Gravity.CENTER);
		lblTitle.setTypeface(null, Typeface.BOLD);
		lblTitle.setTextColor(VTCidStyle.STYLE_TEXT_BUTTON_COLOR);
        lblTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		layoutTitle.addView(lblTitle);

		LinearLayout layoutHeaderLine = new LinearLayout(mContext);

		// The height of 1 is in pixels, not dp, so the divider stays one pixel thick at every
		// screen density. The 4 dp side margins keep it short of the body's edges.
		LinearLayout.LayoutParams paramsHeaderLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

		paramsHeaderLine.setMargins(VTCidStyle.dpToPixel(4, mContext), 0,
				VTCidStyle.dpToPixel(4, mContext), 0);

		layoutHeaderLine.setLayoutParams(paramsHeaderLine);

		layoutHeaderLine.setBackgroundColor(Color.parseColor("#c2c2c2"));
		layoutBody.addView(layoutHeaderLine);
		return layoutBody;
	}
	/*
	 * Constructer
	 */
	public AlertLayout(Context mContext){			
		/*
		 * create Layout
		 */
		
		layout = new LinearLayout(mContext);
		// The title view must exist before the helper call because the helper adds it to the title
		// bar. Its text can be set afterwards since it is the same object.
		lblTitle = new TextView(mContext);
		LinearLayout layoutBody = formatLayoutDialog(layout,lblTitle);
		lblTitle.setText("THÔNG BÁO");
		
		/*
		 * create content UI
		 */
		lblContent = new TextView(mContext);

		LinearLayout.LayoutParams paramsContent = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		paramsContent.setMargins(0,VTCidStyle.dpToPixel(10,mContext),
				0,VTCidStyle.dpToPixel(10,mContext));
		lblContent.setLayoutParams(paramsContent);
		lblContent.setGravity(Gravity.CENTER);
		// Default message saying the input is incomplete. Html.fromHtml lets any markup in this
		// text render as styling.
		lblContent.setText(Html.fromHtml("Bạn chưa nhập đầy đủ thông tin"));
		VTCidStyle.setTextView(lblContent);

		layoutBody.addView(lblContent);		
		
		/*
		 * Button Create UI
		 */
		LinearLayout layoutButton = new LinearLayout(mContext);
		// Centred horizontal row with 5 dp side margins and 10 dp vertical margins that holds the
		// single close button.
		LinearLayout.LayoutParams paramsLayoutButton = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		
		paramsLayoutButton.setMargins(VTCidStyle.dpToPixel(5,mContext),
				VTCidStyle.dpToPixel(10,mContext),
				VTCidStyle.dpToPixel(5,mContext),
				VTCidStyle.dpToPixel(10,mContext));
		
		layoutButton.setLayoutParams(paramsLayoutButton);
		layoutButton.setGravity(Gravity.CENTER);
		layoutButton.setOrientation(LinearLayout.HORIZONTAL);
		layoutBody.addView(layoutButton);
		
		// dong
		btnConfirm = VTCidStyle.createButton(mContext,130);
		btnConfirm.setText("Đóng");
		layoutButton.addView(btnConfirm);		
	}	
}
