/*
 * Keeps, in one static field, the activity last passed to setActivity.
 */
package com.norderia.jni.jniutilities;

import android.app.Activity;

public class GameHelperJNIUtilities {
	private static Activity s_activity;

	public static void setActivity(Activity activity) {
		s_activity = activity;
	}
}
