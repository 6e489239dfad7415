package com.pelleren.vtcid.lib.util;

import android.util.Base64;

public class ByteEncoder {

    /** Base64 text of the bytes on one line (the HMAC signature's form). */
    public static String encode(byte[] data) {
        // NO_WRAP leaves out the line breaks the default flags insert every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
