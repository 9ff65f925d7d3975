/*
 * Checks MainActivity's lifecycle through the outside effects it leaves. The tests cover the
 * launcher entry and JniUtilities' stored activity, as well as the DkPlatform init line built from
 * the system properties. They also cover the wake lock held only while the activity is resumed,
 * and an analytics session that follows start and stop. Finally, they check that JniUtilities is
 * cleared and DkPlatform released on destroy.
 */
package com.dalnedor.threekingdomstactics.duoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.PowerManager;

import com.norderia.JniUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launch() {
		// Set before the activity is built, because onCreate reads these properties. The values
		// appear in DkPlatform's "init ONLINE_Game appid=... appkey=..." line.
		System.setProperty("duoku.appid", "app-id-1");
		System.setProperty("duoku.appkey", "app-key-1");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		// The manifest must declare MainActivity as the launcher activity of the package.
		Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		// onCreate must have passed this very activity to JniUtilities.handleCreate.
		assertSame(activity, JniUtilities.getActivity());
		assertTrue(Logs.of("DkPlatform").contains("init ONLINE_Game appid=app-id-1 appkey=app-key-1"));
		assertTrue(Logs.of(MainActivity.TAG).contains("onCreate"));
	}

	@Test
	public void screenKeptOnWhileResumed() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// After setup, the most recent wake lock must be held, meaning resume acquired it.
		PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
		assertTrue(first.isHeld());

		controller.pause();
		// Pausing releases the lock.
		assertFalse(first.isHeld());

		controller.resume();
		PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
		// Resuming takes a new lock rather than acquiring the old one again, so the second lock is
		// a different object.
		assertNotSame(first, second);
		assertTrue(second.isHeld());
	}

	@Test
	public void analyticsSessionFollowsStartAndStop() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Exact equality means exactly one session start was logged during setup, with the key
		// FLURRY_API_KEY.
		assertEquals("onStartSession FLURRY_API_KEY\n", Logs.of("FlurryAgent"));

		controller.pause().stop();
		// Stopping adds exactly one session end after the start.
		assertEquals("onStartSession FLURRY_API_KEY\nonEndSession\n", Logs.of("FlurryAgent"));
	}

	@Test
	public void teardown() {
		// Runs the whole lifecycle through to destroy.
		Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();

		// onDestroy clears the activity through JniUtilities.handleDestroy.
		assertNull(JniUtilities.getActivity());
		// endsWith shows dkReleaseResource is the last DkPlatform call.
		assertTrue(Logs.of("DkPlatform").endsWith("dkReleaseResource\n"));
	}
}
