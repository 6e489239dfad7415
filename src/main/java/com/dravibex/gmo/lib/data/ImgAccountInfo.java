package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

/**
 * Placeholder art: a 48x48 solid #1E88E5 PNG.
 */
public class ImgAccountInfo {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwAQMAAABtzGvEAAAABlBMVEUeiOX////8MrZvAAAADUlEQVR4XmNgGAXUBAABUAABV3luRgAAAABJRU5ErkJggg==";

    static{
        // Runs once, at the first use of the class, so img is built before any read.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
