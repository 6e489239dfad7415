package com.pelleren.vtcid.lib.vcoin.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravibex.iapvtclib.BillingProcessor;
import com.google.android.gms.analytics.Tracker;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.ProductInfo;
import com.pelleren.vtcid.lib.vcoin.PaymentFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Results;

/** The in-app purchase of a package, against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VcoinPurchaseActivityTest {

    private PaymentFixture fixture;

    @Before
    public void choosePackage() throws Exception {
        // Payment type 6 is the package entry.
        fixture = new PaymentFixture("1", "6");
        VTCid.getInstance().paymentByCard(fixture.results, "pack", 0, fixture.host);
        ProductInfo product = new ProductInfo();
        product.setItemId("vcoin.pack.550");
        // The product carries quantity 500, but the server credits the package's 500 plus its
        // bonus of 50, giving the 550 expected below.
        product.setQuantity(500);
        VTCid.getInstance().setCallbackTracker(product);
        // A fresh tracker each time, so the single hit counted below comes from this test alone.
        VTCid.analyticsTracker = new Tracker();
    }

    @After
    public void stopServer() {
        // The paid flag is static and would leak into the next test if it were not reset.
        BillingProcessor.setPaid(false);
        fixture.server.stop();
    }

    private boolean receiptSent() {
        for (String request : fixture.server.received) {
            // Command 41 is the in-app receipt.
            if (request.contains("\"command\":41")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void unpaidPurchaseEndsInBillingError() {
        VcoinPurchaseActivity activity = Robolectric.buildActivity(VcoinPurchaseActivity.class).setup().get();
        assertTrue(Results.waitFor(activity::isFinishing));
        assertEquals("[" + BillingProcessor.BILLING_ERROR_NOT_PAID + "]: Giao d\u1ecbch th\u1ea5t b\u1ea1i",
                ShadowToast.getTextOfLatestToast());
        // An unpaid purchase must neither send a receipt nor report a payment.
        assertFalse(receiptSent() || fixture.results.has(VTCid.PAYMENT));
    }

    @Test
    public void paidPurchaseSendsReceiptAndReportsPayment() {
        BillingProcessor.setPaid(true);
        VcoinPurchaseActivity activity = Robolectric.buildActivity(VcoinPurchaseActivity.class).setup().get();
        assertTrue(Results.waitFor(() -> fixture.results.has(VTCid.PAYMENT)));
        assertTrue(receiptSent());
        assertEquals(550, fixture.account.gameBalance);
        assertEquals("Giao d\u1ecbch th\u00e0nh c\u00f4ng", ShadowToast.getTextOfLatestToast());
        assertEquals(1, VTCid.analyticsTracker.hits.size());
        // After the receipt is accepted, the product is no longer listed as owned.
        assertFalse(activity.billingProcessor.listOwnedProducts().contains("vcoin.pack.550"));
        assertTrue(activity.isFinishing());
    }
}
