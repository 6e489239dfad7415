package com.pelleren.vtcid.lib.images;

import android.graphics.drawable.Drawable;

import com.pelleren.vtcid.codec.VtcUiHelper;

/**
 * Placeholder art: drawable a 24x24 solid #3949AB PNG.
 */
public class MenuIcon {

public static Drawable drawable;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYAQMAAADaua+7AAAABlBMVEU5Sav///9JJW2EAAAADElEQVR4XmNgoC0AAABgAAEfdp2WAAAAAElFTkSuQmCC";

    static{
        // Decoded once, when the class is first loaded; every user shares this one Drawable.
        drawable = VtcUiHelper.decodeBase64Drawable(data);
    }
}
