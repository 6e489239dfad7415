/*
 * Builds the vcoin payment screen: it creates a VcoinLayout, attaches the method, product, package
 * and link button handlers, and shows only the entries enabled by the enhance model's payment
 * types. Its static fields hold the sub-panels and the product, package and promo lists. These are
 * shared with the listeners, adapters and tasks in this package and outlive any one panel, so a
 * list already loaded is reused rather than fetched again.
 */
package com.pelleren.vtcid.lib.vcoin;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.pelleren.vtcid.lib.VTCPaymentActivity;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.vcoin.method.MethodPanel;
import com.pelleren.vtcid.lib.vcoin.bank.BankPanel;
import com.pelleren.vtcid.lib.vcoin.card.ConfirmPanel;
import com.pelleren.vtcid.lib.vcoin.card.DetailPanel;

import java.util.ArrayList;

public final class VcoinPanel
{
	/**
	 * Read directly by the listeners, which toggle its containers and install adapters on its list
	 * views.
	 */
	VcoinLayout layout = null;
	
	public static MethodPanel methodView = null;
	public static ConfirmPanel cardView = null;
	public static BankPanel bankView = null;
	public static DetailPanel detailView = null;
	
	public static ArrayList productList = null;
	public static ArrayList packageList = null;
	public static ArrayList promoList = null;
	
	/**
	 * Set by LinkClickListener and passed on to LinkTask.
	 */
	ProgressDialog progressDialog = null;
	Context context;
	
	public VcoinPanel(Context context)
	{
	// Each new panel sets the payment activity's mode to 1.
	VTCPaymentActivity.currentMode = 1;
	this.context = context;
	layout = new VcoinLayout(context);
	layout.methodButton.setOnClickListener(new MethodClickListener(this, context));
	layout.productContainer.setVisibility(View.GONE);
	layout.productButton.setOnClickListener(new ProductToggleListener(this, context));
	layout.packageButton.setOnClickListener(new KnbPackageClickListener(this, context));
	layout.linkButton.setOnClickListener(new LinkClickListener(this, context));
	
	// This runs last and first hides every entry, so it overrides the productContainer setting
	// above.
	applyVisibility();
	
	}

	// shows only the entries whose payment types are enabled
	private void applyVisibility() {
	layout.productButton.setVisibility(View.GONE);
	layout.productContainer.setVisibility(View.GONE);
	layout.linkButton.setVisibility(View.GONE);
	layout.typeFourItem.setVisibility(View.GONE);
	layout.typeFiveItem.setVisibility(View.GONE);
	layout.bankItem.setVisibility(View.GONE);
	layout.cardItem.setVisibility(View.GONE);
	layout.packageButton.setVisibility(View.GONE);
	layout.packageContainer.setVisibility(View.GONE);
	
	boolean isCard = false;
	boolean isBank = false;
	
	String enhanceModels = "";
	String[] arrayModels = new String[0];
	// With no enhance model, the array stays empty, every entry stays hidden and the bank/card
	// section is hidden too.
	if (VTCid.getInstance().getEnhanceModel()!=null) {
	    enhanceModels = VTCid.getInstance().getEnhanceModel().getPaymentType();
	    // Tokens are matched whole, ignoring case, with no trimming, so "1; 8" matches 1 but not "
	    // 8". Example: "1;8" shows the product button and container plus the bank item, and keeps
	    // the bank/card section visible.
	    arrayModels = enhanceModels.split(";");
	}
	
	for (int y = 0; y < arrayModels.length; y++) {
	    if (arrayModels[y].equalsIgnoreCase("1")) {
		layout.productButton.setVisibility(View.VISIBLE);
		layout.productContainer.setVisibility(View.VISIBLE);
	    }
	    if (arrayModels[y].equalsIgnoreCase("11")) {
		layout.productButton.setVisibility(View.VISIBLE);
		layout.productContainer.setVisibility(View.VISIBLE);
	    }
	    if (arrayModels[y].equalsIgnoreCase("3")) {
		layout.linkButton.setVisibility(View.VISIBLE);
	    }
	    if (arrayModels[y].equalsIgnoreCase("4")) {
		layout.typeFourItem.setVisibility(View.VISIBLE);
	    }
	    if (arrayModels[y].equalsIgnoreCase("5")) {
		layout.typeFiveItem.setVisibility(View.VISIBLE);
	    }
	    if (arrayModels[y].equalsIgnoreCase("6")) {
		layout.packageButton.setVisibility(View.VISIBLE);
		layout.packageContainer.setVisibility(View.VISIBLE);
	    }
	    if (arrayModels[y].equalsIgnoreCase("8")) {
		layout.bankItem.setVisibility(View.VISIBLE);
		isBank = true;
	    }
	    if (arrayModels[y].equalsIgnoreCase("9")) {
		layout.cardItem.setVisibility(View.VISIBLE);
		isCard = true;
	    }
	    // Token 10 shows the product button but leaves its container hidden, unlike 1 and 11.
	    if (arrayModels[y].equalsIgnoreCase("10")) {
		layout.productButton.setVisibility(View.VISIBLE);
	    }
	}
	
	// The section is hidden only when neither 8 nor 9 appeared.
	if (isCard==false && isBank==false)
	    layout.bankCardSection.setVisibility(View.GONE);
	
    }
	
	public final View getRootView()
	{
		return this.layout.rootView;
	}
	
}
