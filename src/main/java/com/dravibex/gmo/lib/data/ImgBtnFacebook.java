package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

/**
 * Placeholder art: a 120x36 solid #4267B2 PNG.
 */
public class ImgBtnFacebook {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAAHgAAAAkAQMAAAB45mwdAAAABlBMVEVCZ7L///97IBn2AAAAD0lEQVR4XmNgGAWjgHwAAAJAAAF6kn29AAAAAElFTkSuQmCC";

    static{
        // Runs once, at the first use of the class, so img is built before any read.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
