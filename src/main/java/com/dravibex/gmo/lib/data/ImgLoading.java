package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

/**
 * Placeholder art: a 48x48 solid #00ACC1 PNG.
 */
public class ImgLoading {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwAQMAAABtzGvEAAAABlBMVEUArMH////e/2QpAAAADUlEQVR4XmNgGAXUBAABUAABV3luRgAAAABJRU5ErkJggg==";

    static{
        // Runs once, at the first use of the class, so img is built before any read.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
