package com.pelleren.vtcid.lib.images;

import android.graphics.drawable.Drawable;

import com.pelleren.vtcid.codec.VtcUiHelper;

/**
 * Placeholder art: icon a 48x48 solid #CFD8DC PNG.
 */
public class AvatarBackgroundImage {

public static Drawable icon;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwAQMAAABtzGvEAAAABlBMVEXP2Nz///+QYAEFAAAADUlEQVR4XmNgGAXUBAABUAABV3luRgAAAABJRU5ErkJggg==";

    static{
        // Decoded once, when the class is first loaded; every user shares this one Drawable.
        icon = VtcUiHelper.decodeBase64Drawable(data);
    }
}
