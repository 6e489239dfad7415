/*
 * Background request that sends a prepared string to the default host, then reads the returned
 * JSON rows on the UI thread. It either opens the card confirm panel or starts LinkAuthTask for a
 * linked account. The progress dialog is shared: it is dismissed here when a panel opens or
 * parsing fails, and otherwise handed on to LinkAuthTask.
 */
package com.pelleren.vtcid.lib.vcoin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCid;
import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.util.Util;
import com.pelleren.vtcid.lib.vcoin.card.ConfirmPanel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LinkTask extends AsyncTask
{
    private VcoinPanel owner;
    private Activity activity;
    private ProgressDialog progressDialog = null;
    
    public LinkTask(VcoinPanel owner,Activity activity,ProgressDialog progressDialog)
    {
        this.owner = owner;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
	 // execute receives the String[] itself as its varargs array, so this cast holds; only element
	 // 0 is sent.
	 String[] arguments = (String[])params;
         Connect httpClient = new Connect(activity, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
    return     httpClient.sendData(arguments[0]);	
    }

    @Override
    protected final void onPostExecute(Object response)
    {
      String result = (String)response;
		try {
			// Malformed JSON or a missing key throws JSONException, which the catch below handles
			// by dismissing the dialog.
			JSONObject json = new JSONObject(result);
			JSONArray appArray = json.getJSONArray("#result-set-1");
			// No linked account with AssociateSystem 1 opens the card confirm panel.
			boolean linked = false;
			for (int i=0; i < appArray.length(); i++) linked |= appArray.getJSONObject(i).getInt("AssociateSystem") == 1;
			if (!linked)
			{
			    VcoinPanel.cardView = new ConfirmPanel(activity);
			    activity.setContentView(VcoinPanel.cardView.getRootView());
			    Util.dissMisDialog(progressDialog);
			}
			// Each matching row is handled on its own, so several such rows start several tasks.
			// Example: rows with AssociateSystem 2, then AssociateSystem 1 with AssociateAccountID
			// 0, make linked true; the panel above is skipped, and the panel opens here for the
			// second row.
			for (int i=0; i < appArray.length(); i++) {
				JSONObject jsonObject = appArray.getJSONObject(i);
				
				// Only rows with AssociateSystem 1 are handled.
				if (jsonObject.getInt("AssociateSystem") == 1)
				{
					int accountId = jsonObject.getInt("AssociateAccountID");
					if(accountId>0){
						String requestData;
						requestData = VtcUiHelper.buildAuthRequest(VTCid.appName, 16, "android", 1, jsonObject.getString("AssociateAccount"), "", VTCid.clientKey, VTCid.environment);
						// The dialog is left open and passed to LinkAuthTask.
						LinkAuthTask task = new LinkAuthTask(owner, activity, accountId, progressDialog);
						task.execute(new String[]{requestData});
						Util.hideKeyboard(activity);
					}
					else
					{
					    VcoinPanel.cardView = new ConfirmPanel(activity);
					    activity.setContentView(VcoinPanel.cardView.getRootView());
					    Util.dissMisDialog(progressDialog);
					}
				}
			}
		} catch (JSONException e) {
		    Util.dissMisDialog(progressDialog);
			e.printStackTrace();
		}

	   
    }

    @Override
    protected final void onPreExecute()
    {
            // LinkClickListener already supplies a dialog, so one is created only when none was
            // passed in.
            if(progressDialog==null)
		progressDialog = ProgressDialog.show(activity, null, "Xin vui l\u00f2ng \u0111\u1ee3i trong gi\u00e2y l\u00e1t", true);

    }
}
