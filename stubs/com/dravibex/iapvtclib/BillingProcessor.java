/*
 * Stand-in for the in-app billing helper com.dravibex.iapvtclib.BillingProcessor, with only the
 * members that vcoin/purchase/* call. There is no store here, so it answers unpaid: purchase()
 * reports a billing error to the handler unless a test has called setPaid(true) itself. The owned
 * products, consumption and release are kept in memory.
 */
package com.dravibex.iapvtclib;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {

    /** The error code reported when a purchase is not paid. */
    public static final int BILLING_ERROR_NOT_PAID = 1;
    /** The error code reported after release(). */
    public static final int BILLING_ERROR_RELEASED = 6;

    /** The handler's callbacks. */
    public interface IBillingHandler {
        void onProductPurchased(String productId, String purchaseData);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private static boolean paid = false;
    private static final List<String> ownedProducts = new ArrayList<String>();
    private static final List<String> ownedSubscriptions = new ArrayList<String>();
    private static int nextOrder = 1;

    private final IBillingHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean released = false;

    /** Whether purchases are paid from now on; unpaid unless a test says otherwise. */
    public static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public BillingProcessor(Context context, IBillingHandler billingHandler) {
        this.handler = billingHandler;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    handler.onBillingInitialized();
                }
            }
        });
    }

    /** Buys the product: paid, it becomes owned and onProductPurchased follows; else an error. */
    public boolean purchase(String developerPayload, final String productId) {
        final String purchaseData;
        synchronized (BillingProcessor.class) {
            if (released || !paid) {
                final int code = released ? BILLING_ERROR_RELEASED : BILLING_ERROR_NOT_PAID;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onBillingError(code, null);
                    }
                });
                return false;
            }
            if (!ownedProducts.contains(productId)) {
                ownedProducts.add(productId);
            }
            purchaseData = "{\"orderId\":\"order." + (nextOrder++) + "\",\"productId\":\"" + productId
                    + "\",\"developerPayload\":\"" + developerPayload + "\",\"purchaseState\":0}";
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onProductPurchased(productId, purchaseData);
            }
        });
        return true;
    }

    /** Purchases complete at once here, so no activity result is ever this helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Gives up ownership of the product; false when it was not owned. */
    public boolean consumePurchase(String productId) {
        synchronized (BillingProcessor.class) {
            return !released && ownedProducts.remove(productId);
        }
    }

    public List<String> listOwnedProducts() {
        synchronized (BillingProcessor.class) {
            return new ArrayList<String>(ownedProducts);
        }
    }

    public List<String> listOwnedSubscriptions() {
        synchronized (BillingProcessor.class) {
            return new ArrayList<String>(ownedSubscriptions);
        }
    }

    public void release() {
        released = true;
    }
}
