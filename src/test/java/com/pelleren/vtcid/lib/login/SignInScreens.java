package com.pelleren.vtcid.lib.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;

import accountserver.AccountServer;
import testsupport.Results;

import org.robolectric.Robolectric;

/** Opens the sign-in screen the way a game does and finds its parts, for the sign-in tests. */
final class SignInScreens {

    private SignInScreens() {
    }

    /** Starts the stand-in and clears what an earlier test left in the SDK's statics. */
    static AccountServer start() throws Exception {
        // The SDK keeps these values in statics that outlive a test in the same process, so each
        // one is reset before any screen opens.
        AccountServer server = AccountServer.start();
        VTCid.appName = "100";
        VTCid.clientKey = "key";
        VTCid.deviceId = "358240051111110";
        VTCid.getInstance().setAccount(null);
        VTCid.facebookEnabled = false;
        AccountSession.userName = "";
        AccountSession.password = "";
        return server;
    }

    /** The Intent of VTCid.login, started as the game would. */
    static VTCidActivity open(Results results) {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = VTCid.getInstance().login(results, game, VTCid.LOGIN);
        VTCidActivity activity = Robolectric.buildActivity(VTCidActivity.class, intent).setup().get();
        // Waits for the first screen, because shown() can still be null right after setup.
        Results.waitFor(() -> shown(activity) != null);
        return activity;
    }

    static Object shown(VTCidActivity activity) {
        // Every screen in these tests is looked up under container id 1, so this returns whatever
        // screen is current.
        return activity.getSupportFragmentManager().findFragmentById(1);
    }

    static LoginFragment login(VTCidActivity activity) {
        return (LoginFragment) shown(activity);
    }

    static void type(LoginFragment fragment, String user, String pass) {
        fragment.layout.usernameInput.setText(user);
        fragment.layout.passwordInput.setText(pass);
    }

    /** The text of every TextView under root, one a line. */
    static String texts(View root) {
        // A TextView ends the descent. A ViewGroup's children are joined in child order, and any
        // other view adds nothing.
        if (root instanceof android.widget.TextView) {
            return ((android.widget.TextView) root).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The innermost clickable view under root that shows the text. */
    static View button(View root, String text) {
        // Children are searched before root, so the innermost match wins. Otherwise a clickable
        // parent whose collected text includes the child's would be returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // texts(root) gathers all descendants and contains() matches a substring, so the match is
        // not exact.
        return root.hasOnClickListeners() && texts(root).contains(text) ? root : null;
    }

    /** The first view of the given type under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        // Returns root itself when it matches, or null when nothing under it does.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
