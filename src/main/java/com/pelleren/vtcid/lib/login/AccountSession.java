/*
 * Keeps the current credentials in two static fields and stores them as an encrypted,
 * Base64-encoded, pipe-separated record in private SharedPreferences per app name, under a key the
 * caller chooses ("accountSave" or "accountPlayNow" here). restoreSession reads a record back into
 * these statics and into VTCid's app name, client key and Facebook flag. A matching restore
 * therefore overwrites whatever a login or an earlier restore left there.
 */
package com.pelleren.vtcid.lib.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.util.StringCipher;

public final class AccountSession {
    public static String userName = "";
    public static String password = "";

    private static StringCipher cipher = new StringCipher("");

    public static void clearSession() {
        password = "";
        userName = "";
        VTCid.getInstance().setAccount(null);
    }

    public static void saveSession(Activity activity, String deviceId, String account, String pass, boolean loggedIn, int type, String key) {
        VTCid.facebookEnabled = false;
        // The record has seven fields: deviceId, account, password, logged-in "1"/"0",
        // appName#clientKey, a fixed 0 and lastResult, e.g. "dev1|alice|pw|1|game#key|0|0". A '|'
        // inside a value changes the field count, and restoreSession rejects a record with any
        // other count.
        String record = String.format("%s|%s|%s|%s|%s|%d|%d", deviceId, account, pass, loggedIn ? "1" : "0", VTCid.appName + "#" + VTCid.clientKey, 0, VTCid.lastResult);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("LibShare" + VTCid.appName, Context.MODE_PRIVATE);

        byte[] encrypted = StringCipher.encrypt(record.getBytes());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, Base64.encodeToString(encrypted, Base64.DEFAULT));
        editor.commit();
    }

    public static boolean restoreSession(Context context, String userName, String key) {
        boolean result = true;
        // A missing key reads as "", which decodes to no bytes, so the result is false and the
        // statics stay untouched.
        byte[] data = Base64.decode(((Activity) context).getSharedPreferences("LibShare" + VTCid.appName, Context.MODE_PRIVATE).getString(key, ""),
                0);
        if ((data != null) && (data.length != 0)) {
                String userInfo = StringCipher.decrypt(data);
            if (userInfo != null) {
                // record written by saveSession, fields separated by '|'
                String[] fields = userInfo.split("\\|");
                if ((fields != null) && (fields.length == 7)) {
                    // The first field holds the deviceId written by saveSession; callers pass
                    // VTCid.deviceId as userName here.
                    if (fields[0].equals(userName)) {
                        AccountSession.userName = fields[1];
                        AccountSession.password = fields[2];
                        if (fields.length >= 4) {
                            String[] keys = fields[4].split("#");
                            if ((keys != null) && (keys.length == 2)) {
                                VTCid.appName = keys[0];
                                VTCid.clientKey = keys[1];
                            }
                        }
                        if (fields.length >= 6) {
                            if (fields[5].equals("1")) {
                                VTCid.facebookEnabled = true;
                            }
                        }
                        // A record flagged "0" still restores its credentials but yields false.
                        if (!fields[3].equals("1"))
                            result = false;
                    } else
                        result = false;
                } else {
                    clearSession();
                }

            } else {
                result = false;
            }
        } else
            result = false;
        return result;
    }
}
