package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

/**
 * Placeholder art: a 24x24 solid #0277BD PNG.
 */
public class ImgIc_acc {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYAQMAAADaua+7AAAABlBMVEUCd73///9M+5ROAAAADElEQVR4XmNgoC0AAABgAAEfdp2WAAAAAElFTkSuQmCC";

    static{
        // Runs once, at the first use of the class, so img is built before any read.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
