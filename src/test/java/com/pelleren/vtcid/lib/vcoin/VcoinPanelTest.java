package com.pelleren.vtcid.lib.vcoin;

import static com.pelleren.vtcid.lib.vcoin.PaymentFixture.click;
import static com.pelleren.vtcid.lib.vcoin.PaymentFixture.content;
import static com.pelleren.vtcid.lib.vcoin.PaymentFixture.enterCard;
import static com.pelleren.vtcid.lib.vcoin.PaymentFixture.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelleren.vtcid.lib.VTCPaymentActivity;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.vcoin.purchase.VcoinPurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import accountserver.AccountServer;
import accountserver.PaymentCommands;
import testsupport.Results;

/** The GMO top-up screen: its entries and where each one leads. */
@RunWith(RobolectricTestRunner.class)
public class VcoinPanelTest {

    /**
     * A test may call open more than once, so this field holds only the latest fixture, and the
     * After method stops only that one server.
     */
    private PaymentFixture fixture;
    private VTCPaymentActivity activity;

    @After
    public void stopServer() {
        fixture.server.stop();
    }

    private VcoinLayout open(String paymentTypes, int day) throws Exception {
        // Each earlier fixture's server is stopped here, because the After method never sees it
        // once the field is replaced.
        if (fixture != null) {
            fixture.server.stop();
        }
        fixture = new PaymentFixture("1", paymentTypes);
        // The day argument changes what the package entry offers: with 1 it lists a fixed package
        // without any server request (see packageEntryLeadsToInAppPurchase).
        activity = fixture.start(VTCid.getInstance().showTopupMonth(fixture.results, "month", 0, 20000L, day, fixture.host));
        // The layout is read from the static flow, so it always belongs to the most recent start.
        return VTCPaymentActivity.vcoinFlow.layout;
    }

    /** Presses the button of a list row, made by the list's own adapter. */
    private static void clickRow(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so the click does not depend on
        // which rows the list has laid out. The row's first child is the button.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        row.getChildAt(0).performClick();
    }

    @Test
    public void showsOnlyTheEntriesThatThePaymentTypesEnable() throws Exception {
        VcoinLayout layout = open("3;6;8", 0);
        assertEquals(View.GONE, layout.productButton.getVisibility());
        assertEquals(View.VISIBLE, layout.linkButton.getVisibility());
        assertEquals(View.VISIBLE, layout.packageButton.getVisibility());
        assertEquals(View.VISIBLE, layout.bankItem.getVisibility());
        assertEquals(View.GONE, layout.cardItem.getVisibility());
        assertEquals(View.VISIBLE, layout.bankCardSection.getVisibility());

        // With only type 10 the product button shows, but its list container stays hidden until
        // the button is pressed. The bank/card section is hidden too.
        layout = open("10", 0);
        assertEquals(View.VISIBLE, layout.productButton.getVisibility());
        assertEquals(View.GONE, layout.productContainer.getVisibility());
        assertEquals(View.GONE, layout.bankCardSection.getVisibility());
    }

    @Test
    public void productOptionLeadsThroughInfoPanelToCardTopUp() throws Exception {
        VcoinLayout layout = open("1;8", 0);
        // The card is worth 20000, which matches the option in row 1. At 100 per unit it tops up
        // 200.
        PaymentCommands.addCard(fixture.server, "VTT", "S7", "C7", 20000);
        layout.productButton.performClick();
        // The product list arrives from a background request, so the main looper is run until it
        // is set.
        assertTrue(Results.waitFor(() -> VcoinPanel.productList != null));
        assertEquals(View.VISIBLE, layout.productContainer.getVisibility());

        clickRow(layout.productListView, 1);
        assertEquals("card.20000", VTCid.getInstance().getCallbackTracker().getProductId());
        assertNotNull(find(content(activity), "Th\u1ebb 20000 VN\u0110 = 200 KNB"));
        click(content(activity), "Ti\u1ebfp t\u1ee5c");
        assertTrue(content(activity) == VcoinPanel.bankView.getRootView());

        click(content(activity), "Viettel");
        // The serial and code must match the card added above. A card is taken out of the store on
        // first use.
        enterCard(activity, "S7", "C7", "N\u1ea1p th\u1ebb");
        assertTrue(Results.waitFor(() -> fixture.results.has(VTCid.PAYMENT)));
        // 20000 / 100 = 200 units on the signed-in account.
        assertEquals(200, fixture.account.gameBalance);
        // The last request received is the top-up. It carries the amount and token given to
        // showTopupMonth.
        String request = fixture.server.received.get(fixture.server.received.size() - 1);
        assertTrue(request.contains("\"addr\":20000") && request.contains("\"game_token\":\"month\""));
    }

    @Test
    public void packageEntryLeadsToInAppPurchase() throws Exception {
        VcoinLayout layout = open("6", 0);
        layout.packageButton.performClick();
        assertTrue(Results.waitFor(() -> VcoinPanel.packageList != null));
        // Two rows, one for each package in the partner settings.
        assertEquals(2, layout.packageListView.getAdapter().getCount());
        clickRow(layout.packageListView, 1);
        assertEquals("vcoin.pack.550", VTCid.getInstance().getCallbackTracker().getProductId());
        // getNextStartedActivity also consumes the intent it returns.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VcoinPurchaseActivity.class.getName(), started.getComponent().getClassName());

        // the monthly top-up offers its fixed package without asking the server
        layout = open("6", 1);
        // Requests are counted before the press, so the final equality proves the fixed package
        // was listed without asking the server.
        int requests = fixture.server.received.size();
        layout.packageButton.performClick();
        // No wait is needed here, because this list is filled at once.
        clickRow(layout.packageListView, 0);
        assertEquals("com.vtcmobilejsc.android.thkd999", VTCid.getInstance().getCallbackTracker().getProductId());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(requests, fixture.server.received.size());
    }

    @Test
    public void linkEntryWithLinkedAccountTopsUpThatAccount() throws Exception {
        VcoinLayout layout = open("3", 0);
        // The account is linked after open. The link is read when the link button sends its
        // request.
        AccountServer.Account linked = fixture.server.addAccount("bob", "pw");
        fixture.account.linkedAccountId = linked.id;
        PaymentCommands.addCard(fixture.server, "VTC", "V1", "K1", 10000);

        layout.linkButton.performClick();
        assertTrue(Results.waitFor(() -> VTCPaymentActivity.currentMode == 41));
        assertTrue(content(activity) == VcoinPanel.detailView.getRootView());
        assertNotNull(find(content(activity), "T\u00e0i kho\u1ea3n: bob"));

        enterCard(activity, "V1", "K1", "Ti\u1ebfp t\u1ee5c");
        click(content(activity), "X\u00e1c nh\u1eadn");
        assertTrue(Results.waitFor(() -> fixture.results.has(VTCid.PAYMENT)));
        // The 10000 card gives the linked account 100, and the signed-in account's balance stays
        // at 0.
        assertEquals(100, linked.gameBalance);
        assertEquals(0, fixture.account.gameBalance);
    }

    @Test
    public void linkEntryWithOnlyAFacebookLinkOpensTheCardPanel() throws Exception {
        VcoinLayout layout = open("3", 0);
        // A Facebook link alone is not a linked account, so the card panel opens as if nothing
        // were linked.
        fixture.account.facebookId = "5001";
        layout.linkButton.performClick();
        assertTrue(Results.waitFor(() -> VTCPaymentActivity.currentMode == 4));
        assertTrue(content(activity) == VcoinPanel.cardView.getRootView());
    }

    @Test
    public void linkEntryWithoutLinkedAccountOpensCardPanels() throws Exception {
        VcoinLayout layout = open("3", 0);
        layout.linkButton.performClick();
        assertTrue(Results.waitFor(() -> VTCPaymentActivity.currentMode == 4));
        assertTrue(content(activity) == VcoinPanel.cardView.getRootView());

        click(content(activity), "Mobifone");
        // After a card type is chosen, the detail panel names the signed-in account, alice, not a
        // linked one.
        assertTrue(VTCPaymentActivity.currentMode == 41 && content(activity) == VcoinPanel.detailView.getRootView());
        assertNotNull(find(content(activity), "T\u00e0i kho\u1ea3n: alice"));
    }
}
