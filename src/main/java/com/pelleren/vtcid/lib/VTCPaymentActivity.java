/*
 * Hosts the payment screens in one activity by swapping its content view between panels, while the
 * static currentMode records which panel is showing. setupScreen picks the first panel from
 * VTCid.paymentMode. The normal mode sends a server-info request through PaymentListTask and shows
 * a grid built from the static itemList, the telco-only mode shows a BankPanel, and the GMO mode
 * shows a VcoinPanel. Back presses step currentMode back through the panel chain using views kept
 * in static fields of VcoinPanel. Leaving from a top-level panel reports CANCEL_DIALOG to the
 * callback that VTCid holds.
 */
package com.pelleren.vtcid.lib;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.Toast;

import com.facebook.AppEventsLogger;
import com.facebook.Settings;
import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.cache.CachedInfo;
import com.pelleren.vtcid.lib.login.request.RequestBuilder;
import com.pelleren.vtcid.lib.util.Util;
import com.pelleren.vtcid.lib.vcoin.PaymentLayout;
import com.pelleren.vtcid.lib.vcoin.VcoinPanel;
import com.pelleren.vtcid.lib.vcoin.bank.BankPanel;

import java.util.ArrayList;
import java.util.List;

public class VTCPaymentActivity extends Activity implements DialogInterface.OnCancelListener {

	/**
	 * Screen code read by onBackPressed. setupScreen sets 0, 1 or 2, and onBackPressed also
	 * handles 3, 4, 5, 21, 31, 41 and 42 as deeper panels. Being static, it outlives this activity
	 * instance.
	 */
	public static int currentMode = 0;
	public static VcoinPanel vcoinFlow = null;

	private static RequestBuilder requestBuilder = null;
	/**
	 * Created empty by setupScreen when null. The grid gets its adapter and click listener only
	 * while the list holds items.
	 */
	public static List itemList = null;

	public static AppEventsLogger eventLogger = null;
	private static CachedInfo cachedInfo = null;
	Activity hostActivity;
	GridView gridView;

	private PaymentLayout layoutHolder = null;
	private boolean initialized = false;

	/**
	 * Registers the app with Facebook app events before any panel is built. Each mode check is a
	 * separate if, and only the one matching VTCid.paymentMode runs its body.
	 */
	private void setupScreen() {
		
		Settings.setAppVersion("CP " + VTCid.appName);
		AppEventsLogger.activateApp(this, VTCid.facebookAppId);
		eventLogger = AppEventsLogger.newLogger(this);

		if (VTCid.paymentMode == VTCid.PAYMENT_MODE_NORMAL) {
			currentMode = 1;

			// The task runs asynchronously, so the grid below is built from whatever itemList
			// already holds when setupScreen runs, not from this request's answer.
			String requestStr = VtcUiHelper.buildServerInfoRequest(
					VTCid.appName, 24, "android", 1, VTCid.environment);

			PaymentListTask paymentListTask = new PaymentListTask(this, hostActivity, null);
			paymentListTask.execute(requestStr);
		}

		if (VTCid.paymentMode == VTCid.PAYMENT_MODE_NORMAL) {
			currentMode = 0;
			// The layout is built once and reused when setupScreen runs again from onResume.
			if (layoutHolder == null) {
				layoutHolder = new PaymentLayout(hostActivity);
			}
			setContentView(layoutHolder.rootView);
			gridView = layoutHolder.gridView;
			if (itemList == null) {
				itemList = new ArrayList();
			}

			// An empty list leaves the grid with no adapter, so it shows nothing and nothing can
			// be clicked.
			if (itemList.size() > 0) {
				gridView.setAdapter(new PaymentAdapter(this, hostActivity));
				gridView.setOnItemClickListener(new PaymentItemClickListener(
						this));
			}
		}

		if (VTCid.paymentMode == VTCid.PAYMENT_MODE_ONLY_TELCO) {
			currentMode = 2;
			// Kept in VcoinPanel's static field so case 21 of onBackPressed can return to this
			// same panel.
			VcoinPanel.bankView = new BankPanel(hostActivity);
			setContentView(VcoinPanel.bankView.getRootView());
		}

		if (VTCid.paymentMode == VTCid.PAYMENT_MODE_GMO) {
			currentMode = 1;
			vcoinFlow = new VcoinPanel(hostActivity);
			setContentView(vcoinFlow.getRootView());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A child activity started with this request code that returns RESULT_OK closes the
		// payment screen too. Any other request code gets the default handling.
		if (requestCode == 9011984) {
			if (resultCode == RESULT_OK) {
				finish();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	public void onBackPressed() {
		IVTCid callback = VTCid.getInstance().getIVTCid();
		// Each case either leaves or steps back one panel. For example, 42 goes to the detail view
		// (41). From 41 it goes to the card view (4), or to the root VcoinPanel (1) when cardView
		// is null. From 4 it goes back to 1.
		switch (currentMode) {
		case 0:
			if (callback != null) {
				callback.requestResult(VTCid.CANCEL_DIALOG, -1, "");
			}
			finish();
			break;
		case 1:
			if (callback != null) {
				callback.requestResult(VTCid.CANCEL_DIALOG, -1, "");
			}
			finish();
			break;
		case 2:// Bank

			// Back to the method list when other methods exist, else leave
			if (VTCid.paymentMode == VTCid.PAYMENT_MODE_NORMAL
					|| VTCid.paymentMode == VTCid.PAYMENT_MODE_GMO) {
				if (vcoinFlow != null) {
					currentMode = 1;
					setContentView(vcoinFlow.getRootView());
				}
			} else {
				if (callback != null) {
					callback.requestResult(VTCid.CANCEL_DIALOG, -1, "");
				}
				finish();
			}

			break;
		case 3:
			if (vcoinFlow != null) {
				currentMode = 1;
				setContentView(vcoinFlow.getRootView());
			}
			break;
		case 4:
			if (vcoinFlow != null) {
				currentMode = 1;
				setContentView(vcoinFlow.getRootView());
			}
			break;
		case 5:
			finish();
			break;
		case 21: // Bank detail view
			if (VcoinPanel.bankView != null) {
				currentMode = 2;
				setContentView(VcoinPanel.bankView.getRootView());
			}
			break;
		case 31:
			if (VcoinPanel.methodView != null) {
				currentMode = 3;
				setContentView(VcoinPanel.methodView.applyVisibility());
			}
			break;
		case 41:
			if (VcoinPanel.cardView != null) {

				currentMode = 4;
				setContentView(VcoinPanel.cardView.applyVisibility());

			}else{

				currentMode = 1;
				setContentView(vcoinFlow.getRootView());
			}
			break;
		case 42:
			if (VcoinPanel.detailView != null) {

				currentMode = 41;
				setContentView(VcoinPanel.detailView.getRootView());

			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Reports the cancel but does not finish the activity; callers close it themselves.
		IVTCid callback = VTCid.getInstance().getIVTCid();
		if (callback != null) {
			callback.requestResult(VTCid.CANCEL_DIALOG, -1, "");
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		hostActivity = this;
		initialized = false;

		// With no network connection the activity shows a toast and finishes before any panel is
		// built or request sent.
		if (Util.isConnected(this) == false) {
			Toast.makeText(this, "Ki\u1Ec3m tra k\u1EBFt n\u1ED1i m\u1EA1ng",
					Toast.LENGTH_SHORT).show();
			finish();
		} else {

			setupScreen();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on every pause means this screen is not kept once it leaves the foreground.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// setupScreen also runs here, so on first start it runs after onCreate's call as well.
		setupScreen();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
