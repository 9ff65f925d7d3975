/*
 * Names the setting keys for the Sina, Kaixin, Renren, Facebook and me2day platforms. They cover
 * app keys, secrets, app ids and callback URLs. Each constant's value is the same text as its own
 * name, so code can use the constant or the literal string for the same key.
 */
package com.norderia.sns.platforms.helper;

public class IVGSnsConfig {
	/**
	 * Sina takes a key, a secret and a callback URL. This matches the three strings that
	 * IVGSina.initIVGSina stores.
	 */
	public static final String SINA_APP_KEY = "SINA_APP_KEY";
	public static final String SINA_APP_SECRET = "SINA_APP_SECRET";
	public static final String SINA_URL_ACTIVITY_CALLBACK = "SINA_URL_ACTIVITY_CALLBACK";
	public static final String KAIXIN_API_KEY = "KAIXIN_API_KEY";
	public static final String KAIXIN_SECRET_KEY = "KAIXIN_SECRET_KEY";
	public static final String KAIXIN_KX_AUTHORIZE_CALLBACK_URL = "KAIXIN_KX_AUTHORIZE_CALLBACK_URL";
	public static final String RENREN_API_KEY = "RENREN_API_KEY";
	public static final String RENREN_SECRET_KEY = "RENREN_SECRET_KEY";
	public static final String RENREN_APP_ID = "RENREN_APP_ID";
	public static final String FACEBOOK_APP_ID = "FACEBOOK_APP_ID";
	public static final String ME2DAY_APP_KEY = "ME2DAY_APP_KEY";
}
