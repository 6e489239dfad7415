/*
 * Builds the club-creation form as a view tree and exposes its inputs and button as public fields
 * for CreateClub to wire and read. A white vertical root holds a header made by VTCidStyle with
 * this form's title and the owning CreateClub as the back handler. A content column goes into the
 * frame returned by VTCidStyle.createContent. The column stacks a name row, a description row, two
 * side-by-side privacy buttons, a note and the Create button. The constructor needs a CreateClub
 * whose context and dialog are already assigned.
 */
package com.dravibex.gmo.lib.club;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.common.VTCidStyle;
import com.dravibex.gmo.lib.data.ImgBgr_input;
import com.dravibex.gmo.lib.data.ImgIc_mota_club;
import com.dravibex.gmo.lib.data.ImgIc_name_club;

public class CreateClubLayout {
	private Context context;

	public LinearLayout layout;

	public EditText txtNameClub, txtDesClub;
	public RadioButton radOpen, radPrivate;
	public Button btnCreate;

	public CreateClubLayout(IKeyBack me) {
		// Any other IKeyBack implementation makes this cast throw ClassCastException.
		CreateClub menu = (CreateClub) me;
		this.context = menu.context;
		layout = new LinearLayout(context);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(VTCidStyle.COLOR_WHITE);

		LinearLayout layoutLogo = VTCidStyle.createHeaderChild(context, menu.dialog, me, "Tạo Club");
		layout.addView(layoutLogo);

		LinearLayout layoutFrame = VTCidStyle.createContent(context, layout);

		LinearLayout layoutContent = new LinearLayout(context);
		LinearLayout.LayoutParams paramsContent = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Margins are 10 dp on the left and top and 5 dp on the right and bottom, converted to
		// pixels for the current screen.
		paramsContent.setMargins(VTCidStyle.dpToPixel(10, context), VTCidStyle.dpToPixel(10, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context));
		layoutContent.setLayoutParams(paramsContent);
		layoutContent.setOrientation(LinearLayout.VERTICAL);
		layoutContent.setBackgroundColor(VTCidStyle.COLOR_WHITE);
		layoutContent.setGravity(Gravity.CENTER);
		layoutFrame.addView(layoutContent);

		LinearLayout.LayoutParams paramsNote = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramsNote.setMargins(0, VTCidStyle.dpToPixel(5, context), 0, VTCidStyle.dpToPixel(5, context));

		// This one params object is shared by both icons, so changing it resizes both; each icon
		// is 35 by 27 dp with 5 dp on every side.
		LinearLayout.LayoutParams paramsIcon = new LinearLayout.LayoutParams(VTCidStyle.dpToPixel(35, context), VTCidStyle.dpToPixel(27, context));
		paramsIcon.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context));

		// Shared by both text fields; matching the parent width inside a horizontal row lets the
		// field take the space left after the fixed-width icon.
		LinearLayout.LayoutParams paramsEdit = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// club name input
		LinearLayout layoutUserName = new LinearLayout(context);
		// Each input row is 40 dp tall, with 5 dp side margins and 2 dp above and below.
		LinearLayout.LayoutParams paramUser = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, VTCidStyle.dpToPixel(40, context));
		paramUser.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context));
		layoutUserName.setLayoutParams(paramUser);
		layoutUserName.setBackgroundDrawable(ImgBgr_input.img);
		layoutUserName.setOrientation(LinearLayout.HORIZONTAL);
		layoutUserName.setGravity(Gravity.CENTER_HORIZONTAL);

		ImageView imgIconUserName = new ImageView(context);
		imgIconUserName.setLayoutParams(paramsIcon);
		imgIconUserName.setBackgroundDrawable(ImgIc_name_club.img);
		layoutUserName.addView(imgIconUserName);

		// setSingleLine is called here only for the name field, not for the description.
		txtNameClub = VTCidStyle.createEditText(context);
		txtNameClub.setLayoutParams(paramsEdit);
		txtNameClub.setTextColor(VTCidStyle.COLOR_BLACK);
		txtNameClub.setSingleLine();
		txtNameClub.setHint("Nhập tên Club");
		txtNameClub.setHintTextColor(VTCidStyle.COLOR_GRAY);
		layoutUserName.addView(txtNameClub);
		layoutContent.addView(layoutUserName);

		// club description input
		LinearLayout layoutDescription = new LinearLayout(context);
		LinearLayout.LayoutParams paramDes = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, VTCidStyle.dpToPixel(40, context));
		paramDes.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context));
		layoutDescription.setLayoutParams(paramDes);
		layoutDescription.setBackgroundDrawable(ImgBgr_input.img);
		layoutDescription.setOrientation(LinearLayout.HORIZONTAL);
		layoutDescription.setGravity(Gravity.CENTER_HORIZONTAL);

		ImageView iconDes = new ImageView(context);
		iconDes.setLayoutParams(paramsIcon);
		iconDes.setBackgroundDrawable(ImgIc_mota_club.img);
		layoutDescription.addView(iconDes);

		txtDesClub = VTCidStyle.createEditText(context);
		txtDesClub.setLayoutParams(paramsEdit);
		txtDesClub.setTextColor(VTCidStyle.COLOR_BLACK);
		txtDesClub.setHint("Mô tả Club");
		txtDesClub.setHintTextColor(VTCidStyle.COLOR_GRAY);
		layoutDescription.addView(txtDesClub);
		layoutContent.addView(layoutDescription);

		// open / private choice
		LinearLayout layoutPrivate = new LinearLayout(context);
		LinearLayout.LayoutParams paramPrivate = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, VTCidStyle.dpToPixel(40, context));
		paramPrivate.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(2, context));
		layoutPrivate.setLayoutParams(paramPrivate);
		layoutPrivate.setBackgroundColor(Color.TRANSPARENT);
		layoutPrivate.setOrientation(LinearLayout.HORIZONTAL);
		layoutPrivate.setGravity(Gravity.CENTER_HORIZONTAL);

		// Both buttons share this weight of 0.5 with a parent-matching width, which splits the row
		// in half. For a 300 px row, each button first asks for 300 px; the 300 px overflow is
		// shared by weight, so each ends at 150 px.
		LinearLayout.LayoutParams paramRad = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, VTCidStyle.dpToPixel(40, context), 0.5f);

		// The buttons sit in a plain LinearLayout, so nothing here makes them exclusive;
		// CreateClub's listeners do that.
		radOpen = new RadioButton(context);
		radOpen.setLayoutParams(paramRad);
		radOpen.setText("Công khai");
		radOpen.setTextColor(Color.BLACK);
		layoutPrivate.addView(radOpen);

		radPrivate = new RadioButton(context);
		radPrivate.setLayoutParams(paramRad);
		radPrivate.setText("Bí mật");
		radPrivate.setTextColor(Color.BLACK);
		layoutPrivate.addView(radPrivate);

		layoutContent.addView(layoutPrivate);

		TextView lblNote1 = VTCidStyle.createTextView(context);
		lblNote1.setLayoutParams(paramsNote);
		lblNote1.setPadding(VTCidStyle.dpToPixel(10, context), 0, VTCidStyle.dpToPixel(10, context), 0);
		lblNote1.setTextSize(16f);
		// Tells the user that a Facebook Group is created together with the club, matching the
		// group dialog CreateClub opens.
		lblNote1.setText("Một Facebook Group sẽ được tạo đồng thời với club của bạn");
		lblNote1.setTextColor(VTCidStyle.COLOR_BLACK);
		lblNote1.setTypeface(null, Typeface.BOLD);
		lblNote1.setGravity(Gravity.CENTER);
		layoutContent.addView(lblNote1);

		// The button is 150 by 45 dp, with a 20 dp bottom margin that leaves space below the form.
		LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(VTCidStyle.dpToPixel(150, context), VTCidStyle.dpToPixel(45, context));
		paramsButton.setMargins(VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(5, context), VTCidStyle.dpToPixel(20, context));

		btnCreate = VTCidStyle.createButton(context, VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
		btnCreate.setLayoutParams(paramsButton);
		// Only left padding is set, so the label is shifted 15 dp right.
		btnCreate.setPadding(VTCidStyle.dpToPixel(15, context), 0, 0, 0);
		btnCreate.setText("Tạo Club");
		layoutContent.addView(btnCreate);

	}
}
