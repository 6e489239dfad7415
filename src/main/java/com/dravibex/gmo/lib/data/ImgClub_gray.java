package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

/**
 * Placeholder art: a 48x48 solid #78909C PNG.
 */
public class ImgClub_gray {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwAQMAAABtzGvEAAAABlBMVEV4kJz///9kOGl9AAAADUlEQVR4XmNgGAXUBAABUAABV3luRgAAAABJRU5ErkJggg==";

    static{
        // Runs once, at the first use of the class, so img is built before any read.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
