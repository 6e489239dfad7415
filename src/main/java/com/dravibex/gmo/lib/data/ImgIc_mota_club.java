/*
 * Stores an embedded image string and, on first initialization, turns it through
 * ImageUtil.createBitmapDrawable into a single Drawable shared through img.
 */
package com.dravibex.gmo.lib.data;

import android.graphics.drawable.Drawable;

import com.dravibex.gmo.lib.util.ImageUtil;

public class ImgIc_mota_club {

/**
 * Public and not final, so any code may replace the shared Drawable, and every reader of
 * ImgIc_mota_club.img sees the same object until that happens.
 */
public static Drawable img;

/**
 * This is a compile-time constant, so reads of data from other classes are inlined and do not on
 * their own trigger the static block below.
 */
public static final String data = "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAADM0lEQVR4Xu2bQXLaMBSG30vMtMscAWYC29LCAeAE5QYlmxZWyRHaE6Rd4XQTeoLSE2D2YUK2ODPQEzTbTBxeRyYmxhEIiCRLjNkwIMnS//m9N37PEgLnU3V94v2v4j8CuHs8oProc2mk4vqia2LaANj8aUJYC4AI/iJAV0Rxl3YCyiPip2hsWhDWWwDB4KpdrO0iUDSm2vFrgNCP90sDghEACOgGAd+l4Q5GAACCOgE1I5fQaQnGALhqF71KZ9zVDcEoAMwFdEMwDoBuCEYC0AnBWAC6IBgNQAcE4wGohmAFAJUQrAGgCoJVAFRAsA6AbAhWApAJwQwAotx5g/YwgSLn/ahdmG7QfdFlbwCEigjqLKmyAkC5M8k7EDS3WSyv71JlySYArxUejV+qLGUALHKBzAIkEchcIF5dzmJAFgPseQ6QFAIgiwFZDIi9YsuCYBYEl4Jg+XJydHj/cA6ADQQ4mscdGhEefBt+Oe6xX6llg6qDYPnnuHw4w/6z8OUZCfDHsHV8tpcAnu78NQLm14ImqFsPYC426ALR3bBdarLfzv1DHwDLIisjgD/WA4iLTIonol+hn8d2osT7syrS3gDgiWcWkawfJq1iLwCsEx8Jjr92X0AgGFgPYBPxqyDMiE6sBrCN+NAV3PElAoZuwQLgsFVkzwcvP4uNkgp3iYkitKj9deLp5vFNrjY6KdgZBGWJt/JJUKZ46wDIFm8VABXirQGgSrwVAFSKNx6AavFGA9Ah3lgAusQbCUCneOMA6BZvFIA0xBsFoOqOr6MyFqvkRMWMZFL0AhQ8JzaiBIrXbkQ2GG6XwWAST1N5i5Ut3hgL+HDhnx0QnD8B4J4jVCHeGAAV1+8hwMforifPDKkSbwwA3knVCALkctN4mZudMIuKGbv4fHKM1pOjBDQdtkqF+CIqF7cNJPrNEzMvW9N0ERwlixdbgAzEiWsE5BTiuzkr7u13BDoVTSX7zkfz8S2g438VLWjHdi+5k7PijicbvMIaBG+dBqvh7TjvymFcALInWXW9eXAL/iXb2ZllAPIIwJtBztt2/+82608VAFtoteN7hMDe47FvbzZzeioFJ+H8B1KGw129fw8YAAAAAElFTkSuQmCC";


    static{
        img = ImageUtil.createBitmapDrawable(data);
    }
}
