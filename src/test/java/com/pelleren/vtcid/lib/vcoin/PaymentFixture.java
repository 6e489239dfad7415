package com.pelleren.vtcid.lib.vcoin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravibex.gmo.lib.enhance.EnhanceModel;
import com.pelleren.vtcid.lib.VTCPaymentActivity;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.AccountModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import accountserver.AccountServer;
import testsupport.Results;

/** The payment jobs' common setting: the server stand-in, a signed-in account and its settings. */
public final class PaymentFixture {

    public final AccountServer server;
    public final AccountServer.Account account;
    public final Results results = new Results();
    public final Activity host;

    /**
     * paymentMethods goes to both the server's partner settings and the client's EnhanceModel so
     * the two agree. paymentTypes goes only to the client.
     */
    public PaymentFixture(String paymentMethods, String paymentTypes) throws Exception {
        server = AccountServer.start();
        server.partner.put("payment_methods", paymentMethods);
        account = server.addAccount("alice", "secret");
        AccountModel model = new AccountModel();
        model.setAccount(account.username);
        model.setAccountId(account.id);
        // The server's access token for this account is copied into the model, so payment requests
        // carry it.
        model.setAccessToken(account.accessToken);
        VTCid.getInstance().setAccount(model);
        EnhanceModel enhance = new EnhanceModel();
        enhance.setPaymentMethods(paymentMethods);
        enhance.setPaymentType(paymentTypes);
        enhance.setCpServiceId("svc9");
        enhance.setLinkEvent("https://localhost/event");
        VTCid.getInstance().setEnhanceModel(enhance);
        // These SDK statics are shared across tests, so they are set fresh for each fixture.
        VTCid.appName = "123";
        VTCid.clientKey = "key";
        VTCid.topupDay = 0;
        VTCid.topupAmount = 0;
        // The payment activity and VcoinPanel keep lists and views in statics. They are cleared so
        // nothing built by an earlier test is shown again.
        VTCPaymentActivity.itemList = null;
        VTCPaymentActivity.vcoinFlow = null;
        VcoinPanel.productList = null;
        VcoinPanel.packageList = null;
        VcoinPanel.promoList = null;
        VcoinPanel.bankView = null;
        VcoinPanel.methodView = null;
        VcoinPanel.cardView = null;
        VcoinPanel.detailView = null;
        // The permission is granted to the application before any activity is built.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    public VTCPaymentActivity start(Intent intent) {
        return Robolectric.buildActivity(VTCPaymentActivity.class, intent).setup().get();
    }

    /** The view that the activity shows now. */
    public static View content(Activity activity) {
        // Returns the first child of the content frame, which is the view currently set as the
        // activity's content.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The first view under root that shows the text, or has it as hint. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            // The hint is matched too, so an empty EditText can be found by its hint. enterCard
            // relies on this for its fields.
            if (text.equals(view.getText().toString()) || (view.getHint() != null && text.equals(view.getHint().toString()))) {
                return view;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View root, String text) {
        // When no view shows the text, find() returns null and the click throws
        // NullPointerException.
        find(root, text).performClick();
    }

    /** Fills the card form on screen and presses its button. */
    public static void enterCard(Activity activity, String serial, String code, String button) {
        // The root is read at call time, so the card form must already be on screen.
        View root = content(activity);
        ((EditText) find(root, "S\u1ed1 serial")).setText(serial);
        ((EditText) find(root, "M\u00e3 th\u1ebb")).setText(code);
        click(root, button);
    }
}
