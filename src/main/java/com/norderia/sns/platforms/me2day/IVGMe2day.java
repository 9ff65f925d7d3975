/*
 * Holds one shared object for the me2day platform, built by sharedIVGMe2day on its first call.
 * initIVGMe2day stores the activity, the platform info and the app key, and a later call replaces
 * all three.
 */
package com.norderia.sns.platforms.me2day;

import android.app.Activity;

import com.norderia.sns.platforms.utils.IVGUtils;

public class IVGMe2day {
	private static IVGMe2day ivgMe2day = null;
	private Activity activity;
	private IVGUtils.PlatformsInfo platformsInfo;
	private String appKey;

	public static IVGMe2day sharedIVGMe2day() {
		// Built on the first request only, so every caller sees the same stored values.
		if (ivgMe2day == null) {
			ivgMe2day = new IVGMe2day();
		}
		return ivgMe2day;
	}

	public void initIVGMe2day(Activity activity, IVGUtils.PlatformsInfo platformsInfo, String appKey) {
		this.activity = activity;
		this.platformsInfo = platformsInfo;
		this.appKey = appKey;
	}
}
