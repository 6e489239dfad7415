package com.dravibex.gmo.eventvcoin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

// The page view of ShowWapView: a web view that fills its layout
public class VTCWebView {
	private LinearLayout layout;
	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	public VTCWebView(Context context) {
		// Callers place the layout returned by getView; loading goes through getWebView.
		layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		webView = new WebView(context);
		// JavaScript is on for every page this view loads.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		layout.addView(webView);
	}

	public WebView getWebView() {
		return webView;
	}

	public LinearLayout getView() {
		return layout;
	}
}
