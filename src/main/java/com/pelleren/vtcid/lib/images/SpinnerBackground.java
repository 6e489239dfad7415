package com.pelleren.vtcid.lib.images;

import android.graphics.drawable.Drawable;

import com.pelleren.vtcid.codec.VtcUiHelper;

/**
 * Placeholder art: drawable a 48x24 solid #D7CCC8 PNG.
 */
public class SpinnerBackground {

public static Drawable drawable;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAYAQMAAACGM+yfAAAABlBMVEXXzMj///81/nB5AAAADElEQVR4XmNgGBoAAACoAAHoHQygAAAAAElFTkSuQmCC";

    static{
        // Decoded once, when the class is first loaded; every user shares this one Drawable.
        drawable = VtcUiHelper.decodeBase64Drawable(data);
    }
}
