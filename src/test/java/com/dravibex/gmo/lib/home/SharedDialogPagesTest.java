package com.dravibex.gmo.lib.home;

import static com.dravibex.gmo.lib.SocialScreens.showHome;
import static com.dravibex.gmo.lib.SocialScreens.showsHome;
import static com.dravibex.gmo.lib.SocialScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import accountserver.AccountServer;

import com.dravibex.gmo.lib.account.UpdateAccountInfo;
import com.dravibex.gmo.lib.alert.AlertLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The pages a caller puts on the home's dialog, and back to the home. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogPagesTest {

    @Test
    public void pagesOnTheHomeDialogReturnToTheHome() throws Exception {
        AccountServer server = AccountServer.start();
        // Static game list cleared so the home starts from this test's server.
        Home.lsGame = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Installed so that "Đồng ý" on the RunGame page can start the game.
        HomeTest.install(host, "com.game.b");
        Dialog dialog = showHome(host);
        View window = dialog.getWindow().getDecorView();

        // RunGame draws on the home's own dialog, and type_page reads 1 while it shows.
        new RunGame(host, dialog, "Game B", "com.game.b").showDialog();
        assertNotNull(text(window, "Bạn có muốn chạy game Game B"));
        assertEquals(1, Home.type_page);
        text(window, "Đồng ý").performClick();
        assertEquals("com.game.b/.Main", shadowOf(host).getNextStartedActivity().getComponent().flattenToShortString());
        assertTrue(showsHome(dialog));

        new RunGame(host, dialog, "Game B", "com.game.b").showDialog();
        // "Thoát" returns to the home without starting anything.
        text(window, "Thoát").performClick();
        assertTrue(showsHome(dialog));
        assertNull(shadowOf(host).getNextStartedActivity());

        new UpdateAccountInfo(host, dialog).showDialog();
        assertNotNull(text(window, "Bỏ qua"));
        assertFalse(showsHome(dialog));
        // The back key on the shared dialog leaves the page for the home and sets type_page back
        // to 0.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(showsHome(dialog));
        assertEquals(0, Home.type_page);

        AlertLayout alert = new AlertLayout(host);
        // AlertLayout only builds a view, so the test puts it on the dialog itself.
        dialog.setContentView(alert.layout);
        assertNotNull(text(window, "THÔNG BÁO"));
        assertNotNull(text(window, "Bạn chưa nhập đầy đủ thông tin"));
        assertNotNull(text(window, "Đóng"));

        // With no dialog given, UpdateAccountInfo opens and shows one of its own.
        new UpdateAccountInfo(host, null).showDialog();
        Dialog own = ShadowDialog.getLatestDialog();
        assertTrue(own.isShowing());
        assertNotNull(text(own.getWindow().getDecorView(), "Bỏ qua"));
        server.stop();
    }
}
