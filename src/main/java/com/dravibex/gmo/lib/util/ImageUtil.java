package com.dravibex.gmo.lib.util;

import android.graphics.drawable.BitmapDrawable;

import com.pelleren.vtcid.codec.VtcUiHelper;

public class ImageUtil {

    /** The drawable of a Base64-encoded image (the data/Img* classes' form). */
    public static BitmapDrawable createBitmapDrawable(String data) {
        // Every data/Img* class decodes through here, once per class.
        return VtcUiHelper.decodeBase64Drawable(data);
    }
}
