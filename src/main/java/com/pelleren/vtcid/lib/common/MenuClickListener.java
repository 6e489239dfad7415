package com.pelleren.vtcid.lib.common;

import android.view.View;

import com.pelleren.vtcid.lib.MenuAction;

/**
 * Passes every click to menuAction.run(); the clicked view is ignored.
 */
final class MenuClickListener implements View.OnClickListener {
    private MenuAction menuAction;

    MenuClickListener(MenuAction menuAction) {
        this.menuAction = menuAction;
    }

    public final void onClick(View view) {
        this.menuAction.run();
    }
}
