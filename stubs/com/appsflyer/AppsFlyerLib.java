// Stand-in for AppsFlyer's com.appsflyer.AppsFlyerLib (the AppsFlyer attribution SDK).
// It keeps the key and customer user id it is given and records tracked events instead of
// sending them; the AppsFlyer uid is made once and kept in the app's preferences.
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

	/** One trackEvent call, with the customer user id set at that time. */
	public static class Event {
		public final String eventName;
		public final Map<String, Object> eventValues;
		public final String customerUserId;

		Event(String eventName, Map<String, Object> eventValues, String customerUserId) {
			this.eventName = eventName;
			this.eventValues = eventValues;
			this.customerUserId = customerUserId;
		}
	}

	/** Every tracked event, oldest first. Tests read and clear it. */
	public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
	public static volatile String appsFlyerKey;
	public static volatile String customerUserId;
	/** The number of sendTracking calls (app launches reported). */
	public static volatile int trackingCount;

	public static void setAppsFlyerKey(String key) {
		appsFlyerKey = key;
	}

	public static synchronized void sendTracking(Context context) {
		trackingCount++;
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
		customerUserId = id;
	}

	public static void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
		events.add(new Event(eventName, new HashMap<String, Object>(eventValues), customerUserId));
	}
}
