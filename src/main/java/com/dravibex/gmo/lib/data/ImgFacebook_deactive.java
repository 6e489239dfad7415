package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

/**
 * Placeholder art: a 120x36 solid #BDBDBD PNG with the word "Facebook".
 */
public class ImgFacebook_deactive {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAAHgAAAAkAQMAAAB45mwdAAAABlBMVEW9vb3///8EwsWUAAAAkklEQVR4XmNgGHLA/gCQkABiHiBmQpUDAQMQAZNnBjJf3+849GHzjMXfjZ6A1bMIsjiyKLIoNFiA5dXnRr910Nl6ndvPaQJYnv1Ajd2fAxXvGR+Azf/oATWY6QDEvr8ODAcbgPQ/B6BZIAmHQIWW69GP/ytA+Mx13M0KedLO0k8g6n/s/3Og5v6fBw0noAYNIwAAPycqxM8cBXAAAAAASUVORK5CYII=";

    static{
        // Built once, at the first use of the class; every view given img shares this one drawable
        // object.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
