/*
 * Wraps an activity in PlatformsInfo, whose field is final and set only by the constructor.
 */
package com.norderia.sns.platforms.utils;

import android.app.Activity;

public class IVGUtils {
	public static class PlatformsInfo {
		public final Activity activity;

		public PlatformsInfo(Activity activity) {
			this.activity = activity;
		}
	}
}
