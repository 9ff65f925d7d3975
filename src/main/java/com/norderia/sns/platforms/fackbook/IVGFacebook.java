/*
 * Holds one shared object for the Facebook platform. sharedIVGFacebook builds it on its first call
 * and returns that same object afterwards. initIVGFacebook stores the activity, the platform info
 * and the app id on it, and until that call those fields stay null.
 */
package com.norderia.sns.platforms.fackbook;

import android.app.Activity;

import com.norderia.sns.platforms.utils.IVGUtils;

public class IVGFacebook {
	private static IVGFacebook ivgFacebook = null;
	private Activity activity;
	private IVGUtils.PlatformsInfo platformsInfo;
	private String appId;

	public static IVGFacebook sharedIVGFacebook() {
		// There is only ever one object, so values stored by init are seen by every later caller
		// of sharedIVGFacebook.
		if (ivgFacebook == null) {
			ivgFacebook = new IVGFacebook();
		}
		return ivgFacebook;
	}

	public void initIVGFacebook(Activity activity, IVGUtils.PlatformsInfo platformsInfo, String appId) {
		this.activity = activity;
		this.platformsInfo = platformsInfo;
		this.appId = appId;
	}
}
