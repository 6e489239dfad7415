package com.pelleren.vtcid.lib.openid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import accountserver.AccountServer;

import com.facebook.LocalGraph;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.pelleren.vtcid.lib.login.register.LinkFragment;
import com.pelleren.vtcid.lib.login.register.UrlFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Results;

/** The Facebook jobs: sign-in from the login screen, link, account-page sign-in, invite, publish. */
@RunWith(RobolectricTestRunner.class)
public class VTCLoginFacebookActivityTest {

    /**
     * The same id serves as the Graph user and as the facebookId put on server accounts, so
     * linking and login checks compare against it.
     */
    private static final String FB_ID = "5001";

    private AccountServer server;
    private Results results;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = AccountServer.start();
        VTCid.appName = "100";
        // LocalGraph keeps its state in statics, so it is reset before the user is set. This
        // clears the friends, requests and feed left by earlier tests.
        LocalGraph.reset();
        LocalGraph.setUser(FB_ID, "Nguyen Van A", "a@example.com");
        VTCid.getInstance().setAccount(null);
        results = new Results();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void facebookButtonLogsInWithTheLinkedAccount() {
        AccountServer.Account linked = server.addAccount("player1", "secret1");
        linked.facebookId = FB_ID;
        VTCidActivity signIn = openSignIn();

        clickText(signIn, "Facebook");
        startFacebook(signIn);

        assertTrue(Results.waitFor(() -> results.has(VTCid.LOGIN)));
        assertEquals("1:-1:Login thành công", results.results.get(0));
        AccountModel account = VTCid.getInstance().getAccount();
        assertEquals("player1", account.getAccount());
        assertEquals(linked.id, account.getAccountId());
        assertEquals(FB_ID, account.getIdFb());
        String token = account.getTokenFb();
        assertTrue(token.length() > 0);
        // The Facebook token must not appear in any log line.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(token));
        }
    }

    @Test
    public void lockedAccountIsRefusedWithTheServersMessage() {
        server.addAccount("player1", "secret1").facebookId = FB_ID;
        server.account("player1").locked = true;
        VTCidActivity signIn = openSignIn();

        clickText(signIn, "Facebook");
        VTCLoginFacebookActivity activity = startFacebook(signIn);

        // A refusal ends the Facebook activity with the server's toast. Nothing reaches results
        // and no account is set.
        assertTrue(Results.waitFor(activity::isFinishing));
        assertTrue(ShadowToast.showedToast("Tài khoản Orbix của bạn đang bị khóa, vui lòng truy cập "
                + "http://help.orbix.example và cung cấp thông tin chính xác để được mở khóa sớm nhất"));
        assertTrue(results.results.isEmpty());
        assertNull(VTCid.getInstance().getAccount());
    }

    @Test
    public void linkOfferLinksThePlayNowAccount() {
        AccountServer.Account playNow = server.addAccount("play123", "pw");
        VTCidActivity signIn = showLinkOffer(playNow);

        clickText(signIn, "Liên kết");
        startFacebook(signIn);

        assertTrue(Results.waitFor(() -> results.has(VTCid.LOGIN)));
        assertEquals(FB_ID, playNow.facebookId);
        assertTrue(ShadowToast.showedToast("Liên kết thành công."));
    }

    @Test
    public void facebookIdLinkedElsewhereIsNotLinkedAgain() {
        server.addAccount("other", "pw").facebookId = FB_ID;
        AccountServer.Account playNow = server.addAccount("play123", "pw");
        VTCidActivity signIn = showLinkOffer(playNow);

        clickText(signIn, "Liên kết");
        VTCLoginFacebookActivity activity = startFacebook(signIn);

        assertTrue(Results.waitFor(activity::isFinishing));
        assertTrue(ShadowToast.showedToast("Liên kết lỗi. Tài khoản facebook này đã được dùng."));
        // The play-now account keeps its empty facebookId, because the id is already held by
        // "other".
        assertEquals("", playNow.facebookId);
        assertFalse(results.has(VTCid.LOGIN));
    }

    @Test
    public void accountPageLoginReportsFacebookSuccess() {
        VTCidActivity signIn = openSignIn();
        // The account is set only after the sign-in screen has been built without one.
        VTCid.getInstance().setAccount(new AccountModel());
        Results page = new Results();

        VTCid.getInstance().loginFacebook(signIn, page);
        startFacebook(signIn);

        assertTrue(Results.waitFor(() -> page.has(VTCid.LOGIN_SUCCESS_FACEBOOK)));
        assertEquals("19:-1:LOGIN SUCCESS", page.results.get(0));
        // After success the activity's static fields hold the Graph user's id and email.
        assertEquals(FB_ID, VTCLoginFacebookActivity.facebookId);
        assertEquals("a@example.com", VTCLoginFacebookActivity.email);
    }

    @Test
    public void inviteSendsOnlyTheChosenFriends() throws Exception {
        threeFriends();
        loggedIn();

        VTCid.getInstance().inviteFacebook(host, 3, true);
        VTCLoginFacebookActivity activity = startFacebook(host);
        assertTrue(Results.waitFor(() -> activity.adapter != null));
        View root = activity.findViewById(android.R.id.content);
        assertEquals(3, activity.friends.size());

        // Of the three friends only "Le Van C" contains "van", so one remains. This means the
        // filter ignores case.
        find(root, EditText.class).setText("van");
        activity.findViewById(4132).performClick();
        assertEquals(1, activity.friends.size());
        assertEquals(1, activity.adapter.getCount());

        ((CheckBox) findText(root, "Chọn tất cả")).setChecked(false);
        clickText(activity, "Mời bạn");
        ShadowLooper.idleMainLooper();
        assertEquals(0, LocalGraph.getRequests().length());
        assertFalse(activity.isFinishing());

        // The adapter builds the row for the one remaining friend. Ticking it makes "7002" the
        // only one invited.
        View row = activity.adapter.getView(0, null, find(root, GridView.class));
        ((LinearLayout) ((LinearLayout) row).getChildAt(0)).getChildAt(0).performClick();
        clickText(activity, "Mời bạn");

        assertTrue(Results.waitFor(() -> results.has(VTCid.INVITE_FACEBOOK)));
        assertEquals("7002", new JSONObject(results.results.get(0).substring("18:-1:".length())).getString("to"));
        assertEquals("[\"7002\"]", LocalGraph.getRequests().getJSONObject(0).getJSONArray("to").toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customInviteTakesAtMostCountOfTheTickedFriends() throws Exception {
        threeFriends();
        loggedIn();

        // Every friend starts ticked. With count 2, the first two in order are sent (7001 and
        // 7002) and 7003 is dropped.
        VTCid.getInstance().inviteFacebook(host, 2, true);
        VTCLoginFacebookActivity activity = startFacebook(host);
        assertTrue(Results.waitFor(() -> activity.adapter != null));
        clickText(activity, "Mời bạn");

        assertTrue(Results.waitFor(() -> results.has(VTCid.INVITE_FACEBOOK)));
        assertEquals("[\"7001\",\"7002\"]", LocalGraph.getRequests().getJSONObject(0).getJSONArray("to").toString());
    }

    @Test
    public void plainInviteOpensFacebooksDialogWithoutTheList() throws Exception {
        threeFriends();
        loggedIn();

        // Without the third argument no friend list is built, and the result comes back straight
        // from the dialog.
        VTCid.getInstance().inviteFacebook(host, 2);
        VTCLoginFacebookActivity activity = startFacebook(host);

        assertTrue(Results.waitFor(() -> results.has(VTCid.INVITE_FACEBOOK)));
        assertNull(activity.adapter);
        assertEquals("7001,7002", new JSONObject(results.results.get(0).substring("18:-1:".length())).getString("to"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void publishSharesTheStory() throws Exception {
        loggedIn();

        VTCid.getInstance().publishFacebook(host, "Game", "Mô tả", "http://pic.example/p.png", "http://game.example");
        startFacebook(host);

        assertTrue(Results.waitFor(() -> results.has(VTCid.PUBLISH_FACEBOOK)));
        JSONObject result = new JSONObject(results.results.get(0).substring("20:-1:".length()));
        JSONObject post = LocalGraph.getUserFeed().getJSONObject(0);
        assertEquals(post.getString("id"), result.getString("postId"));
        assertEquals("http://game.example", post.getString("link"));
        assertEquals("Game", post.getString("name"));
    }

    @Test
    public void cancelledPublishReportsNothing() {
        loggedIn();
        // Cancelled dialogs finish the activity with nothing in results and nothing in the feed.
        LocalGraph.setCancelDialogs(true);

        VTCid.getInstance().publishFacebook(host, "Game", "Mô tả", "http://pic.example/p.png", "http://game.example");
        VTCLoginFacebookActivity activity = startFacebook(host);

        assertTrue(Results.waitFor(activity::isFinishing));
        assertTrue(results.results.isEmpty());
        assertEquals(0, LocalGraph.getUserFeed().length());
    }

    @Test
    public void linkOfferAndPopupLinkOutliveARotation() {
        VTCidActivity rotated = rotate(showLinkOffer(server.addAccount("play123", "pw")));
        assertTrue(rotated.getSupportFragmentManager().findFragmentById(1) instanceof LinkFragment);

        // The URL screen must also be restored after recreate(), with its url still shown as text.
        rotated.showFragment(new UrlFragment("http://127.0.0.1/news"));
        ShadowLooper.idleMainLooper();
        View shown = rotate(rotated).getSupportFragmentManager().findFragmentById(1).getView();
        assertNotNull(findText(shown, "http://127.0.0.1/news"));
    }

    private static VTCidActivity rotate(VTCidActivity activity) {
        activity.recreate();
        ShadowLooper.idleMainLooper();
        // recreate() builds a new instance, and VTCidActivity.getInstance() must point at it
        // rather than at the old one.
        assertTrue(VTCidActivity.getInstance() != activity);
        return VTCidActivity.getInstance();
    }

    /** The game's login: the sign-in screen, reporting to results. */
    private VTCidActivity openSignIn() {
        Intent intent = VTCid.getInstance().login(results, host, VTCid.LOGIN);
        VTCidActivity activity = Robolectric.buildActivity(VTCidActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Signed in with a play-now account, the link offer shown. */
    private VTCidActivity showLinkOffer(AccountServer.Account playNow) {
        VTCidActivity signIn = openSignIn();
        AccountModel account = new AccountModel();
        account.setAccountId(playNow.id);
        account.setAccount(playNow.username);
        VTCid.getInstance().setAccount(account);
        // The offer is shown directly, with the account already set, instead of going through the
        // play-now flow.
        signIn.showFragment(new LinkFragment(playNow.id, playNow.username));
        ShadowLooper.idleMainLooper();
        return signIn;
    }

    private static void threeFriends() {
        LocalGraph.addFriend("7001", "Tran Thi B", null);
        LocalGraph.addFriend("7002", "Le Van C", null);
        LocalGraph.addFriend("7003", "Pham Thi D", null);
    }

    private void loggedIn() {
        // The Intent is not started. The call only ties results to the SDK, which later receives
        // the invite and publish reports.
        VTCid.getInstance().login(results, host, VTCid.LOGIN);
        VTCid.getInstance().setAccount(new AccountModel());
    }

    /** Starts the Facebook activity that the given one asked for. */
    private static VTCLoginFacebookActivity startFacebook(Activity from) {
        // getNextStartedActivity removes the Intent it returns, so each request can be started
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VTCLoginFacebookActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VTCLoginFacebookActivity.class, next).setup().get();
    }

    /** Clicks the clickable view that holds the text. */
    private static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // The text usually sits in a label inside the clickable view, so parents are climbed until
        // one has a listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static TextView findText(View view, String text) {
        // The whole text must be equal here, unlike SignInScreens.button, which accepts a
        // substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
