package com.pelleren.vtcid.lib.images;

import android.graphics.drawable.Drawable;

import com.pelleren.vtcid.codec.VtcUiHelper;

/**
 * Placeholder art: logo a 48x48 solid #006AC0 PNG; arrowIcon a 24x24 solid #616161 PNG.
 */
public class ImageResources {

public static Drawable logo;
public static Drawable arrowIcon;

public static final String logoData = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwAQMAAABtzGvEAAAABlBMVEUAasD///8AFh43AAAADUlEQVR4XmNgGAXUBAABUAABV3luRgAAAABJRU5ErkJggg==";
public static final String arrowIconData = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYAQMAAADaua+7AAAABlBMVEVhYWH///9BuY25AAAADElEQVR4XmNgoC0AAABgAAEfdp2WAAAAAElFTkSuQmCC";

    static{
        // Both drawables are decoded together when the class first loads, so touching either field
        // decodes both; each is one Drawable shared by all users.
        logo = VtcUiHelper.decodeBase64Drawable(logoData);
        arrowIcon = VtcUiHelper.decodeBase64Drawable(arrowIconData);
    }
}
