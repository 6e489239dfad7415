package com.pelleren.vtcid.lib.images;

import android.graphics.drawable.Drawable;

import com.pelleren.vtcid.codec.VtcUiHelper;

/**
 * Placeholder art: icon a 24x24 solid #2D4373 PNG.
 */
public class FacebookIcon {

public static Drawable icon;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYAQMAAADaua+7AAAABlBMVEUtQ3P///94MqTeAAAADElEQVR4XmNgoC0AAABgAAEfdp2WAAAAAElFTkSuQmCC";

    static{
        // Decoded once, when the class is first loaded; every user shares this one Drawable.
        icon = VtcUiHelper.decodeBase64Drawable(data);
    }
}
