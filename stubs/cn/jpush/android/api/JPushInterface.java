// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the JPush push service client).
// It keeps whether push is stopped; nothing is sent or received.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

	private static final String TAG = "JPushInterface";
	private static volatile boolean pushStopped = false;

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void stopPush(Context context) {
		pushStopped = true;
	}

	public static void resumePush(Context context) {
		pushStopped = false;
	}

	public static boolean isPushStopped(Context context) {
		return pushStopped;
	}
}
