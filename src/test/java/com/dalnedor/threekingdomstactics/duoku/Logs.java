/*
 * Reads the lines that Android log calls captured under a tag, and waits for a line that is
 * written later. Code on background threads may finish with a task posted to the main thread.
 * await therefore keeps running the main looper between checks until the line shows up or ten
 * seconds pass.
 */
package com.dalnedor.threekingdomstactics.duoku;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

/** The log lines that the app and the stand-ins write, as the tests read them. */
public class Logs {
	/** The lines logged under the tag, oldest first, one a line. */
	public static String of(String tag) {
		StringBuilder sb = new StringBuilder();
		// ShadowLog keeps every android.util.Log call made in the test, so a tag with no lines
		// gives an empty string.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	/** Runs the main looper until the line is logged under the tag; ten seconds at most. */
	public static void await(String tag, String line) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!of(tag).contains(line)) {
			// Once the deadline passes, the assertion fails with a message naming both the line
			// and the tag, instead of looping forever.
			assertTrue("no \"" + line + "\" under " + tag, System.currentTimeMillis() < end);
			Thread.sleep(50);
			// Tasks posted to the main looper do not run on their own in the test. Idling it lets
			// a posted callback run and write its line.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
