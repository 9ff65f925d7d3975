/*
 * Holds one shared UI helper, built on its first request. initWebViewHelper does nothing but store
 * the activity it is given.
 */
package com.norderia.ui;

import android.app.Activity;

public class IVGUIHelper {
	private static IVGUIHelper ivgUIHelper = null;
	private Activity activity;

	public static IVGUIHelper sharedIVGUIHelper() {
		// Built on the first request only. Every caller gets the object holding the last activity
		// stored.
		if (ivgUIHelper == null) {
			ivgUIHelper = new IVGUIHelper();
		}
		return ivgUIHelper;
	}

	public void initWebViewHelper(Activity activity) {
		this.activity = activity;
	}
}
