/*
 * Gives one shared helper object, built on its first request. That helper turns an activity into
 * the PlatformsInfo that the platform classes take in their init methods.
 */
package com.norderia.sns.platforms.helper;

import android.app.Activity;

import com.norderia.sns.platforms.utils.IVGUtils;

public class PlatformsHelper {
	private static PlatformsHelper platformsHelper = null;

	public static PlatformsHelper sharedPlatformsHelper() {
		if (platformsHelper == null) {
			platformsHelper = new PlatformsHelper();
		}
		return platformsHelper;
	}

	public IVGUtils.PlatformsInfo initPlatformsHelper(Activity activity) {
		// Each call builds a new PlatformsInfo. Nothing is cached, so two calls give two separate
		// objects.
		return new IVGUtils.PlatformsInfo(activity);
	}
}
