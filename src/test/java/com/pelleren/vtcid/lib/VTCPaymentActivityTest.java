package com.pelleren.vtcid.lib;

import static com.pelleren.vtcid.lib.vcoin.PaymentFixture.click;
import static com.pelleren.vtcid.lib.vcoin.PaymentFixture.content;
import static com.pelleren.vtcid.lib.vcoin.PaymentFixture.enterCard;
import static com.pelleren.vtcid.lib.vcoin.PaymentFixture.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelleren.vtcid.lib.common.ProductInfo;
import com.pelleren.vtcid.lib.vcoin.PaymentFixture;
import com.pelleren.vtcid.lib.vcoin.VcoinPanel;
import com.pelleren.vtcid.lib.vcoin.card.ConfirmPanel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import accountserver.AccountServer;
import accountserver.PaymentCommands;
import testsupport.Results;

/** The payment screen in its three modes, and its back key. */
@RunWith(RobolectricTestRunner.class)
public class VTCPaymentActivityTest {

    private PaymentFixture fixture;

    @After
    public void stopServer() {
        fixture.server.stop();
    }

    @Test
    public void normalModeListsPaymentEntriesAndOpensTheChosenOne() throws Exception {
        fixture = new PaymentFixture("1;2;3;4", "1;3;8");
        // The grid is filled after the entries load, hence the wait.
        final VTCPaymentActivity activity = fixture.start(VTCid.getInstance().payment(fixture.results, fixture.host));

        assertTrue(Results.waitFor(() -> activity.gridView.getAdapter() != null));
        assertEquals(4, activity.gridView.getAdapter().getCount());
        assertEquals("Vcoin", ((ProductInfo) activity.gridView.getAdapter().getItem(0)).getTitle());

        // Position 3 opens the card panel (mode 4); back returns to mode 1, and position 0 stays
        // in mode 1 on the top-up flow.
        activity.gridView.performItemClick(null, 3, 3);
        assertTrue(content(activity) == VcoinPanel.cardView.getRootView() && VTCPaymentActivity.currentMode == 4);
        activity.onBackPressed();
        assertEquals(1, VTCPaymentActivity.currentMode);
        activity.gridView.performItemClick(null, 0, 0);
        assertEquals(1, VTCPaymentActivity.currentMode);
        assertSame(VTCPaymentActivity.vcoinFlow.getRootView(), content(activity));

        // outside the GMO mode a product option leads to the bank panel, and back to the top-up screen
        click(content(activity), "N\u1ea1p th\u1ebb");
        // Product options load after "Nạp thẻ" is pressed, hence the wait.
        final String option = "Th\u1ebb 10000 VN\u0110 = 100 KNB";
        assertTrue(Results.waitFor(() -> find(content(activity), option) != null));
        click(content(activity), option);
        assertSame(VcoinPanel.bankView.getRootView(), content(activity));
        activity.onBackPressed();
        assertSame(VTCPaymentActivity.vcoinFlow.getRootView(), content(activity));

        // Back from the top-up screen (mode 1) reports CANCEL_DIALOG and finishes.
        activity.onBackPressed();
        assertTrue(fixture.results.has(VTCid.CANCEL_DIALOG));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTelcoModeTopsUpTheSignedInAccountByCardAndReportsPayment() throws Exception {
        fixture = new PaymentFixture("1;2", "8;9");
        // A 50000 card credits 500 game units, at 100 to 1, the same rate as the "10000 VNĐ = 100
        // KNB" option.
        PaymentCommands.addCard(fixture.server, "VMS", "S100", "C100", 50000);
        // an earlier paymentByCard's target is not the one that this top-up credits
        AccountServer.Account bob = fixture.server.addAccount("bob", "pw");
        VTCid.getInstance().paymentByCard(fixture.results, "bob-order", bob.id, fixture.host);
        VTCPaymentActivity activity = fixture.start(VTCid.getInstance().paymentOnlyTelco(fixture.results, fixture.host));
        // Only-telco mode opens straight on the bank panel.
        assertSame(VcoinPanel.bankView.getRootView(), content(activity));

        // The operator opens the bank form, mode 21.
        click(content(activity), "Mobifone");
        assertEquals(21, VTCPaymentActivity.currentMode);
        // A wrong card code gets a toast, with no PAYMENT result, and the screen stays open.
        enterCard(activity, "S100", "C999", "N\u1ea1p th\u1ebb");
        assertTrue(Results.waitFor(() -> "Th\u1ebb kh\u00f4ng h\u1ee3p l\u1ec7".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(fixture.results.has(VTCid.PAYMENT) || activity.isFinishing());

        enterCard(activity, "S100", "C100", "N\u1ea1p th\u1ebb");
        assertTrue(Results.waitFor(() -> fixture.results.has(VTCid.PAYMENT)));
        assertEquals(500, fixture.account.gameBalance);
        assertEquals(0, bob.gameBalance);
        // The top-up request goes out with an empty game_token.
        assertTrue(fixture.server.received.get(fixture.server.received.size() - 1).contains("\"game_token\":\"\""));
        assertTrue(fixture.results.results.get(0).contains("\"VcoinGame\":500"));
        assertTrue(activity.isFinishing());

        // In only-telco mode, back from the bank panel ends the screen at once.
        activity = fixture.start(VTCid.getInstance().paymentOnlyTelco(fixture.results, fixture.host));
        activity.onBackPressed();
        assertTrue(fixture.results.has(VTCid.CANCEL_DIALOG) && activity.isFinishing());
    }

    @Test
    public void backKeyWalksBackThroughThePanelModes() throws Exception {
        // Modes: 1 top-up, 2 bank and 21 its form, 3 method and 31 its form, 4 card, 41 detail, 42
        // confirmation; back steps from a form to its panel, and from a panel to 1.
        fixture = new PaymentFixture("1", "1;8;9");
        VTCPaymentActivity activity = fixture.start(VTCid.getInstance().paymentByCard(fixture.results, "", 0, fixture.host));
        View flow = VTCPaymentActivity.vcoinFlow.getRootView();
        assertSame(flow, content(activity));

        // method panel (3) and its form (31)
        click(flow, "Ng\u00e2n h\u00e0ng / Th\u1ebb c\u00e0o");
        click(content(activity), "Viettel");
        assertEquals(31, VTCPaymentActivity.currentMode);
        activity.onBackPressed();
        assertTrue(VTCPaymentActivity.currentMode == 3 && content(activity) == VcoinPanel.methodView.getRootView());
        // Back from the form shows the operator list again and hides the card fields.
        assertTrue(find(content(activity), "Vinaphone").isShown() && !find(content(activity), "S\u1ed1 serial").isShown());
        activity.onBackPressed();
        assertTrue(VTCPaymentActivity.currentMode == 1 && content(activity) == flow);

        // bank panel (2) and its form (21)
        VcoinPanel.bankView = new com.pelleren.vtcid.lib.vcoin.bank.BankPanel(activity);
        activity.setContentView(VcoinPanel.bankView.getRootView());
        click(content(activity), "Viettel");
        assertEquals(21, VTCPaymentActivity.currentMode);
        activity.onBackPressed();
        assertTrue(VTCPaymentActivity.currentMode == 2 && content(activity) == VcoinPanel.bankView.getRootView());
        activity.onBackPressed();
        assertTrue(VTCPaymentActivity.currentMode == 1 && content(activity) == flow);

        // card panel (4), its detail (41) and the confirmation (42)
        VcoinPanel.cardView = new ConfirmPanel(activity);
        activity.setContentView(VcoinPanel.cardView.getRootView());
        click(content(activity), "Vcoin");
        enterCard(activity, "S1", "C1", "Ti\u1ebfp t\u1ee5c");
        assertEquals(42, VTCPaymentActivity.currentMode);
        activity.onBackPressed();
        assertTrue(VTCPaymentActivity.currentMode == 41 && content(activity) == VcoinPanel.detailView.getRootView());
        activity.onBackPressed();
        assertTrue(VTCPaymentActivity.currentMode == 4 && content(activity) == VcoinPanel.cardView.getRootView());
        activity.onBackPressed();
        assertTrue(VTCPaymentActivity.currentMode == 1 && content(activity) == flow);

        // a detail without a card panel goes back to the top-up screen
        VcoinPanel.cardView = null;
        click(VcoinPanel.detailView.getRootView(), "Ti\u1ebfp t\u1ee5c");
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(VTCPaymentActivity.currentMode == 1 && content(activity) == flow);

        // No step back has cancelled yet; only the last one from mode 1 does.
        assertFalse(fixture.results.has(VTCid.CANCEL_DIALOG));
        activity.onBackPressed();
        assertTrue(fixture.results.has(VTCid.CANCEL_DIALOG) && activity.isFinishing());
    }

    @Test
    public void withoutSignedInAccountEachPaymentCallShowsMessageAndReturnsNull() throws Exception {
        fixture = new PaymentFixture("1", "1");
        Activity host = fixture.host;
        VTCid vtcid = VTCid.getInstance();
        // An empty access token counts as not signed in; the second round repeats this with no
        // account at all.
        vtcid.getAccount().setAccessToken("");
        for (int round = 0; round < 2; round++) {
            int shown = ShadowDialog.getShownDialogs().size();
            assertNull(vtcid.payment(fixture.results, host));
            assertNull(vtcid.paymentOnlyTelco(fixture.results, host));
            assertNull(vtcid.paymentByCard(fixture.results, "d", 0, host));
            assertNull(vtcid.paymentByCard(fixture.results, "d", 0, 10L, host));
            assertNull(vtcid.showTopupMonth(fixture.results, "d", 0, 10L, 1, host));
            // Each of the five calls shows one dialog of its own.
            assertEquals(shown + 5, ShadowDialog.getShownDialogs().size());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            vtcid.setAccount(null);
        }
    }
}
