// Stand-in for AppsFlyer's com.appsflyer.AppsFlyerLib (the AppsFlyer attribution SDK).
// It records tracked events instead of sending them; the key, the customer user id and launch
// reports are taken and dropped. The AppsFlyer uid is made once and kept in the app's preferences.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {

	/** One trackEvent call. */
	public static class Event {
		public final String eventName;
		public final Map<String, Object> eventValues;

		Event(String eventName, Map<String, Object> eventValues) {
			this.eventName = eventName;
			this.eventValues = eventValues;
		}
	}

	/** Every tracked event, oldest first. Tests read and clear it. */
	public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

	public static void setAppsFlyerKey(String key) {
	}

	public static void sendTracking(Context context) {
	}

	public static synchronized String getAppsFlyerUID(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("appsflyer_standin", Context.MODE_PRIVATE);
		String uid = preferences.getString("uid", null);
		if (uid == null) {
			uid = System.currentTimeMillis() + "-" + UUID.randomUUID().getMostSignificantBits();
			preferences.edit().putString("uid", uid).commit();
		}
		return uid;
	}

	public static void setCustomerUserId(String id) {
	}

	public static void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
		events.add(new Event(eventName, new HashMap<String, Object>(eventValues)));
	}
}
