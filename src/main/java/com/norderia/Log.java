/*
 * Writes debug lines to the Android log, including the name of the calling method.
 */
package com.norderia;

public class Log {
	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}

	/**
	 * Writes, under the tag, the name of the method that called this one.
	 */
	public static void logMethodCalled(String tag) {
		// Index 0 of the stack trace is this method, so index 1 is the method that called it.
		d(tag, new Throwable().getStackTrace()[1].getMethodName());
	}
}
