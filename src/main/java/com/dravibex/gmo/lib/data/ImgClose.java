package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

/**
 * Placeholder art: a 24x24 solid #9E9E9E PNG.
 */
public class ImgClose {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYAQMAAADaua+7AAAABlBMVEWenp7///+xHOcIAAAADElEQVR4XmNgoC0AAABgAAEfdp2WAAAAAElFTkSuQmCC";

    static{
        // Runs once, at the class's first use, so img is set before any read.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
