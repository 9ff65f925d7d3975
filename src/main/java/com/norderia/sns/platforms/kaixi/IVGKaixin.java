/*
 * Holds one shared object for the Kaixin platform, built by sharedIVGKaixin on its first call.
 * initIVGKaixin stores the activity, the platform info, the API key, the secret key and the
 * callback URL on it. Each later init call overwrites all five.
 */
package com.norderia.sns.platforms.kaixi;

import android.app.Activity;

import com.norderia.sns.platforms.utils.IVGUtils;

public class IVGKaixin {
	private static IVGKaixin ivgKaixin = null;
	private Activity activity;
	private IVGUtils.PlatformsInfo platformsInfo;
	private String apiKey;
	private String secretKey;
	private String callbackUrl;

	public static IVGKaixin sharedIVGKaixin() {
		// Built on the first request only. Values stored by init stay on this single object for
		// every caller.
		if (ivgKaixin == null) {
			ivgKaixin = new IVGKaixin();
		}
		return ivgKaixin;
	}

	public void initIVGKaixin(Activity activity, IVGUtils.PlatformsInfo platformsInfo,
			String apiKey, String secretKey, String callbackUrl) {
		this.activity = activity;
		this.platformsInfo = platformsInfo;
		this.apiKey = apiKey;
		this.secretKey = secretKey;
		this.callbackUrl = callbackUrl;
	}
}
