package com.pelleren.vtcid.lib.vcoin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.ProductInfo;
import com.pelleren.vtcid.lib.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the in-app packages (command 26) into VcoinPanel.packageList and opens the package list in
 * place of the product list.
 */
final class PackageListTask extends AsyncTask
{
    private VcoinPanel owner;
    private Activity activity;
    private ProgressDialog progressDialog = null;

    PackageListTask(VcoinPanel owner, Activity activity, ProgressDialog progressDialog)
    {
        this.owner = owner;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    protected final void onPreExecute()
    {
        // Reuses a dialog passed in by the caller, so a chained request shows a single spinner.
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(activity, null, "Xin vui l\u00f2ng \u0111\u1ee3i trong gi\u00e2y l\u00e1t", true);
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
        // Closed first, so it goes away whether or not the answer parses.
        Util.dissMisDialog(progressDialog);
        try {
            JSONObject json = new JSONObject((String) result);
            JSONArray rows = json.getJSONArray("#result-set-1");
            // A new list is only made once the answer has a result set. A bad row then leaves it
            // partly filled and the views unchanged, because the adapter and visibility steps are
            // skipped.
            VcoinPanel.packageList = new ArrayList();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // The adapter reads the unit name from imageUrl and the currency sign from
                // description.
                ProductInfo product = new ProductInfo();
                product.setItemId(row.getString("ProductID"));
                product.setQuantity(row.getInt("Quantity"));
                product.setPrice(row.getDouble("Price"));
                product.setDescription(row.getString("Currency"));
                product.setImageUrl(row.getString("UnitName"));
                // The Bonus value is kept in the type field.
                product.setType(row.getInt("Bonus"));
                VcoinPanel.packageList.add(product);
            }
            owner.layout.packageListView.setAdapter(new ProductAdapter(owner, owner.context));
            // Only one of the two lists is visible at a time; ProductListTask does the reverse.
            owner.layout.productContainer.setVisibility(View.GONE);
            owner.layout.packageContainer.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
