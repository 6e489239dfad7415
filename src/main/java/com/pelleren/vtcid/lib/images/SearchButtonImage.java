package com.pelleren.vtcid.lib.images;

import android.graphics.drawable.Drawable;

import com.pelleren.vtcid.codec.VtcUiHelper;

/**
 * Placeholder art: drawable a 40x40 solid #00897B PNG with the word "Tìm".
 */
public class SearchButtonImage {

public static Drawable drawable;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAACgAAAAoAQMAAAC2MCouAAAABlBMVEUAiXv///+lEWqjAAAAPUlEQVR4XmNgoBo4wMDADKQuMDDI/zFgYGACM5keHQGKMTMmtLMtYQGymr6CyMWXgLIMdSA1DGCVWElaAACtNwpsjg1OiQAAAABJRU5ErkJggg==";

    static{
        // Decoded once, when the class is first loaded; the word is part of the image, so changing
        // it means new data.
        drawable = VtcUiHelper.decodeBase64Drawable(data);
    }
}
