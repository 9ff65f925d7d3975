/*
 * Declares the native functions that supply configuration (app ID, key, polling URL, game, server
 * and user IDs, version) and that receive login and purchase results.
 */
package com.norderia.duokuhelper;

public class DuoKuHelperImpl {
	public static final native String getAppID();

	public static final native String getAppKey();
	
	public static final native String getRedisUrl();
	
	public static final native String getGid();
	
	public static final native String getSid();
	
	public static final native String getUid();
	
	public static final native void loginSucceed(String uid, String username, String session);
	
	public static final native void loginFailed();
	
	public static final native void onPurchaseFinishedSucceeded();
	
	public static final native void onPurchaseFinishedFailed();
	
	public static final native int getVersion();
}
