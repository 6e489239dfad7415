package com.pelleren.vtcid.lib.openid;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The Google+ sign-in host: the profile it keeps (read by the account page) and the dialog and
 * host that GooglePlusFinishHandler closes.
 */
public class VTCLoginGooglePlusActivity extends Activity {

	/**
	 * Static, so the last Google+ profile outlives the activity and is shared by every instance.
	 */
	public static String email_google = "";
	public static String id_google = "";

	ProgressDialog progressDialog;
	Activity host;
}
