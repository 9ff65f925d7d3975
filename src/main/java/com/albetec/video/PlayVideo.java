/*
 * Static bridge between the native game and Android screens: setActivity stores the host activity,
 * playVideo and playVideoByIndex launch StartVideoActivity, and that activity reads the index back
 * through getIndexVideo and reports the end of playback through the native playFinish. The class
 * also exposes fixed channel, package, version and event strings, the active network type and a
 * locale code. Methods that use s_activity throw NullPointerException if setActivity has not yet
 * stored an activity.
 */
package com.albetec.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Locale;

public class PlayVideo {	
	private static Activity s_activity;
	/**
	 * One-based index read by StartVideoActivity, which subtracts 1 to pick from its two-entry
	 * path array, so only 1 and 2 select a video.
	 */
	private static int indexVideo = 1;

	// 渠道id
	private static final String s_channelId = "duoku";
	
	// 包名
	private static final String s_packageName = "com.dalnedor.threekingdomstactics.duoku";
	
	// 游戏版本
	private static final String s_gameVersion = "7";
	
	// event
	private static final String s_event = "";
	
	/**
	 * Private and never reassigned here, so getMacAddress always returns "undefine".
	 */
	private static String s_macAddress = "undefine";
		
	public static Activity sharedActivity() {
		return s_activity;
	}        
	
	/**
	 * A null argument is ignored, so the previously stored activity stays in use.
	 */
	public static void setActivity(Activity activity) {
		if (activity != null) {
			s_activity = activity;
		}
	}
	
	/**
	 * Implemented in native code and called by StartVideoActivity with the index that just
	 * finished.
	 */
	public static native void playFinish(int i);
	
	/**
	 * Leaves indexVideo unchanged, so it replays whichever index was last set (1 if none was).
	 */
	public static void playVideo() {
		Log.e("1111", "playVideo");
		s_activity.startActivity(new Intent(s_activity, StartVideoActivity.class));
	}
	
	/**
	 * No range check: an index other than 1 or 2 fails later when StartVideoActivity indexes its
	 * path array.
	 */
	public static void playVideoByIndex(int index) {
		indexVideo = index;
		s_activity.startActivity(new Intent(s_activity, StartVideoActivity.class));
	}
	
	public static int getIndexVideo() {
		return indexVideo;
	}
	
	public static String getChannelId() {
		return s_channelId;
	}
	
	public static String getPackageName() {
		return s_packageName;
	}
	
	public static String getGameVersion() {
		return s_gameVersion;
	}
	
	public static String getEvent() {
		return s_event;
	}
	
	public static String getMacAddress() {
		return s_macAddress;
	}
	
	/**
	 * Returns "disconnect" when there is no active network or the type is unlisted. Mobile returns
	 * the lowercased APN extra info, or "mobile" when it has none, and Wi-Fi returns "wifi".
	 */
	public static String getAPNType(){
		String netType = "disconnect";
		ConnectivityManager connMgr = (ConnectivityManager) s_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if(networkInfo == null){
			return netType;
		}
		int nType = networkInfo.getType();
		if(nType == ConnectivityManager.TYPE_MOBILE){
		    String apnStr = networkInfo.getExtraInfo(); 
		    netType = apnStr == null ? "mobile" : apnStr.toLowerCase();
		}
		else if(nType == ConnectivityManager.TYPE_WIFI){
			netType = "wifi";
		}
		return netType;
	}
	
	public static void loginUC() {

	}
	
	/**
	 * Matches Locale.toString() exactly: "zh_CN" gives 1, "zh_TW" 2, "zh_HK" 3, and anything else,
	 * such as plain "zh" or "en_US", gives 0.
	 */
	public static int getLanguage() {
		Locale locale = sharedActivity().
				getApplicationContext().getResources().
				getConfiguration().locale;
		String localeName = locale.toString();
		if (localeName.equals("zh_CN"))
		{
			return 1;
		}
		else if (localeName.equals("zh_TW"))
		{
			return 2;
		} 
		else if (localeName.equals("zh_HK"))
		{
			return 3;
		}
		else
		{
			return 0;
		}
	}
}
