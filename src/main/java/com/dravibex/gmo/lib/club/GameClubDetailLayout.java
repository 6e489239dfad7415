/*
 * Builds, entirely in the constructor, the view tree for one club's detail screen: a header row,
 * then a content container holding a fixed-height single-column member grid, a note label and a
 * full-width action button. Nothing is loaded or wired here; the caller reads the public fields
 * afterwards to give gridMembers an adapter, attach listeners to btnJoinOrDelete and place layout
 * on screen. Every size goes through VTCidStyle.dpToPixel, so it scales with screen density.
 */
package com.dravibex.gmo.lib.club;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.common.VTCidStyle;

public class GameClubDetailLayout {
    public LinearLayout layout;
    public LinearLayout layoutTab;
    public LinearLayout layoutGrid;
    public GridView gridMembers;
    public Button btnJoinOrDelete;
    /**
     * keyback must be a GameClubDetail, because its dialog field is read for the header; any other
     * IKeyBack implementation makes that cast throw ClassCastException before the header is built.
     */
    public GameClubDetailLayout(Context context, IKeyBack keyback, String title) {
        this.layout = new LinearLayout(context);
        this.layout.setLayoutParams( new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.layout.setOrientation(LinearLayout.VERTICAL);
        this.layout.setBackgroundColor(VTCidStyle.COLOR_WHITE);

        // The header gets both the dialog and keyback, so back handling from the header is routed
        // through the same GameClubDetail.
        LinearLayout layoutLogo = VTCidStyle.createHeaderChild(context, ((GameClubDetail)keyback).dialog, keyback, title);
        // logo
        this.layout.addView(layoutLogo);

        // Every later child goes into this returned container rather than straight into layout, so
        // the content order is grid, note, then button.
        LinearLayout layoutContent = VTCidStyle.createContentSocialBtn(context, layout);
        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, VTCidStyle.dpToPixel(45, context), 0.5f);
        paramsButton.setMargins(
                VTCidStyle.dpToPixel(0, context),
                VTCidStyle.dpToPixel(0, context),
                VTCidStyle.dpToPixel(0, context),
                VTCidStyle.dpToPixel(0, context));
        

        layoutTab = new LinearLayout(context);
        layoutTab.setGravity(Gravity.CENTER);

        // The grid's wrapper has a fixed 300dp height with 2dp above and 5dp below, so a long
        // member list scrolls inside the GridView instead of pushing the note and button down.
        layoutGrid = new LinearLayout(context);
        LinearLayout.LayoutParams paramGrid = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                VTCidStyle.dpToPixel(300, context));
        paramGrid.setMargins(0, VTCidStyle.dpToPixel(2, context), 0, VTCidStyle.dpToPixel(5, context));
        layoutGrid.setLayoutParams(paramGrid);
        layoutGrid.setOrientation(LinearLayout.HORIZONTAL);
        gridMembers = new GridView(context);
        LinearLayout.LayoutParams gv_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        gridMembers.setHorizontalSpacing(VTCidStyle.dpToPixel(8, context));
        // One column makes the grid a vertical list of member rows; its WRAP_CONTENT height is
        // still bounded by the 300dp wrapper.
        gridMembers.setNumColumns(1);
        gridMembers.setLayoutParams(gv_params);
        layoutGrid.addView(gridMembers);
        layoutContent.addView(layoutGrid);

        LinearLayout.LayoutParams paramsNote = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsNote.setMargins(0, VTCidStyle.dpToPixel(5, context), 0, VTCidStyle.dpToPixel(5, context));

        TextView lblNote = VTCidStyle.createTextView(context);
        lblNote.setLayoutParams(paramsNote);
        // The 20dp side padding matches the 20dp side margins given to the button below, so the
        // note text and the button edges line up.
        lblNote.setPadding(VTCidStyle.dpToPixel(20, context), 0, VTCidStyle.dpToPixel(20, context), 0);
        lblNote.setTextSize(14);
        lblNote.setText("Tham gia club và bạn sẽ có cơ hội trao đổi cùng các thành viên trên");
        lblNote.setTextColor(VTCidStyle.COLOR_BLACK);
        lblNote.setGravity(Gravity.CENTER_VERTICAL);
        layoutContent.addView(lblNote);

        LinearLayout.LayoutParams paramsAddNewClub = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                VTCidStyle.dpToPixel(45, context));
        // Margins are 20dp left and right, 5dp above and 10dp below; with MATCH_PARENT width the
        // button spans the content width minus 40dp.
        paramsAddNewClub.setMargins(
                VTCidStyle.dpToPixel(20, context),
                VTCidStyle.dpToPixel(5, context),
                VTCidStyle.dpToPixel(20, context), VTCidStyle.dpToPixel(10, context)
        );
        this.btnJoinOrDelete = VTCidStyle.createButton(context,
                VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
        this.btnJoinOrDelete.setLayoutParams(paramsAddNewClub);
        btnJoinOrDelete.setPadding(VTCidStyle.dpToPixel(15, context), 0, 0, 0);
        // The label is set only here; showing a different action on this button is left to whoever
        // holds the public field.
        btnJoinOrDelete.setText("Tham gia Club");
        layoutContent.addView(btnJoinOrDelete);
    }
}
