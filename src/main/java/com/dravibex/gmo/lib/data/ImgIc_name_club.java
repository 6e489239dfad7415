/*
 * Embeds one image as a constant string and builds a Drawable from it once, through
 * ImageUtil.createBitmapDrawable, when the class is first initialized; the result is shared
 * through the static field img.
 */
package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

public class ImgIc_name_club {

/**
 * Null until the class is initialized; a read of this field from another class first runs the
 * static block below, so that caller gets the assigned Drawable.
 */
public static Drawable img;

/**
 * Only the static block uses this string; since it is a public final constant, other classes that
 * read it may get inlined copies.
 */
public static final String data = "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAGQElEQVR4Xu1bTVIiWRDOxCJwN90nGI1o2DY27AdPMHgC200LK/UEjScYXIGzUU8gfQJxD225pYzQOcE4u+6hICfyVRVdVbxXf1SBMl0RhkHwKl/m9/LlPwgpPOXO45aG5ntAKANBzSbp/Lc/kg6Az+IDQh8IdJO0e725/ZQCC4lJYNI3hdA5cx+I6gBYTkqHgJ4QsGeSdrYKMGIDUO0YNUD4DDA76aSyS94jnTDXHh6+u0qRaCCpyACU/xyVtSn+kY3gfh5JB8KTQbPYzxqIUADKF49vtO8mn/hx1sxI6PfNgranH2xbtiODJxAA69ThIsodJ6B7gFwfiXrMp7mp6X7GxfWxHv7PV+m3MJnYRkxysKd/Kulha5N8rwSAhd+Y4g0CvFERZqGJoD3dzPeSnlLl/KGOUzoOA2NKdPC1WbpMImTQO1IAmCkgulAKT3ALAK007yh7lQ0YtxBxX8VwFiDMARB08gTwDyG0vh4W22mfhEOPrwkBXCLCr7I90gbBAwAbvI3v5qPs5FndJ5SvL8NXCz6+jdsybSCA50mOdtOyCR4Aql3jRubmhPCFfC3pPU+qLZXO6FJ+JUgfNEo7Sem635sB8KEz+phDvJjzyCsS3uFDCQLB6aBZbC0KwgyASnf0iIBbboJE8NdkUysv++T9QlU7Rl/mJUzSthe9kgIA5ekj7g0P3wm/vspHeAg0dQT4xcNHClogAKh2R3f+YIcAvgwbxfoqBXfv/eHcOM4RcCg+ezhIGjZK24vwiHYq++gnkoZ6LcKY7N1K13ie0wKE1uCweJp0L1Qgez9slBKnuEmZCXuv0n1oI9DRvKGGZwDqIeFV3OAMZVY27WAjTLCo39sZ6V3Iei62sIeIlEmi7P4DwW5UAlGZT2tdtWtQRFp9k7SDMC+BMoJmQXu7atenErLSMZ5UYbL0aiAeBHkyKQCDRjG0ThDxFFJfpooJgjYioMtho3QgW/O/AIAFV4GAMtfykjWg0jX+DqpRBGsCng0b7zyVLZSq1HoYQSkW5ItuUeZbpwgnWeb8SQ2DXZHmjDXxI9Jp0nYc74DyPCC9dDMxp5IX1elxvF2I6GrYLH3kt4S1l4aYL+waBBVr4olvrXZCfQsAeeGhP2gUd5MQz+Kdasdo2Q2ZVMg7WiAAUCVEfoORys4JiEQMgWNRZlswbBTf/iiISLQg7fpbLA7txVZjZnwTpTcRmz7B7gwA+449+dNN0Zgo5HdWERpnKrwVHZ16Ql7RpCC6nkeSdLOQ3102CJWucY0AmRVlCPBsLuZXGRu+Dkiwt4ws0bJJ4+tM1N59ugS38s6QshwtHOdCFZiwe1rpjo4AsJU03A2j7/leBUCAa/T40FibhSyunD/sIxEHJ77JkjR38dEKAiAIhLSSJavaO/6dW+/+knyGYs9IS22Ae2OZ/+X+4LBRVHaMZYwznTygKGlPp8S1Rv6rrUJoN39c+gssfMgKpkBwO2gWA9VUNDgRjrK04GloCIfDgQDI6oVBmWK280NpiPyDBvc7ufKtBECVesr6BfZd/oyAIsN6DY9T+VYDIOkW+dVfRGr/mkdAsHCTcpmgcc9z2CyKPqgUAGXmZafIjuBEbL3VIzTLFCrOXu4kbw4AdZscvkxIO+bhyCiCs7eYa2PF4TKjtf6ep3dCJHAwSoy6hrbLWL0IqMUDTZWu0UMA9vMv4pENeviywfFdUt8sTpyg7R5asDLMcR8B368aAeZvkqOaf7RmBsAiBUeOqCaFjZYsW3wJIKiE9xjBJFUXLitNIN8K678FDT1lrRlh803eISnFKIqbSb7jgNib0EY7THC/cGxgEbG9LOPolL2CQJ4bk8t9G9cRkYsQtRmjBLeEqPMY7KL1gGVrQ1jitrImqDMZCoj1LDUibNJlZQA4askaIbRODE+nD0bYsMfKAfDfTzGqS7kttNJm7upusWsmgK2ocwEemxUy7PXiAAgyWPa4PTdIQsfs3XTMHO2oRmtfFQCOUPY0+2UM26Hscr1KABgIK8CatGRTYzItUtUxXi0AjpBW9YnaUcJtmUF89QA4QIggi8vpit8ZWAYVnonoxP3Lk7UBIA4Q7jHAtQPAYyin0zr/mtW5HrIwfm0BiJpk/QQgKlLruu6nBqzryUaV6z+EqEHjlceAfwAAAABJRU5ErkJggg==";


    static{
        // Constant fields are set before static initializers run, so data is ready here. If
        // createBitmapDrawable throws, the first access fails with ExceptionInInitializerError and
        // later accesses fail with NoClassDefFoundError, leaving img unusable.
        img = ImageUtil.createBitmapDrawable(data);
    }
}
