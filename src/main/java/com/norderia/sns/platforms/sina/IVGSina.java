/*
 * Holds one shared object for the Sina platform, built by sharedIVGSina on its first call.
 * initIVGSina stores the activity, the platform info, the app key, the app secret and the callback
 * URL on it. Each later init call overwrites all five.
 */
package com.norderia.sns.platforms.sina;

import android.app.Activity;

import com.norderia.sns.platforms.utils.IVGUtils;

public class IVGSina {
	private static IVGSina ivgSina = null;
	private Activity activity;
	private IVGUtils.PlatformsInfo platformsInfo;
	private String appKey;
	private String appSecret;
	private String callbackUrl;

	public static IVGSina sharedIVGSina() {
		// Built on the first request only, so values from init are shared by every caller.
		if (ivgSina == null) {
			ivgSina = new IVGSina();
		}
		return ivgSina;
	}

	public void initIVGSina(Activity activity, IVGUtils.PlatformsInfo platformsInfo,
			String appKey, String appSecret, String callbackUrl) {
		this.activity = activity;
		this.platformsInfo = platformsInfo;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.callbackUrl = callbackUrl;
	}
}
