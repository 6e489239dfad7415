package com.dravibex.gmo.lib;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravibex.gmo.lib.home.Home;

import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

import testsupport.Results;

/** Finds the social home's views and dialogs for the tests. */
public final class SocialScreens {

    private SocialScreens() {
    }

    /** Opens the home as a game does and returns its dialog. */
    public static Dialog showHome(Activity host) {
        // The home dialog is looked up before any wait, so it must already be showing when this
        // call returns.
        SocialVTC.getInstance().showHome(host, "100", "key", 0);
        Dialog home = dialogWith(v -> v == Home.layoutLogin.layout);
        // The wait's result is not checked here. Callers that need loading finished assert it
        // themselves.
        Results.waitFor(SocialScreens::nothingLoading);
        return home;
    }

    /** True once no progress dialog is showing. */
    public static boolean nothingLoading() {
        // Only a ProgressDialog that is still showing blocks. Dismissed ones stay in the shown
        // list but are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** True when the dialog shows the home page. */
    public static boolean showsHome(Dialog dialog) {
        return find(dialog.getWindow().getDecorView(), v -> v == Home.layoutLogin.layout) != null;
    }

    /** The latest shown dialog holding a view that matches. */
    public static Dialog dialogWith(Predicate<View> match) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The loop keeps going, so the last matching dialog in shown order wins. It returns
            // null if none matches.
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), match) != null) {
                found = dialog;
            }
        }
        return found;
    }

    public static TextView text(View root, String text) {
        // The whole text must match exactly. The result is null when nothing matches, and the cast
        // passes null through.
        return (TextView) find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    public static TextView hint(View root, String hint) {
        // Views without a hint are skipped rather than failing on null.
        return (TextView) find(root, v -> v instanceof TextView && ((TextView) v).getHint() != null
                && hint.equals(((TextView) v).getHint().toString()));
    }

    public static <T extends View> T find(View root, Class<T> type) {
        // If nothing matches, Class.cast receives null and returns null.
        return type.cast(find(root, type::isInstance));
    }

    /**
     * The search is depth-first, testing the view itself before its children in index order. The
     * first match wins.
     */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
