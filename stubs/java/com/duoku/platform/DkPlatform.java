// Stand-in for the DuoKu platform SDK (sign-in and billing), which is not served. No server is
// reached: sign-in answers "cancelled" (1106) and billing answers unpaid, unless a test's own call
// has set a user (setUserForTest) or payment (setPaidForTest). Each call is logged under the tag
// "DkPlatform".
package com.duoku.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.duoku.platform.entry.DkBaseUserInfo;

public class DkPlatform {
	private static final String TAG = "DkPlatform";
	private static final int LOGIN_SUCCEEDED = 1021;
	private static final int LOGIN_CANCELLED = 1106;

	private static DkPlatform instance;

	private DkBaseUserInfo userToSignIn;
	private DkBaseUserInfo user;
	private boolean paid;
	private DkProCallbackListener.OnUserLogoutLister logoutListener;

	public static DkPlatform getInstance() {
		if (instance == null) {
			instance = new DkPlatform();
		}
		return instance;
	}

	/** For tests only: the user that the next sign-in signs in; null makes it cancel. */
	public void setUserForTest(DkBaseUserInfo user) {
		userToSignIn = user;
	}

	/** For tests only: whether billing answers paid. */
	public void setPaidForTest(boolean paid) {
		this.paid = paid;
	}

	public void init(Context context, DkPlatformSettings settings) {
		Log.i(TAG, "init " + settings.gameCategory + " appid=" + settings.appId + " appkey=" + settings.appKey);
	}

	public void dkSetScreenOrientation(int orientation) {
		Log.i(TAG, "dkSetScreenOrientation " + orientation);
	}

	public void dkSetOnUserLogoutListener(DkProCallbackListener.OnUserLogoutLister listener) {
		logoutListener = listener;
	}

	public void dkLogin(Activity activity, DkProCallbackListener.OnLoginProcessListener listener) {
		user = userToSignIn;
		Log.i(TAG, "dkLogin " + (user == null ? "cancelled" : user.getUid()) + " on " + activity);
		listener.onLoginProcess(user == null ? LOGIN_CANCELLED : LOGIN_SUCCEEDED);
	}

	public DkBaseUserInfo dkGetMyBaseInfo(Context context) {
		return user;
	}

	public void dkLogout(Activity activity) {
		user = null;
		Log.i(TAG, "dkLogout");
	}

	public void dkAccountManager(Activity activity) {
		Log.i(TAG, "dkAccountManager");
	}

	public void dkUniPayForCoin(Activity activity, int amt, String payName, String orderId, int amount,
			String desc, DkProCallbackListener.OnExitChargeCenterListener listener) {
		Log.i(TAG, "dkUniPayForCoin amt=" + amt + " name=" + payName + " amount=" + amount + " desc=" + desc);
		listener.doOrderCheck(paid, orderId);
	}

	public void dkReleaseResource(Context context) {
		Log.i(TAG, "dkReleaseResource");
	}
}
