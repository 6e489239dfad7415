package com.pelleren.vtcid.lib.util;

import android.util.Log;

public class ALog {

    /**
     * Every message passes through here at debug level.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
