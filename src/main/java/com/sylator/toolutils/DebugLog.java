/*
 * Thin wrappers over android.util.Log at info and error level.
 */
package com.sylator.toolutils;

import android.util.Log;

/**
 * SDK log lines, written to android.util.Log.
 */
public final class DebugLog {

	private DebugLog() {
	}

	public static void i(String tag, String msg) {
		// String.valueOf turns a null message into the text "null" before it reaches Log.
		Log.i(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, String.valueOf(msg), tr);
	}
}
