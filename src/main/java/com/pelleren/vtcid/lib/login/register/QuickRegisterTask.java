/*
 * Runs a quick account registration in three steps. onPreExecute shows a blocking progress dialog
 * and loads the preferences. doInBackground sends the first String argument through a new Connect
 * client and returns the reply. onPostExecute waits five seconds and then posts a
 * DelayedResultRunnable that carries this task and the reply. handleResult closes the dialog and
 * parses the reply as JSON. On a positive status it builds an AccountModel, registers it with
 * VTCid, records analytics events, saves the credentials and opens AccountInfoFragment. Otherwise
 * it shows RegisterErrorView, and unparseable or incomplete replies end the activity. handleResult
 * reads prefs and progressDialog, which only onPreExecute sets, so the task must have been started
 * with execute.
 */
package com.pelleren.vtcid.lib.login.register;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.login.AccountSession;
import com.pelleren.vtcid.lib.util.ALog;
import com.pelleren.vtcid.lib.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuickRegisterTask extends AsyncTask {

    /**
     * Package-private so the static handleResult can dismiss the dialog through the task
     * reference.
     */
    ProgressDialog progressDialog;

    /**
     * Empty until handleResult copies the account name from the server reply into it.
     */
    String accountName = "";
    String accountPassword = "";

    Activity activity;
    SharedPreferences prefs;

    /**
     * Only the password comes from the caller; the account name is assigned by the server reply.
     */
    public QuickRegisterTask(Activity activity, String password) {
        this.activity = activity;
        this.accountPassword = password;
    }

    // Parses the quick-registration response and stores the new account.
    static void handleResult(QuickRegisterTask task, String response) {
        Util.dissMisDialog(task.progressDialog);
        ALog.d("LoginWithOutRegisterAsyn", response);
        try {
            JSONObject object = new JSONObject(response);
            // A positive status doubles as the new account id: a reply with status 12345 gives
            // accountId 12345. A status of 0 or below takes the error branch.
            int status = object.getInt("@_ResponseStatus");
            if (status > 0) {
                AccountModel model = new AccountModel();
                // The name is stored on the task so that the analytics calls and the session save
                // below reuse it.
                task.accountName = object.getString("@_AccountName");
                model.setAccessToken(object.getString("AccessToken"));
                model.setAccount(task.accountName);
                model.setAccountId(status);
                // isNull is true both when the key is absent and when it holds JSON null, and in
                // either case the model keeps its default.
                if (!object.isNull("popup_link")) {
                    model.setPopupLink(object.getString("popup_link"));
                }
                // The download link and version are copied only when VTCid has an enhance model;
                // otherwise the model keeps 0 and its default link.
                if (VTCid.getInstance().getEnhanceModel() != null) {
                    model.setLinkDownload(VTCid.getInstance().getEnhanceModel().getLinkDownload());
                    model.setVersion(VTCid.getInstance().getEnhanceModel().getVersion());
                }
                VTCid.getInstance().setAccount(model);
                if (VTCid.analyticsTracker != null) {
                    VTCid.analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Dang Ky").setAction(task.accountName)
                            .setLabel("\u0110\u0103ng k\u00fd nhanh").setValue(1L).build());
                }
                Map<String, Object> eventValues = new HashMap<>();
                eventValues.put("af_content_type", "Dang ky");
                eventValues.put("af_param_1", "\u0110\u0103ng k\u00fd nhanh");
                eventValues.put("af_param_2", task.accountName);
                AppsFlyerLib.trackEvent(task.activity, "af_complete_registration", eventValues);
                // commit writes to storage synchronously, and its boolean result is ignored.
                task.prefs.edit().putBoolean("checkAssociatePlayNow", false).commit();
                AccountSession.userName = task.accountName;
                AccountSession.password = task.accountPassword;
                // The same name and password are saved twice, under the keys accountSave and
                // accountPlayNow.
                AccountSession.saveSession(task.activity, VTCid.deviceId, AccountSession.userName, AccountSession.password, true, 0, "accountSave");
                AccountSession.saveSession(task.activity, VTCid.deviceId, AccountSession.userName, AccountSession.password, true, 0, "accountPlayNow");
                VTCid.facebookLinked = false;
                VTCidActivity.getInstance().showFragment(new AccountInfoFragment());
            } else {
                Toast.makeText(task.activity, "\u0110\u0103ng nh\u1eadp th\u1ea5t b\u1ea1i!", Toast.LENGTH_LONG).show();
                // getString throws if the reply has no Description, which sends control to the
                // catch block instead.
                VTCidActivity.getInstance().showFragment(new RegisterErrorView(object.getString("Description")));
            }
        } catch (JSONException e) {
            // This block also runs when a required key such as AccessToken or @_AccountName is
            // missing, not only when the text is not JSON. The raw reply is toasted and the
            // activity is finished.
            Toast.makeText(task.activity, response, Toast.LENGTH_LONG).show();
            e.printStackTrace();
            task.activity.finish();
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The cast succeeds only if execute received a String[] as its argument array, and strs[0]
        // is the payload that gets sent.
        String[] strs = (String[]) params;
        // Each request uses a fresh client against the default host and port.
        Connect client = new Connect(activity, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
        return client.sendData(strs[0]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        String str = (String) result;
        Handler handler = new Handler();
        // A Handler created with no arguments binds to the current thread's looper, which is the
        // main thread in onPostExecute. The result is therefore processed there after 5000 ms.
        handler.postDelayed(new DelayedResultRunnable(this, str), 5000L);
    }

    @Override
    protected final void onPreExecute() {
        // The dialog is indeterminate and stays up until handleResult dismisses it.
        progressDialog = ProgressDialog.show(activity, null, "Xin vui lòng đợi trong giây lát...", true);
        // Loaded before the background work starts, because handleResult writes through prefs.
        prefs = Util.getPreferences(activity);
    }
}
