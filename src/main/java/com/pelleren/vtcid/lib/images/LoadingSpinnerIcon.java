package com.pelleren.vtcid.lib.images;

import android.graphics.drawable.Drawable;

import com.pelleren.vtcid.codec.VtcUiHelper;

/**
 * Placeholder art: drawable a 48x48 solid #00AEEA PNG.
 */
public class LoadingSpinnerIcon {

public static Drawable drawable;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwAQMAAABtzGvEAAAABlBMVEUArur////TDB92AAAADUlEQVR4XmNgGAXUBAABUAABV3luRgAAAABJRU5ErkJggg==";

    static{
        // Decoded once, when the class is first loaded; every view using it shares this one
        // Drawable.
        drawable = VtcUiHelper.decodeBase64Drawable(data);
    }
}
