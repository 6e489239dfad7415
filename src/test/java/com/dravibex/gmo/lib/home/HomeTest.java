package com.dravibex.gmo.lib.home;

import static com.dravibex.gmo.lib.SocialScreens.dialogWith;
import static com.dravibex.gmo.lib.SocialScreens.find;
import static com.dravibex.gmo.lib.SocialScreens.showHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import accountserver.AccountServer;

import com.dravibex.gmo.lib.enhance.EnhanceModel;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.AccountModel;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home's hot games and its event buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private AccountServer server;
    private Activity host;
    private EnhanceModel links;

    @Before
    public void setUp() throws Exception {
        server = AccountServer.start();
        // Home.lsGame is static, so clearing it keeps an earlier test's game list from carrying
        // over into this one.
        Home.lsGame = null;
        links = new EnhanceModel();
        // Each test gets a fresh EnhanceModel with no links set, which is the state the toast test
        // relies on.
        VTCid.getInstance().setEnhanceModel(links);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeListsTheDisplayedGamesInOrderAndOpensThem() throws Exception {
        // The test expects Game B (order 1) before Game A (order 2), and no row for "Hidden",
        // whose isDisplay is 0.
        server.games.add(game(1, "Game A", "com.game.a", 1, 2));
        server.games.add(game(2, "Hidden", "com.game.h", 0, 0));
        server.games.add(game(3, "Game B", "com.game.b", 1, 1));
        // Only com.game.b is installed, so its row launches the game and Game A's row goes to the
        // store.
        install(host, "com.game.b");

        showHome(host);

        // The first request the server saw is the game list request: command 68 with partner_id
        // "100".
        JSONObject request = new JSONObject(server.received.get(0));
        assertEquals(68, request.getInt("command"));
        assertEquals("100", request.getString("partner_id"));
        LinearLayout games = Home.layoutLogin.lineScrollGame;
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < games.getChildCount(); i++) {
            names.add(find(games.getChildAt(i), TextView.class).getText().toString());
        }
        assertEquals(List.of("Game B", "Game A"), names);

        // The installed game starts its launcher activity, here com.game.b/.Main.
        games.getChildAt(0).performClick();
        assertEquals("com.game.b/.Main", shadowOf(host).getNextStartedActivity().getComponent().flattenToShortString());
        // The store link is built from the package name, not from the https download link the
        // entry carries.
        games.getChildAt(1).performClick();
        Intent market = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.game.a", market.getDataString());
    }

    @Test
    public void eventButtonsOpenTheLinksTheVcoinOneSigned() throws Exception {
        links.setEventPortal("http://127.0.0.1/portal");
        links.setEventVcoin("http://127.0.0.1/vcoin");
        AccountModel account = new AccountModel();
        account.setAccountId(1001);
        account.setAccount("player1");
        account.setAccessToken("tok");
        VTCid.getInstance().setAccount(account);
        showHome(host);

        Home.layoutLogin.btnEventPortal.performClick();
        assertEquals("http://127.0.0.1/portal", shownPage());

        // Taken just before the click so both sides fall in the same hour; "hh" is the 12-hour
        // clock and must match the link builder.
        String hour = new SimpleDateFormat("yyyyMMddhh").format(new Date());
        Home.layoutLogin.btnEventVcoin.performClick();
        // The autheninfo is accountId|account|accessToken, joined by pipes as set above.
        String auth = "1001|player1|tok";
        assertEquals("http://127.0.0.1/vcoin?autheninfo=" + auth + "&sign="
                + AccountServer.md5(auth + "YOUR_SIGN_SECRET" + hour), shownPage());

        // the page closes its dialog through the "Android" bridge, which script sees only when annotated
        Dialog payment = dialogWith(v -> v instanceof WebView);
        Object bridge = shadowOf((WebView) find(payment.getWindow().getDecorView(), v -> v instanceof WebView))
                .getJavascriptInterface("Android");
        // getMethod finds public methods only, so closeMyActivity must be public as well as
        // annotated.
        Method close = bridge.getClass().getMethod("closeMyActivity");
        assertTrue(close.isAnnotationPresent(JavascriptInterface.class));
        close.invoke(bridge);
        assertFalse(payment.isShowing());
    }

    @Test
    public void missingLinksAndTheClubButtonOnlyToast() {
        // No links are set, so the portal and vcoin buttons have nothing to open.
        showHome(host);

        Home.layoutLogin.btnEventPortal.performClick();
        assertEquals("Coming soon!", ShadowToast.getTextOfLatestToast());
        Home.layoutLogin.btnEventVcoin.performClick();
        assertEquals("Không thể lấy link Event. Vui lòng thử lại.", ShadowToast.getTextOfLatestToast());
        Home.layoutLogin.btnClub.performClick();
        assertEquals("Coming soon!", ShadowToast.getTextOfLatestToast());
        // Exactly one toast per button, and no web page dialog opened.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(dialogWith(v -> v instanceof WebView));
    }

    /** The address the latest web page dialog loaded. */
    private static String shownPage() {
        // The latest dialog holding a WebView; with no such dialog this throws instead of
        // returning null.
        WebView page = (WebView) find(dialogWith(v -> v instanceof WebView).getWindow().getDecorView(),
                v -> v instanceof WebView);
        return shadowOf(page).getLastLoadedUrl();
    }

    /**
     * A game entry as the server lists it: isDisplay 0 hides it, and order sorts the shown ones
     * ascending.
     */
    static JSONObject game(int id, String name, String pkg, int display, int order) throws Exception {
        return new JSONObject().put("id", id).put("iconSrc", "file:///nowhere/" + pkg + ".png")
                .put("appName", name).put("downloadAndroid", "https://play.google.com/store/apps/details?id=" + pkg + "&hl=vi")
                .put("isDisplay", display).put("order", order);
    }

    /** Installs a game with a launcher activity. */
    static void install(Activity host, String pkg) {
        // Registers the package and a launcher activity, so the home sees the game as installed
        // and can start com.game.b/.Main.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(host.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }
}
