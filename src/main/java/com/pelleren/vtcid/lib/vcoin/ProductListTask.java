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
 * Loads the top-up options (command 36) into VcoinPanel.productList and opens the product list in
 * place of the package list.
 */
final class ProductListTask extends AsyncTask
{
    private VcoinPanel owner;
    private Activity activity;
    private ProgressDialog progressDialog = null;

    ProductListTask(VcoinPanel owner, Activity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    protected final void onPreExecute()
    {
        // Always opens its own dialog; unlike PackageListTask it takes none from the caller.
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
            // partly filled, with the adapter and visibility unchanged.
            VcoinPanel.productList = new ArrayList();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                ProductInfo product = new ProductInfo();
                product.setStatus(row.getString("Status"));
                product.setItemId(row.getString("ItemID"));
                product.setPrice(row.getDouble("Price"));
                product.setQuantity(row.getInt("Quantity"));
                VcoinPanel.productList.add(product);
            }
            // Set only after every row has been read.
            owner.layout.productListView.setAdapter(new OptionAdapter(owner, owner.context));
            // Only one of the two lists is visible at a time; PackageListTask does the reverse.
            owner.layout.productContainer.setVisibility(View.VISIBLE);
            owner.layout.packageContainer.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
