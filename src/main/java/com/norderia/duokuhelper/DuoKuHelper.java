/*
 * Bridges native game code to the DkPlatform SDK. The static entry points (login, logout,
 * purchase, enterAccountManager) go through the lazily created singleton, which posts each SDK
 * call to the activity's UI thread. initDK must run before the others: it configures the SDK with
 * the app ID and key read from native code and installs a logout listener. Login results go back
 * through DuoKuHelperImpl.loginSucceed. After a payment the SDK may ask for an order check, which
 * polls the server through Network and reports success or failure to native code. Loading the
 * class calls nativeInit and throws if it returns false.
 */
package com.norderia.duokuhelper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.Toast;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.DkProCallbackListener;
import com.duoku.platform.entry.DkBaseUserInfo;
import com.norderia.JniUtilities;
import com.norderia.Log;
import com.norderia.duokuhelper.network.INetworkListener;
import com.norderia.duokuhelper.network.Network;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class DuoKuHelper {
	public static final String TAG = "DuoKuHelper";
	private static DuoKuHelper duoKuHelper = null;
	/**
	 * Captured when the singleton is created and refreshed by initDK; the UI-thread methods skip
	 * their work entirely when it is null.
	 */
	private Activity activity = JniUtilities.getActivity();

	DuoKuHelper() {
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same instance afterwards; every
	 * static wrapper below goes through it.
	 */
	public static DuoKuHelper sharedDuoKuHelper() {
		if (duoKuHelper == null) {
			duoKuHelper = new DuoKuHelper();
		}
		return duoKuHelper;
	}
	
	
	public void initDK(){
		activity = JniUtilities.getActivity();
		if(activity != null){
			DkPlatformSettings appInfo = new DkPlatformSettings ();
			appInfo.setGameCategory(DkPlatformSettings.GameCategory.ONLINE_Game);
			appInfo.setmAppid(DuoKuHelperImpl.getAppID());
			appInfo.setmAppkey(DuoKuHelperImpl.getAppKey());
			
			DkPlatform.getInstance().init(activity,appInfo);
			// Starts as landscape and switches only when the current configuration is portrait, so
			// any other orientation value also stays landscape.
			int orient = DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE;
			if (activity.getResources()
					.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				orient = DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE;
			}
			if (activity.getResources()
					.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				orient = DkPlatformSettings.SCREEN_ORIENTATION_PORTRAIT;
			}
			DkPlatform.getInstance().dkSetScreenOrientation(orient);
			DkPlatform.getInstance().dkSetOnUserLogoutListener(
					new DkProCallbackListener.OnUserLogoutLister() {

						@Override
						public void onUserLogout() {

							// On SDK logout, restarts from the package's launch intent with
							// FLAG_ACTIVITY_CLEAR_TOP and then terminates the whole process.
							Intent intent = activity.getPackageManager()
									.getLaunchIntentForPackage(activity.getPackageName());
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							activity.startActivity(intent);
							System.exit(0);

						}
					});
		}
	}
	
	public void loginDK(){
		if(activity != null){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					DkPlatform.getInstance().dkLogin(activity,
							new DkProCallbackListener.OnLoginProcessListener() {
								public void onLoginProcess(int resultCode) {
									switch (resultCode) {
									// login succeeded
									case 1021:
										// Reads the uid, session ID and user name from the SDK;
										// note the native call takes them in the order uid, name,
										// session.
										DkBaseUserInfo info = DkPlatform.getInstance().dkGetMyBaseInfo(activity);
										String userId = info.getUid(); 
										String sessionId = info.getSessionId(); 
										String userName = info.getUserName(); 
										DuoKuHelperImpl.loginSucceed(userId, userName, sessionId);
										break;
									// login cancelled
									case 1106:
										Toast.makeText(activity, "取消登录",
												Toast.LENGTH_LONG).show();
										break;
									default:
										break;
									}
								}
							});
					
				}
			});
		}
	}
	
	public void logoutDK(){
		if(activity != null){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					DkPlatform.getInstance().dkLogout(activity);
					
				}
			});
		}
	}
	
	public void enterDKAccountManager(){
		if(activity != null){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					DkPlatform.getInstance().dkAccountManager(activity);
				}
			});
		}
	}
	
	public void pay(final String item_id,final String pay_name,final String money,final int amt){
		if(activity != null){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					// The current time in milliseconds is used as the order serial handed to the
					// SDK.
					String cooOrderSerial = String.valueOf(System.currentTimeMillis());
					// money must be a decimal integer string, e.g. "6" gives 6, while "6.0" makes
					// Integer.valueOf throw NumberFormatException.
					int amount = Integer.valueOf(money);
					
					JSONObject obj = new JSONObject();
					try {
						obj.put("game_id",DuoKuHelperImpl.getGid());
						obj.put("user_id",DuoKuHelperImpl.getUid());
						obj.put("server_id",DuoKuHelperImpl.getSid());
						obj.put("item_id",item_id);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					
					// The game, user, server and item IDs are packed as JSON, Base64-encoded and
					// stripped of CR, tab and newline so the description is a single line; if a
					// put fails, the partial object is still encoded.
					String desc=Base64.encodeBase64String(obj.toString().getBytes()).replaceAll("\r|\t|\n", "");
					
					System.out.println("cooOrderSerial:" + cooOrderSerial);
					
					DkPlatform.getInstance().dkUniPayForCoin(activity,
							amt,
							pay_name,
							cooOrderSerial, amount, desc,
							new DkProCallbackListener.OnExitChargeCenterListener() {

								@Override
								public void doOrderCheck(boolean needcheck,
										String orderid) {
									// The server is polled only when the SDK sets needcheck;
									// otherwise neither purchase callback reaches native code. The
									// orderid is not used; the query relies on the uid and gid
									// from native code.
									if (needcheck) {
										Network.sharedNetwork().getPaymentStatus(DuoKuHelperImpl.getUid(), DuoKuHelperImpl.getGid(), new INetworkListener() {
											
											@Override
											public void onError(String error) {
												Log.d("DuoKuHelper", "onError:" + error);
												
												DuoKuHelperImpl.onPurchaseFinishedFailed();
											}
											
											@Override
											public void onComplete(String result) {
												
												DuoKuHelperImpl.onPurchaseFinishedSucceeded();
												
											}
										});
									}
								}

							});
					
				}
			});
		}
	}
	
	public void onDestory(){
		DkPlatform.getInstance().dkReleaseResource(activity);
	}
	
	public static void login(){
		sharedDuoKuHelper().loginDK();
	}
	
	public static void logout(){
		sharedDuoKuHelper().logoutDK();
	}
	
	public static void purchase(final String item_id,final String pay_name,final String money,final int amt){
		sharedDuoKuHelper().pay(item_id, pay_name, money, amt);
	}
	
	public static void enterAccountManager(){
		sharedDuoKuHelper().enterDKAccountManager();
	}
	
	
	/**
	 * Must return true for the class to load; the static block otherwise throws RuntimeException,
	 * so the first use of DuoKuHelper fails.
	 */
	private static final native boolean nativeInit();
	static {
		if (!nativeInit())
		{
			throw new RuntimeException("DuoKuHelper");
		}
		
	}
}
