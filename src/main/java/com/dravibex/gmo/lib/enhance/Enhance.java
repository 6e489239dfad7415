/*
 * Reads a text file bundled in the app's assets as UTF-8, returns its last line and logs that line
 * under the tag CP.
 */
package com.dravibex.gmo.lib.enhance;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Enhance {
	public static final String CP_FILE = "vtcsoftware.ini";

	/**
	 * Returns an empty string for an empty file; if opening or reading throws, the exception is
	 * swallowed and the last line read so far, or the empty string, is returned.
	 */
	public static String readConfig(Context context, String file) {
		BufferedReader reader = null;
		String cp = "";
		try {
			reader = new BufferedReader(new InputStreamReader(context
					.getAssets().open(file), "UTF-8"));
			// keep the last line of the file
			String line = reader.readLine();
			while (line != null) {
				cp = line;
				line = reader.readLine();
			}
			reader.close();

		} catch (IOException e) {
		}
		Log.d("CP", cp);
		return cp;
	}
}
