package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

/**
 * Placeholder art: a 48x24 solid #FFA000 PNG.
 */
public class ImgBtnVipDetail {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAYAQMAAACGM+yfAAAABlBMVEX/oAD///8xOquHAAAADElEQVR4XmNgGBoAAACoAAHoHQygAAAAAElFTkSuQmCC";

    static{
        // Runs once, at the first use of the class, so img is built before any read.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
