package com.pelleren.vtcid.codec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelleren.vtcid.lib.VTCid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Results;

/** The message dialog that VtcUiHelper opens: its text shows, and its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void paymentWithoutAccountShowsNoticeThatClosesWithItsButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no account, payment shows the notice instead of the payment screen and returns
        // null.
        VTCid.getInstance().setAccount(null);

        assertNull(VTCid.getInstance().payment(new Results(), activity));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        // The escapes keep the source ASCII, and the match is on the whole text exactly.
        TextView message = findText(root, "B\u1ea1n ch\u01b0a \u0111\u0103ng nh\u1eadp t\u00e0i kho\u1ea3n!");
        assertNotNull("the message shows, readable", message);
        assertTrue(message.isShown());

        // The click handler sits on the label's parent, not on the label itself.
        TextView closeLabel = findText(root, "Tho\u00e1t");
        assertNotNull(closeLabel);
        ((View) closeLabel.getParent()).performClick();
        // Runs whatever the click posted to the main looper before checking that the dialog
        // closed.
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals the given one, or
     * null.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
