package com.sylator.toolutils;

import android.os.SystemClock;

/**
 * Guards buttons against a second tap that follows an accepted tap too closely.
 */
public final class FastDoubleClickTest {

	private static final long INTERVAL_MILLIS = 500;
	/**
	 * Shared by all buttons, so a tap on one button within 500 ms of one on another is also
	 * rejected.
	 */
	private static long lastClickTime = 0;

	private FastDoubleClickTest() {
	}

	/**
	 * @return true when the last accepted tap was less than 500 ms ago; a tap that is not too fast
	 *         becomes the new last accepted tap
	 */
	public static synchronized boolean isFastDoubleClick() {
		long time = SystemClock.elapsedRealtime();
		long timeD = time - lastClickTime;
		// A rejected tap does not move the window: taps at 1000, 1300 and 1600 ms give false,
		// true, false.
		if (0 < timeD && timeD < INTERVAL_MILLIS) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
