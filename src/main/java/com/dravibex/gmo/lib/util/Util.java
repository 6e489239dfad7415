package com.dravibex.gmo.lib.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.regex.Pattern;

/**
 * The social home's helpers; the shared ones (dissMisDialog, getLocalIpAddress, shiftChars,
 * formatPrice) come from the VTCid Util.
 */
public class Util extends com.pelleren.vtcid.lib.util.Util {

	// true when the package is installed on the device
	public static boolean checkExistApk(Activity activity, String packageName) {
		try {
			// Flag 0 asks for no extra package details; only whether the lookup succeeds matters.
			activity.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// starts the installed package's launcher activity
	public static void openAPK(Activity activity, String packageName) {
		// Null when the package is not installed or has no launcher activity; then nothing is
		// started.
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			activity.startActivity(intent);
		}
	}

	// opens the package's page in the market
	public static void openMarketLink(Activity activity, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		activity.startActivity(intent);
	}

	public static boolean isValidString(String text, String regex) {
		// matches() needs the whole text to fit the regex; the pattern is compiled again on every
		// call.
		return Pattern.compile(regex).matcher(text).matches();
	}
}
