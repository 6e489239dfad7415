package com.pelleren.vtcid.lib.images;

import android.graphics.drawable.Drawable;

import com.pelleren.vtcid.codec.VtcUiHelper;

/**
 * Placeholder art: icon a 48x24 solid #E3F2FD PNG.
 */
public class RowBackground {

public static Drawable icon;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAYAQMAAACGM+yfAAAABlBMVEXj8v3///9z8Tu2AAAADElEQVR4XmNgGBoAAACoAAHoHQygAAAAAElFTkSuQmCC";

    static{
        // Decoded once, when the class is first loaded; every user shares this one Drawable.
        icon = VtcUiHelper.decodeBase64Drawable(data);
    }
}
