package com.sylator.toolutils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.sylator.platform_sdk.SylatorSDK;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Helpers shared by the SDK: the application's meta-data, device ids, encodings and view tools.
 */
public final class ToolsFunctionForThisProgect {

	private static final String TAG = ToolsFunctionForThisProgect.class.getSimpleName();
	private static final String PREFERENCES_NAME = "sylator_tools";
	private static final String KEY_OPEN_UDID = "openUDID";

	private ToolsFunctionForThisProgect() {
	}

	/**
	 * @return the application's meta-data from the manifest, or null when it has none
	 */
	private static Bundle getMetaData() {
		// The meta-data is read from the SDK's application, so this works only once SylatorSDK
		// holds an application.
		Context application = SylatorSDK.getInstance.getApplication();
		try {
			return application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			DebugLog.e(TAG, "getMetaData", e);
			return null;
		}
	}

	public static boolean containsKey(String key) {
		Bundle metaData = getMetaData();
		return metaData != null && metaData.containsKey(key);
	}

	public static boolean getMetaDataBoolean(String key) {
		Bundle metaData = getMetaData();
		// Bundle.getBoolean gives false for a missing or non-boolean value, so absent and false
		// look the same; use containsKey to tell them apart.
		return metaData != null && metaData.getBoolean(key);
	}

	/**
	 * @return the meta-data value as text (aapt stores a number-like value as a number), or null
	 *         when the key is missing
	 */
	public static String getMetaDataString(String key) {
		Bundle metaData = getMetaData();
		if (metaData == null) {
			return null;
		}
		// get() rather than getString(): a number-like manifest value comes back as an Integer or
		// Float, for which getString gives null. For example, 123 gives "123".
		Object value = metaData.get(key);
		return value == null ? null : value.toString();
	}

	/**
	 * @return the Facebook key hash of the package: base64 of the SHA-1 of its first signing
	 *         certificate, or "" when it cannot be read
	 */
	public static String getHash(Context context, String packageName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			// Only the first signing certificate is hashed; a package with no signatures throws
			// here and ends in "".
			Signature signature = info.signatures[0];
			// "SHA" is the JCA name for SHA-1: 20 bytes, which base64 turns into 28 characters.
			MessageDigest md = MessageDigest.getInstance("SHA");
			md.update(signature.toByteArray());
			return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
		} catch (Exception e) {
			DebugLog.e(TAG, "getHash", e);
		}
		return "";
	}

	/**
	 * @return a random id made on the first call and kept in the application's preferences, so it
	 *         stays the same across restarts
	 */
	public static synchronized String getOpenUDID() {
		// synchronized so two first calls on different threads cannot each make and save a
		// different id.
		SharedPreferences preferences = SylatorSDK.getInstance.getApplication().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		String openUDID = preferences.getString(KEY_OPEN_UDID, null);
		if (openUDID == null) {
			openUDID = UUID.randomUUID().toString();
			// commit() writes before returning, so the id is saved before any caller sees it.
			preferences.edit().putString(KEY_OPEN_UDID, openUDID).commit();
		}
		return openUDID;
	}

	public static String base64encode(String text) {
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	/**
	 * Makes view the only child of frameLayout, centred, as wide as the shorter side of the
	 * screen so it fits in portrait and in landscape.
	 */
	public static void getAdaptiveScreenSizeView(Context context, FrameLayout frameLayout, View view) {
		// A view can have only one parent; adding it while it is still attached elsewhere throws
		// IllegalStateException.
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		frameLayout.removeAllViews();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The shorter side fits both orientations: 1080x1920 and 1920x1080 both give a width of
		// 1080.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Math.min(dm.widthPixels, dm.heightPixels), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		frameLayout.addView(view, layoutParams);
	}

	public static void hideSoftInput(Context context, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * The SDK's waiting dialog: an indeterminate spinner the user cannot dismiss.
	 */
	public static class EaGameProgressDialog extends ProgressDialog {

		public EaGameProgressDialog(Context context) {
			super(context);
			setIndeterminate(true);
			// Back and outside touches do not close it, so whoever shows it must dismiss it.
			setCancelable(false);
		}
	}
}
