/*
 * Stand-in for com.facebook.AppEventsLogger (SDK 3 API): keeps the activated app id and the
 * purchases it is given (each as its parameters plus "amount" and "currency"); sends nothing.
 */
package com.facebook;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {

    /** The app id of the last activateApp call. */
    public static String activatedAppId;

    public final List<Bundle> purchases = new ArrayList<Bundle>();

    private AppEventsLogger() {
    }

    public static void activateApp(Context context, String applicationId) {
        activatedAppId = applicationId;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        Bundle purchase = parameters == null ? new Bundle() : new Bundle(parameters);
        purchase.putString("amount", amount.toPlainString());
        purchase.putString("currency", currency.getCurrencyCode());
        purchases.add(purchase);
    }
}
