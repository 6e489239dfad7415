/*
 * Holds one image as an embedded text constant and, when the class is initialized, passes it to
 * ImageUtil.createBitmapDrawable, keeping the returned Drawable in the shared static field img.
 */
package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

public class ImgIc_email {

public static Drawable img;

public static final String data = "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAMAAACdt4HsAAAAUVBMVEUAAAAggL8ogLclgLoogroogLcmgLkogLongbgpgLgogbkogLkpgLkpf7gogLgogLkpgLkpf7gogLgogLkpgLkogLkogLgpgLgpgLkogLkpgLmSk0ZIAAAAGnRSTlMAECAwP0BQYG9wf4CPkJ+gr7C/wM/Q3+Dv8DtSRt8AAAGaSURBVHgB7dbLjqMwFIThOmaMuczgNNBg1/s/6CiOJQdCx1x6mW+XRf2RsIXAx2/6+HMYEtVNPGHqFALjeJIzYc8LSkAcL3CCmpfUGHjJAF4EcvrmSbMLAY7tzBP8v56PAJ2u/eF5qyeGQNBIeyxhlWEAPtxEWe72pdBxGeBUQH1xl0FDRkZYXGw9MGvWgHZMgaQDoOfM3ACoyM0ARwXAvEn4GoB0/ClApwH8eCC+FQBq5GYgahAS3GAFAErHtwHeBACUfT143DVkJsCxwF0xrE7uTm7MB+KL6vlMvzWCYmQmELV4MHM8ucXLMx/wBSIY7+v0g/lA2kciSMy+gAaAaizxpBp1LOQDBvFp3wSR6kk22wVs7fXEO1ciqFy66HUuYBaXpVfx79P52vcBkwaBqyrHpJOXAtb70vGNqVgXsNzLX2Y0qwIW+2JkVq9gtwNtfNw5roTdCli5cadO7GvA6om7TYVdB2zDQyq7DAw9D+q/ngPO8bC4uf6BcfkTRzwv8AKUvKAEAON5kjcIlJ15wmwVEn0YftHHx3+iGPzpuFAzWgAAAABJRU5ErkJggg==";


    static{
        // Runs once, on the class's first initialization, such as the first read of img; if the
        // call throws, the class fails to initialize.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
