package com.dravibex.gmo.lib.club;

import static com.dravibex.gmo.lib.SocialScreens.find;
import static com.dravibex.gmo.lib.SocialScreens.hint;
import static com.dravibex.gmo.lib.SocialScreens.showHome;
import static com.dravibex.gmo.lib.SocialScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import accountserver.AccountServer;

import com.dravibex.fb.SimpleFacebook;
import com.dravibex.gmo.lib.enhance.EnhanceModel;
import com.dravibex.gmo.lib.home.Home;
import com.facebook.HttpMethod;
import com.facebook.LocalGraph;
import com.facebook.Request;
import com.facebook.Session;
import com.pelleren.vtcid.lib.VTCid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Results;

/** The game clubs, over the Facebook stand-in's groups. */
@RunWith(RobolectricTestRunner.class)
public class GameClubTest {

    private AccountServer server;
    private Dialog dialog;
    private View window;

    @Before
    public void setUp() throws Exception {
        server = AccountServer.start();
        // Home.lsGame is static and is cleared so each test starts without a game list.
        Home.lsGame = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EnhanceModel model = new EnhanceModel();
        // This id forms the groups path "/app1/groups" read below.
        model.setFacebookId("app1");
        VTCid.getInstance().setEnhanceModel(model);
        LocalGraph.reset();
        // Club A is created by user 2001, and Club Mine by user 5001, who then adds 2001 as a
        // friend. So "my" groups hold only Club Mine, while all groups hold both.
        LocalGraph.setUser("2001", "Tran Thi B", null);
        LocalGraph.dialog(Session.openActiveSession(host, null), "game_group_create", group("Club A", "open"));
        LocalGraph.setUser("5001", "Nguyen Van A", "a@example.com");
        LocalGraph.addFriend("2001", "Tran Thi B", null);
        LocalGraph.dialog(Session.openActiveSession(host, null), "game_group_create", group("Club Mine", "open"));
        SimpleFacebook.getInstance(host);
        dialog = showHome(host);
        window = dialog.getWindow().getDecorView();
        new GameClub(host, dialog).showDialog();
        // The wait is for the one row of "my" groups before any test touches the grid.
        assertTrue(Results.waitFor(() -> names(GameClub.layoutGameClub.gridClub).size() == 1));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void clubsListMyAndAllGroupsAndJoinOneWithItsMembers() {
        GridView clubs = GameClub.layoutGameClub.gridClub;
        assertEquals(List.of("Club Mine"), names(clubs));
        GameClub.layoutGameClub.btnAllClub.performClick();
        assertEquals(List.of("Club A", "Club Mine"), names(clubs));

        // Rows are built through the adapter, and clicking a row's text view opens that club.
        find(clubs.getAdapter().getView(0, null, clubs), v -> v instanceof TextView).performClick();
        assertNotNull(text(window, "Club: Club A"));
        GridView members = find(window, GridView.class);
        assertTrue(Results.waitFor(() -> names(members).size() == 1));
        // Members are numbered from 1, and the group's creator is marked Admin.
        assertEquals(List.of("1. Tran Thi B(Admin)"), names(members));

        TextView join = text(window, "Tham gia Club");
        join.performClick();
        assertTrue(Results.waitFor(() -> names(members).size() == 2));
        assertEquals("joined Group: Club A", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("1. Tran Thi B(Admin)", "2. Nguyen Van A"), names(members));
        // The join entry is hidden once joining succeeds.
        assertEquals(View.GONE, join.getVisibility());

        // Back from a club returns to the list view holding the create entry.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(text(window, "Tạo Club mới"));
    }

    @Test
    public void createClubChecksItsFieldsThenCreatesTheGroup() throws Exception {
        text(window, "Tạo Club mới").performClick();
        View create = find(window, v -> v instanceof Button && "Tạo Club".equals(((Button) v).getText().toString()));

        // The name is checked before the description. An empty field only toasts and creates
        // nothing.
        create.performClick();
        assertEquals("Bạn vui lòng nhập Tên Club", ShadowToast.getTextOfLatestToast());
        hint(window, "Nhập tên Club").setText("Club Mới");
        create.performClick();
        assertEquals("Bạn vui lòng nhập Mô tả Club", ShadowToast.getTextOfLatestToast());
        hint(window, "Mô tả Club").setText("Hội chơi game");
        // Choosing this privacy option creates the group as "closed".
        text(window, "Bí mật").performClick();
        create.performClick();

        assertTrue(Results.waitFor(() -> "Tạo Club thành công".equals(ShadowToast.getTextOfLatestToast())));
        List<String> groups = new ArrayList<String>();
        // The groups are read straight from the graph. Index 2 is the new group, after the two
        // made in setUp.
        new Request(Session.getActiveSession(), "/app1/groups", null, HttpMethod.GET, response -> {
            try {
                JSONArray data = new org.json.JSONObject(response.getRawResponse()).getJSONArray("data");
                groups.add(data.getJSONObject(2).getString("name") + "/" + data.getJSONObject(2).getString("privacy"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }).executeAsync();
        assertTrue(Results.waitFor(() -> groups.size() == 1));
        assertEquals("Club Mới/closed", groups.get(0));

        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(text(window, "Tạo Club mới"));
    }

    @Test
    public void clubRequestsThatFailKeepTheListsAndReportTheFailure() {
        // Every request that fails below reports this same message.
        String failed = "User canceled by closing dialog or canceling.";
        LocalGraph.setOffline(true);
        GridView clubs = GameClub.layoutGameClub.gridClub;
        GameClub.gameClub.getMyGroup();
        // A refresh that fails leaves the loaded list untouched.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Club Mine"), names(clubs));
        GameClub.gameClub.createGroup();
        assertTrue(Results.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast())));

        GameClub.layoutGameClub.btnAllClub.performClick();
        find(clubs.getAdapter().getView(0, null, clubs), v -> v instanceof TextView).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(text(window, "Club: Club A"));
        // Toasts are reset so the wait below cannot pass on the identical earlier failure toast.
        ShadowToast.reset();
        text(window, "Tham gia Club").performClick();
        assertTrue(Results.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        // After a failed join, the join entry stays visible for another try.
        assertEquals(View.VISIBLE, text(window, "Tham gia Club").getVisibility());

        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        text(window, "Tạo Club mới").performClick();
        hint(window, "Nhập tên Club").setText("Club Mới");
        hint(window, "Mô tả Club").setText("Hội chơi game");
        // The toasts are reset again for the same reason before the create attempt.
        ShadowToast.reset();
        find(window, v -> v instanceof Button && "Tạo Club".equals(((Button) v).getText().toString())).performClick();
        assertTrue(Results.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
    }

    private static Bundle group(String name, String privacy) {
        Bundle params = new Bundle();
        params.putString("name", name);
        params.putString("privacy", privacy);
        return params;
    }

    /** The texts of the grid's rows. */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<String>();
        ListAdapter adapter = grid.getAdapter();
        // The result is empty while the grid has no adapter, so waits can poll before loading
        // ends.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((TextView) find(adapter.getView(i, null, grid), v -> v instanceof TextView)).getText().toString());
        }
        return names;
    }
}
