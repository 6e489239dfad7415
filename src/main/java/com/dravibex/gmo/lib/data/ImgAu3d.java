package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

/**
 * Placeholder art: a 48x48 solid #6D4C41 PNG.
 */
public class ImgAu3d {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwAQMAAABtzGvEAAAABlBMVEVtTEH///+vGAlJAAAADUlEQVR4XmNgGAXUBAABUAABV3luRgAAAABJRU5ErkJggg==";

    static{
        // Runs once, at the first use of the class, so img is built before any read.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
