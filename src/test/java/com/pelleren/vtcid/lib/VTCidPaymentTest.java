package com.pelleren.vtcid.lib;

import static com.pelleren.vtcid.lib.vcoin.PaymentFixture.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelleren.vtcid.lib.vcoin.PaymentFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Results;

/** VTCid's payment link (method 7), balance, bet and web view calls. */
@RunWith(RobolectricTestRunner.class)
public class VTCidPaymentTest {

    private PaymentFixture fixture;

    @After
    public void stopServer() {
        fixture.server.stop();
    }

    /** Presses the download button of the dialog on screen and returns the link it opens. */
    private String download() {
        // Presses the parent of the "Tải về" label, expects the dialog to close, and returns the
        // VIEW intent's link.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((View) find(dialog.getWindow().getDecorView(), "T\u1ea3i v\u1ec1").getParent()).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(fixture.host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void methodSevenOffersTheKnownPaymentLink() throws Exception {
        // With a payment link already known, method 7 offers it without any server request.
        fixture = new PaymentFixture("1;7", "1");
        VTCid.getInstance().getEnhanceModel().setPaymentLink("https://localhost/app");
        assertNull(VTCid.getInstance().payment(fixture.results, fixture.host));
        assertEquals("https://localhost/app", download());
        assertTrue(fixture.server.received.isEmpty());
    }

    @Test
    public void methodSevenWithoutLinkAsksTheServerThenOffersIt() throws Exception {
        // With no link known, the link is fetched from the server, stored in the EnhanceModel, and
        // then offered.
        fixture = new PaymentFixture("7", "1");
        assertNull(VTCid.getInstance().paymentByCard(fixture.results, "d", 0, fixture.host));
        assertTrue(Results.waitFor(() -> VTCid.getInstance().getEnhanceModel().getPaymentLink().length() > 0));
        String link = VTCid.getInstance().getEnhanceModel().getPaymentLink();
        assertTrue(link.contains("serviceId=svc9") && link.contains("accountId=" + fixture.account.id));
        assertEquals(link, download());
    }

    @Test
    public void queryAccountBalanceStoresAndReportsTheBalances() throws Exception {
        fixture = new PaymentFixture("1", "1");
        fixture.account.vcoin = 70;
        fixture.account.gameBalance = 30;
        VTCid.getInstance().queryAccountBalance(fixture.host, fixture.results);
        assertTrue(Results.waitFor(() -> fixture.results.has(VTCid.BALANCE)));
        // A reply with code -1 stores both balances; with the account id set to 1 the reply
        // carries 0 instead.
        assertTrue(fixture.results.results.get(0).startsWith(VTCid.BALANCE + ":-1:"));
        assertEquals(70, VTCid.getInstance().getAccountBalance().getVcoinBalance());
        assertEquals(30, VTCid.getInstance().getAccountBalance().getGameBalance());

        VTCid.getInstance().getAccount().setAccountId(1);
        VTCid.getInstance().queryAccountBalance(fixture.host, fixture.results);
        assertTrue(Results.waitFor(() -> fixture.results.results.size() == 2));
        assertTrue(fixture.results.results.get(1).startsWith(VTCid.BALANCE + ":0:"));
    }

    @Test
    public void setBetSendsTheBetLineAndReportsSetBet() throws Exception {
        fixture = new PaymentFixture("1", "1");
        VTCid.getInstance().paymentByCard(fixture.results, "d", 0, fixture.host);
        fixture.account.gameBalance = 100;
        assertTrue(VTCid.getInstance().setBet(fixture.host, 30, "race;2"));
        assertTrue(Results.waitFor(() -> fixture.results.has(VTCid.SET_BET)));
        // The balance goes from 100 to 70 after a bet of 30.
        assertEquals(VTCid.SET_BET + ":-1:1", fixture.results.results.get(0));
        assertEquals(70, fixture.account.gameBalance);
        // The bet text's ";" becomes "-" ("race;2" to "race-2"), since ";" separates the fields of
        // the line.
        assertEquals("android;SetBetHorseRacing;123;" + fixture.account.accessToken + ";" + fixture.account.id
                + ";alice;30;race-2;" + VTCid.environment, fixture.server.received.get(0));

        // A bet of 500 is over the balance of 70: setBet still sends it, and the result carries
        // code 0.
        assertTrue(VTCid.getInstance().setBet(fixture.host, 500, "x"));
        assertTrue(Results.waitFor(() -> fixture.results.results.size() == 2));
        assertTrue(fixture.results.results.get(1).startsWith(VTCid.SET_BET + ":0:"));

        // With appName set, or with no account, setBet returns false and sends nothing, so the
        // server count stays at 2.
        VTCid.appName = "app";
        assertFalse(VTCid.getInstance().setBet(fixture.host, 1, "x"));
        VTCid.getInstance().setAccount(null);
        assertFalse(VTCid.getInstance().setBet(fixture.host, 1, "x"));
        assertEquals(2, fixture.server.received.size());
    }

    private static WebView webView(View view) {
        // Depth-first, with children searched before the view itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof WebView ? (WebView) view : null;
    }

    /** The address of the web view in the dialog on screen, which it then closes. */
    private static String shownUrl() {
        // Shown dialogs include dismissed ones, hence the isShowing check; dismissing lets the
        // next call find the newer page.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            WebView web = webView(dialog.getWindow().getDecorView());
            if (web != null && dialog.isShowing()) {
                dialog.dismiss();
                return shadowOf(web).getLastLoadedUrl();
            }
        }
        return null;
    }

    @Test
    public void showWapViewOpensTheLinkOrTheEventLink() throws Exception {
        fixture = new PaymentFixture("1", "1");
        VTCid.getInstance().showWapView(fixture.host, "https://localhost/wap");
        assertEquals("https://localhost/wap", shownUrl());
        // An empty link opens the event link instead.
        VTCid.getInstance().showWapView(fixture.host, "");
        assertEquals("https://localhost/event", shownUrl());
    }
}
