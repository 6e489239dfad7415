package com.dravibex.gmo.eventvcoin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.util.Util;

/**
 * Shows a link in a full-screen, untitled dialog holding a WebView. Page scripts can close the
 * dialog through the "Android" bridge, and so can any JavaScript alert.
 */
@SuppressLint("JavascriptInterface")
public class ShowWapView implements DialogInterface.OnCancelListener {
	public ShowWapView(Context context) {
		this.context = context;
	}

	private WebView webView;
	private Context context;

	public class JavaScriptInterface {
		Context mContext;

		/** Instantiate the interface and set the context */
		JavaScriptInterface(Context c) {
			mContext = c;
		}

		/**
		 * Only annotated methods are callable from page scripts, so this is the one method the
		 * bridge exposes.
		 */
		@JavascriptInterface
		public void closeMyActivity() {
			Util.dissMisDialog(dialogPayment);
		}
	}

	private Dialog dialogPayment;
	private Dialog dialogLoading;

	public void show(String link) {
		VTCWebView payment = new VTCWebView(context);

		webView = payment.getWebView();
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new MyWebChromeClient());
		// Page scripts reach the bridge as window.Android.
		webView.addJavascriptInterface(new JavaScriptInterface(context), "Android");
		dialogPayment = new Dialog(context);
		dialogPayment.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogPayment.setContentView(payment.getView());
		dialogPayment.setOnCancelListener(this);
		dialogPayment.show();
		webView.loadUrl(link);
		// The shown window's attributes are copied and only width and height are widened to
		// MATCH_PARENT, so the dialog fills the screen.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialogPayment.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialogPayment.getWindow().setAttributes(lp);

		// The loading dialog opens last, over the payment dialog, and stays until the first
		// onPageFinished.
		dialogLoading = VTCidStyle.createLoading(context);
		dialogLoading.show();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		try {
			dialogPayment.dismiss();
		} catch (Exception ex) {

		}
	}

	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			// The message is shown natively and the alert is confirmed at once so the page script
			// is not left blocked. The payment dialog then closes, so an alert ends the flow.
			new AlertDialog.Builder(view.getContext()).setMessage(message).setCancelable(true).show();
			result.confirm();
			Util.dissMisDialog(dialogPayment);
			return true;
		}
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation is loaded in this same WebView and never handed to another app.
			webView.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// This runs after every page load. A dismiss of an already closed dialog must not
			// throw out of the callback.
			try {
				Util.dissMisDialog(dialogLoading);
			} catch (Exception ex) {

			}
			super.onPageFinished(view, url);
		}
	}
}
