/*
 * Holds the library's fixed RGB colours and a share tag, all set once in a static initializer.
 */
package com.pelleren.vtcid.theme;

import android.graphics.Color;

import com.pelleren.vtcid.lib.VTCid;

public final class BrandColors {
	
	public static final String libShareTag;
	public static final int orangeColor;
	public static final int lightGrayColor;
	public static final int cyanColor;
	public static final int blueColor;
	public static final int skyBlueColor;
	
	static {
		orangeColor = Color.rgb(237, 125, 49);
		lightGrayColor = Color.rgb(242, 242, 242);
		cyanColor = Color.rgb(0, 174, 234);
		blueColor = Color.rgb(4, 112, 184);
		skyBlueColor = Color.rgb(1, 176, 241);		
		
		// Built from appName when the class first loads, so loading it before initWithAppID leaves
		// the partner id out of the tag.
		libShareTag = "LibShare"+ VTCid.appName;
	}
	
}
