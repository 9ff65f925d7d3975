/*
 * Main game activity built on Cocos2dxActivity. Native libraries load when the class is first
 * initialized. onCreate then sets up the JNI, web-view and DuoKu helpers, registers itself with
 * the static bridges (GameHelperJNIUtilities, PlayVideo, Flurry) and initializes the social
 * platforms. The analytics session runs between onStart and onStop. A screen-bright wake lock is
 * held between onResume and onPause.
 */
package com.dalnedor.threekingdomstactics.duoku;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.norderia.JniUtilities;
import com.norderia.Log;
import com.norderia.duokuhelper.DuoKuHelper;
import com.norderia.jni.jniutilities.GameHelperJNIUtilities;
import com.norderia.sns.platforms.fackbook.IVGFacebook;
import com.norderia.sns.platforms.helper.IVGSnsConfig;
import com.norderia.sns.platforms.helper.PlatformsHelper;
import com.norderia.sns.platforms.kaixi.IVGKaixin;
import com.norderia.sns.platforms.me2day.IVGMe2day;
import com.norderia.sns.platforms.renren.IVGRenRen;
import com.norderia.sns.platforms.sina.IVGSina;
import com.norderia.sns.platforms.utils.IVGUtils;
import com.norderia.ui.IVGUIHelper;
import com.albetec.video.PlayVideo;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {
	static final String TAG = "com.dalnedor.threekingdomstactics.MainActivity";

	PowerManager.WakeLock m_wakeLock = null;
	
	static {
		// Runs once, when the class is initialized and before onCreate, so native methods such as
		// PlayVideo.playFinish can bind once a library providing them has loaded.
		System.loadLibrary("bdpush_V1_0");
		System.loadLibrary("game");

		// Forces static initialization of these two classes now; any failure is rethrown
		// unchecked, so class initialization fails instead of continuing half set up.
		try {
			Class.forName("com.norderia.JniUtilities");
			Class.forName("com.norderia.UserPreferences");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		JniUtilities.handleCreate(this);
		// The version string is parsed to an int ("7" gives 7); a non-numeric value would throw
		// NumberFormatException inside onCreate.
		JniUtilities.active("http://stats.example:8081/active.php", 21, Integer.parseInt(PlayVideo.getGameVersion()), PlayVideo.getEvent());
		Log.logMethodCalled(TAG);
		
		IVGUIHelper.sharedIVGUIHelper().initWebViewHelper(this);
		DuoKuHelper.sharedDuoKuHelper().initDK();
		// These static setters must run before any native call reaches PlayVideo or Flurry methods
		// that dereference their stored activity.
		GameHelperJNIUtilities.setActivity(this);
		PlayVideo.setActivity(this);
		
		Flurry.setActivity(this);
		
		initPlatforms(this);
	}
	
	/**
	 * PlatformsHelper must be initialized first because every platform init below receives the
	 * PlatformsInfo it returns.
	 */
	public void initPlatforms(Activity activity) {
		// init platforms helper
		IVGUtils.PlatformsInfo platformsInfo = PlatformsHelper.sharedPlatformsHelper().initPlatformsHelper(activity);
		// sina
		IVGSina.sharedIVGSina().initIVGSina(activity, platformsInfo, 
				IVGSnsConfig.SINA_APP_KEY, IVGSnsConfig.SINA_APP_SECRET, IVGSnsConfig.SINA_URL_ACTIVITY_CALLBACK);
		// kaixin
		IVGKaixin.sharedIVGKaixin().initIVGKaixin(activity, platformsInfo, 
				IVGSnsConfig.KAIXIN_API_KEY, IVGSnsConfig.KAIXIN_SECRET_KEY, IVGSnsConfig.KAIXIN_KX_AUTHORIZE_CALLBACK_URL);
		// renren
		IVGRenRen.sharedIVGRenRen().initIVGRenren(activity, platformsInfo, 
				IVGSnsConfig.RENREN_API_KEY, IVGSnsConfig.RENREN_SECRET_KEY, IVGSnsConfig.RENREN_APP_ID);
		// facebook
		IVGFacebook.sharedIVGFacebook().initIVGFacebook(activity, platformsInfo, IVGSnsConfig.FACEBOOK_APP_ID);
		// me2day
		IVGMe2day.sharedIVGMe2day().initIVGMe2day(activity, platformsInfo, IVGSnsConfig.ME2DAY_APP_KEY);		
	}
	
	@Override
	protected void onStart()  
    {  
        super.onStart();  
        Flurry.onStart();  
	}  
	
	@Override
	protected void onStop()  
    {  
        super.onStop();  
        Flurry.onEnd();  

    }  
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The null check stops a second lock from being created while one already exists; onPause
		// clears the field after releasing the lock, so the next resume acquires a new one.
		if (m_wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			m_wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getCanonicalName());
			m_wakeLock.acquire();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Native and DuoKu teardown runs before super.onDestroy, while the activity is still
		// intact.
		JniUtilities.handleDestroy();
		DuoKuHelper.sharedDuoKuHelper().onDestory();
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// The lock is released and the field cleared only if the lock is currently held.
		if (m_wakeLock != null) {
			if (m_wakeLock.isHeld()) {
				m_wakeLock.release();
				m_wakeLock = null;
			}
		}
	}

}
