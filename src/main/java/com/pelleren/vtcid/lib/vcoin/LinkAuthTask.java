package com.pelleren.vtcid.lib.vcoin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.util.Util;
import com.pelleren.vtcid.lib.vcoin.card.CardForm;
import com.pelleren.vtcid.lib.vcoin.card.DetailPanel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the linked Vcoin account (command 16); when the server knows it, the card detail panel
 * opens to top that account up with a Vcoin card. The dialog from LinkTask is closed here.
 */
final class LinkAuthTask extends AsyncTask
{
    private Activity activity;
    private int accountId;
    private ProgressDialog progressDialog = null;

    LinkAuthTask(VcoinPanel owner, Activity activity, int accountId, ProgressDialog progressDialog)
    {
        this.activity = activity;
        // Sent to DetailPanel as the account being topped up.
        this.accountId = accountId;
        this.progressDialog = progressDialog;
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        Connect client = new Connect(activity, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
        return client.sendData((String) params[0]);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // Closed before parsing, so the dialog goes away on every outcome, including an answer
        // that is not JSON.
        Util.dissMisDialog(progressDialog);
        try {
            JSONObject json = new JSONObject((String) result);
            if (json.getInt("@_ResponseStatus") > 0) {
                // Kept in VcoinPanel's static field so it outlives this task. The card type is
                // fixed to CARD_TYPES[3], and the account name comes from the answer.
                VcoinPanel.detailView = new DetailPanel(activity, CardForm.CARD_TYPES[3], accountId,
                        json.getString("@_AccountName"));
                // Replaces the activity's whole content with the detail panel.
                activity.setContentView(VcoinPanel.detailView.getRootView());
            } else {
                Toast.makeText(activity, json.getString("Description"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed answer shows no message; the dialog has already been closed.
            e.printStackTrace();
        }
    }
}
