/*
 * Holds one shared object for the Renren platform, built by sharedIVGRenRen on its first call.
 * initIVGRenren stores the activity, the platform info, the API key, the secret key and the app id
 * on it. Each later init call overwrites all five.
 */
package com.norderia.sns.platforms.renren;

import android.app.Activity;

import com.norderia.sns.platforms.utils.IVGUtils;

public class IVGRenRen {
	private static IVGRenRen ivgRenRen = null;
	private Activity activity;
	private IVGUtils.PlatformsInfo platformsInfo;
	private String apiKey;
	private String secretKey;
	private String appId;

	public static IVGRenRen sharedIVGRenRen() {
		// Built on the first request only, so values from init are shared by every caller.
		if (ivgRenRen == null) {
			ivgRenRen = new IVGRenRen();
		}
		return ivgRenRen;
	}

	public void initIVGRenren(Activity activity, IVGUtils.PlatformsInfo platformsInfo,
			String apiKey, String secretKey, String appId) {
		this.activity = activity;
		this.platformsInfo = platformsInfo;
		this.apiKey = apiKey;
		this.secretKey = secretKey;
		this.appId = appId;
	}
}
