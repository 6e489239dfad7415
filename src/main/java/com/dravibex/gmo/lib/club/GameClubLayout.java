/*
 * Builds the club list screen in its constructor: a header titled "Club", then a fixed 320 by 454
 * dp content area holding a two-button tab row, a 300 by 300 dp single-column club grid and a
 * button for creating a club. The context comes from the GameClub passed as keyback, and every
 * size is converted with VTCidStyle.dpToPixel against it. The public fields let the caller set tab
 * labels, attach listeners, give gridClub an adapter and place layout on screen; none of that
 * happens here.
 */
package com.dravibex.gmo.lib.club;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.common.VTCidStyle;

public class GameClubLayout {
    /**
     * Taken from the GameClub instance rather than passed in, so keyback must be a GameClub or the
     * constructor fails with ClassCastException on its first statement.
     */
    private Context context;
    public LinearLayout layout;

    public LinearLayout layoutTab;
    public Button btnMyClub;
    public Button btnAllClub;

    public LinearLayout layoutGrid;
    public GridView gridClub;

    public Button btnAddClub;

    public GameClubLayout(IKeyBack keyback) {
        this.context = ((GameClub)keyback).context;
        this.layout = new LinearLayout(context);
        this.layout.setLayoutParams( new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.layout.setOrientation(LinearLayout.VERTICAL);
        this.layout.setBackgroundColor(VTCidStyle.COLOR_WHITE);

        LinearLayout layoutLogo = VTCidStyle.createHeaderChild(context, ((GameClub)keyback).dialog, keyback, "Club");
        // logo
        this.layout.addView(layoutLogo);

        // Vertical space used inside the 454dp area: tab row 10+45, grid 300, add button 10+45+5,
        // for 415dp in all, leaving 39dp of slack around the centered content.
        LinearLayout layoutContent = VTCidStyle.createContent(context, layout);
        LinearLayout.LayoutParams paramsForm = new LinearLayout.LayoutParams(
                VTCidStyle.dpToPixel(320, context), VTCidStyle.dpToPixel(454, context));
        paramsForm.setMargins(
                VTCidStyle.dpToPixel(0, context), VTCidStyle.dpToPixel(0, context),
                VTCidStyle.dpToPixel(0, context), 0);
        layoutContent.setLayoutParams(paramsForm);
        layoutContent.setGravity(Gravity.CENTER);
        // One LayoutParams instance is shared by both tab buttons; each has weight 1 in the 300dp
        // tab row, so they split it into two 150dp halves, and a change to this object affects
        // both buttons.
        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, VTCidStyle.dpToPixel(45, context), 1f);

        layoutTab = new LinearLayout(context);
        layoutTab.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams paramTab = new LinearLayout.LayoutParams(
                VTCidStyle.dpToPixel(300, context), VTCidStyle.dpToPixel(45, context));
        paramTab.setMargins(
                0,
                VTCidStyle.dpToPixel(10, context),
                0,
                VTCidStyle.dpToPixel(0, context));
        layoutTab.setLayoutParams(paramTab);
        layoutTab.setOrientation(LinearLayout.HORIZONTAL);
        // Both tab buttons share the blue background but start with different text colors, white
        // here and gray for btnAllClub; no text is set on either, so the caller must supply the
        // labels.
        this.btnMyClub = VTCidStyle.createButton(context,
                VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
        this.btnMyClub.setLayoutParams(paramsButton);
        btnMyClub.setPadding(VTCidStyle.dpToPixel(15, context), 0, 0, 0);
        btnMyClub.setGravity(Gravity.CENTER);
        layoutTab.addView(btnMyClub);
        this.btnAllClub = VTCidStyle.createButton(context,
                VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_GRAY);
        this.btnAllClub.setLayoutParams(paramsButton);
        btnAllClub.setPadding(VTCidStyle.dpToPixel(15, context), 0, 0, 0);
        btnAllClub.setGravity(Gravity.CENTER);
        layoutTab.addView(btnAllClub);

        layoutContent.addView(layoutTab);

        // The GridView fills this fixed 300 by 300 dp box, so the club list scrolls within it
        // whatever its length.
        layoutGrid = new LinearLayout(context);
        layoutGrid.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams paramGrid = new LinearLayout.LayoutParams(
                VTCidStyle.dpToPixel(300, context), VTCidStyle.dpToPixel(300, context));
        layoutGrid.setLayoutParams(paramGrid);
        layoutGrid.setOrientation(LinearLayout.HORIZONTAL);
        gridClub = new GridView(context);
        LinearLayout.LayoutParams gv_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        gridClub.setHorizontalSpacing(VTCidStyle.dpToPixel(8, context));
        gridClub.setNumColumns(1);
        gridClub.setLayoutParams(gv_params);
        // The grid is marked selected from the start, before any adapter is attached.
        gridClub.setSelected(true);
        layoutGrid.addView(gridClub);
        layoutContent.addView(layoutGrid);

        // The add button is a fixed 150dp wide and 45dp tall, centered by the content's gravity,
        // with 10dp above and 5dp below.
        LinearLayout.LayoutParams paramsAddNewClub = new LinearLayout.LayoutParams(
                VTCidStyle.dpToPixel(150, context), VTCidStyle.dpToPixel(45, context));
        paramsAddNewClub.setMargins(
                VTCidStyle.dpToPixel(5, context),
                VTCidStyle.dpToPixel(10, context),
                VTCidStyle.dpToPixel(5, context),
                VTCidStyle.dpToPixel(5, context));
        this.btnAddClub = VTCidStyle.createButton(context, VTCidStyle.COLOR_BUTTON_BLUE, VTCidStyle.COLOR_WHITE);
        this.btnAddClub.setLayoutParams(paramsAddNewClub);
        btnAddClub.setPadding(VTCidStyle.dpToPixel(15, context), 0, 0, 0);
        btnAddClub.setText("Tạo Club mới");
        layoutContent.addView(btnAddClub);
    }
}
