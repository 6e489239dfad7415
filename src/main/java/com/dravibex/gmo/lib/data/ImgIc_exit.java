/*
 * Keeps an embedded image string and, on class initialization, stores the Drawable that ImageUtil
 * builds from it in the static field img.
 */
package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

public class ImgIc_exit {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAYAAADgdz34AAAAeUlEQVR42r2WSwrAMAhEvXLvL7QEusiiGGfkVcjKTB75OCZii8y81ggzSv1K3G84kFK/Jx1Iqf9KKpCjvppwgrS1DkTWKAJ71x3h5EhbkNHiE4hcOwrErv4OZGItLAA9IvSS0WeKFhpqFajZ4XaNNxy8Zf7S9MlvywM+L+vtqGvf0QAAAABJRU5ErkJggg==";


    static{
        img = ImageUtil.createBitmapDrawable(data);
    }
}
