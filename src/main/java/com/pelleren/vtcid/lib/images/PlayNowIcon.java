package com.pelleren.vtcid.lib.images;

import android.graphics.drawable.Drawable;

import com.pelleren.vtcid.codec.VtcUiHelper;

/**
 * Placeholder art: icon a 24x24 solid #ED7D31 PNG.
 */
public class PlayNowIcon {

public static Drawable icon;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYAQMAAADaua+7AAAABlBMVEXtfTH///9G1iw7AAAADElEQVR4XmNgoC0AAABgAAEfdp2WAAAAAElFTkSuQmCC";

    static{
        // Decoded once, when the class is first loaded; every user shares this one Drawable.
        icon = VtcUiHelper.decodeBase64Drawable(data);
    }
}
