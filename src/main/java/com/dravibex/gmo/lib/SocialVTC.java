package com.dravibex.gmo.lib;

import android.app.Activity;

import com.google.analytics.tracking.android.Tracker;
import com.dravibex.gmo.lib.home.Home;
import com.dravibex.gmo.lib.util.Util;

/**
 * Process-wide singleton. getInstance is not synchronized.
 */
public class SocialVTC {
	public static final String VERSION = "1.0.0";
	public static final int TIMEOUT = 60000;
	public static Tracker tracker;
	/**
	 * Host and port are built at class load. A non-numeric port makes class initialization fail.
	 */
	public static String DEFAULT_HOST = Util.shiftChars("==C:=<?:=EC:=?@",
			12);
	public static int DEFAULT_PORT = Integer.parseInt(Util.shiftChars("IIHJL",
			24));

	public static String partnerId = "";
	public static String privateKey = "";
	public static int environment = 0;

	public static String PUBLISH_HOST_MODE = Util.shiftChars("==C:=<?:><A:?A",
			12);
	public static int PUBLISH_PORT_MODE = Integer.parseInt(Util.shiftChars(
			"MIJKL", 24));

	private static SocialVTC instance = null;

	public static SocialVTC getInstance() {
		if (instance == null) {
			instance = new SocialVTC();
		}
		return instance;
	}

	/**
	 * Credentials and environment go into static fields before Home opens, replacing values from
	 * earlier calls.
	 */
	public void showHome(Activity activity, String partnerId, String privateKey, int env) {
		SocialVTC.partnerId = partnerId;
		SocialVTC.privateKey = privateKey;
		environment = env;
		Home accountInfo = new Home(activity);
		accountInfo.showDialog();
	}
}
