/*
 * Keeps the current game activity in one static field and sends an install-activity report over
 * HTTP. handleCreate sets the activity, and handleDestroy clears it so that getActivity gives null
 * afterwards. active builds a form of gameId, version and event and hands it to
 * NetworkHelper.dopost on a new thread. The result of that call, a response or an error code, is
 * written to the log under the tag "JniUtilities".
 */
package com.norderia;

import android.app.Activity;

import com.norderia.duokuhelper.network.NetworkHelper;

import java.util.HashMap;
import java.util.Map;

public class JniUtilities {
	/**
	 * Shared by every caller. It is null before handleCreate and again after handleDestroy.
	 */
	private static Activity s_activity;

	public static void handleCreate(Activity activity) {
		s_activity = activity;
	}

	public static void handleDestroy() {
		s_activity = null;
	}

	public static Activity getActivity() {
		return s_activity;
	}

	/**
	 * Reports that this install is active: posts the three values, with NetworkHelper's uuid, to
	 * the url off the UI thread. A url that cannot be reached costs the caller nothing.
	 */
	public static void active(final String url, final int gameId, final int version, final String event) {
		// A fresh thread lets the caller return at once, even when the post waits up to its 10000
		// timeout.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("gameId", String.valueOf(gameId));
				params.put("version", String.valueOf(version));
				params.put("event", event);
				// The logged text is whatever dopost returns, so a failed post still leaves a
				// line, for example "active <url>: " followed by the IO error code.
				Log.d("JniUtilities", "active " + url + ": " + NetworkHelper.sharedNetwork().dopost(url, params, 10000));
			}
		}).start();
	}
}
