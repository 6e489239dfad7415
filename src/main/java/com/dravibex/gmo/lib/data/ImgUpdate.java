package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

/**
 * Placeholder art: a 120x36 solid #01B0F1 PNG with the word "Cập nhật".
 */
public class ImgUpdate {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAAHgAAAAkAQMAAAB45mwdAAAABlBMVEUBsPH///9AmDWuAAAAnElEQVR4XmNgGAKAB0yygQgmIP4jBCQYGzihfEYmUbA8VxtENXMTiGRsAGsAyrPUyUsf4P1gx995AMhhYPjPoJCgwMThKODwEWIew6G/E/4rHHn43QHKt/tz4B/DAXkQE8x3ABEMClA+I8MjMP8jlP+niYkFpIIRyv9XI8NcAGTyMR4A8///2/fnAZB//w9YGwhIwFlg89H8N5QAAPNZIkMlZSLPAAAAAElFTkSuQmCC";

    static{
        // Built once, at the first use of the class; every view given img shares this one drawable
        // object.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
