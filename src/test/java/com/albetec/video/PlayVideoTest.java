/*
 * Tests PlayVideo's static entry points against a running MainActivity. The tests check which
 * video screen is started, which resource it plays, and what happens when playback ends. They also
 * check which keys that screen swallows, how the network type is named, and what language code the
 * device locale gives. Each test sends a call to PlayVideo, then reads the intent MainActivity
 * started and builds that screen from it. The started intents are recorded on main, so PlayVideo
 * must launch its screen from that activity for the tests to find it.
 */
package com.albetec.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.VideoView;

import com.dalnedor.threekingdomstactics.duoku.Logs;
import com.dalnedor.threekingdomstactics.duoku.MainActivity;
import com.dalnedor.threekingdomstactics.duoku.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
	private MainActivity main;

	@Before
	public void launch() {
		// setup runs create, start and resume, so main is the resumed activity that PlayVideo
		// starts from.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The video screen that the last call into PlayVideo started. */
	private StartVideoActivity startedScreen() {
		// Each read takes the oldest intent not yet read, so each call into PlayVideo is matched
		// to exactly one screen.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(StartVideoActivity.class.getName(), intent.getComponent().getClassName());
		// The screen is built from the very intent PlayVideo started, so the extras it carries,
		// such as the video index, reach it.
		return Robolectric.buildActivity(StartVideoActivity.class, intent).setup().get();
	}

	@Test
	public void playVideo() throws Exception {
		PlayVideo.playVideoByIndex(2);
		StartVideoActivity screen = startedScreen();
		ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.videoView1));
		assertEquals("android.resource://com.dalnedor.threekingdomstactics.duoku/" + R.raw.video_2, video.getVideoPath());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		// Opening the URI through the content resolver and comparing the bytes to the raw resource
		// proves the path points at the video file itself.
		byte[] opened = screen.getContentResolver().openInputStream(Uri.parse(video.getVideoPath())).readAllBytes();
		assertArrayEquals(screen.getResources().openRawResource(R.raw.video_2).readAllBytes(), opened);

		// This simulates playback reaching its end, with no media player passed. The screen must
		// then finish and log "playFinish 2" under "game".
		video.getOnCompletionListener().onCompletion(null);
		assertTrue(screen.isFinishing());
		assertTrue(Logs.of("game").contains("playFinish 2"));

		// With no index given, the next screen is expected to play video_2 again, the index played
		// just before.
		PlayVideo.playVideo();
		video = shadowOf((VideoView) startedScreen().findViewById(R.id.videoView1));
		assertEquals("android.resource://com.dalnedor.threekingdomstactics.duoku/" + R.raw.video_2, video.getVideoPath());
	}

	@Test
	public void keysOnTheVideoScreen() {
		PlayVideo.playVideoByIndex(1);
		Activity screen = startedScreen();
		// Each of these keys must be consumed, so onKeyDown returns true. An ordinary key such as
		// A is passed on and gives false.
		int[] consumed = {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP,
				KeyEvent.KEYCODE_CALL, KeyEvent.KEYCODE_STAR, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_SYM};
		for (int key : consumed) {
			assertTrue(screen.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
		}
		assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void networkType() {
		ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network is named "wifi".
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals("wifi", PlayVideo.getAPNType());

		// On a mobile network the APN comes from the network's extra info, lower-cased: "CMNET"
		// gives "cmnet". Without extra info the name is "mobile".
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(mobile).setExtraInfo("CMNET");
		shadowOf(manager).setActiveNetworkInfo(mobile);
		assertEquals("cmnet", PlayVideo.getAPNType());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals("mobile", PlayVideo.getAPNType());

		// No active network at all is reported as "disconnect".
		shadowOf(manager).setActiveNetworkInfo(null);
		assertEquals("disconnect", PlayVideo.getAPNType());
	}

	@Test
	public void language() {
		String[] qualifiers = {"zh-rCN", "zh-rTW", "zh-rHK", "en-rUS"};
		// Expected codes in order: simplified Chinese (China) 1, Taiwan 2, Hong Kong 3, and any
		// other locale, here US English, 0.
		int[] languages = {1, 2, 3, 0};
		for (int i = 0; i < qualifiers.length; i++) {
			RuntimeEnvironment.setQualifiers(qualifiers[i]);
			// The qualifier is passed as the assertion message, so a failure names the locale that
			// gave the wrong code.
			assertEquals(qualifiers[i], languages[i], PlayVideo.getLanguage());
		}
	}
}
