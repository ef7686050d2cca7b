package com.pelrezo.ggplay.smcb;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Local notifications for the game: startAlarm sets an alarm whose broadcast comes back here,
 * and onReceive posts the notification. The ids of the alarms set are kept in preferences so
 * clearNotification can cancel them after a restart too.
 */
public class AlarmReceiver extends BroadcastReceiver {

	private static final String CHANNEL_ID = "local_notify";
	private static final String PREFERENCES_NAME = "local_notify_alarms";
	private static final String KEY_IDS = "ids";
	private static final String EXTRA_NAME = "name";
	private static final String EXTRA_TITLE = "title";
	private static final String EXTRA_MESSAGE = "message";
	private static final String EXTRA_ID = "id";

	/**
	 * Sets an alarm time seconds from now (then every time seconds when repeat) that posts a
	 * notification with title and message under id.
	 */
	public static void startAlarm(String name, String title, String message, int time, int id, boolean repeat) {
		// Relies on MainActivity.context being set; the alarm and the preferences use that
		// context, not one passed in.
		Context context = MainActivity.context;
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.putExtra(EXTRA_NAME, name);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_MESSAGE, message);
		intent.putExtra(EXTRA_ID, id);
		// The request code id tells alarms apart. A second call with the same id replaces the
		// earlier alarm, and FLAG_UPDATE_CURRENT gives it the new extras. FLAG_IMMUTABLE is
		// required from Android 12 on.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Long math keeps large times from overflowing int, e.g. time 3600 gives 3,600,000 ms. A
		// time of 0 sets the trigger to now.
		long intervalMillis = time * 1000L;
		// Elapsed realtime counts from boot, including sleep, so changing the wall clock does not
		// move the alarm. WAKEUP wakes the device to deliver it.
		long triggerAtMillis = SystemClock.elapsedRealtime() + intervalMillis;
		if (repeat) {
			// First fires one interval from now, then every interval.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, intervalMillis, pendingIntent);
		} else {
			alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, pendingIntent);
		}

		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		// The set returned by getStringSet must not be changed, so a copy is edited and stored.
		Set<String> ids = new HashSet<>(preferences.getStringSet(KEY_IDS, new HashSet<String>()));
		ids.add(String.valueOf(id));
		// commit writes before returning, so the id is saved even if the process ends right after.
		preferences.edit().putStringSet(KEY_IDS, ids).commit();
	}

	/**
	 * Cancels every alarm startAlarm set and removes every notification of the app.
	 */
	public static void clearNotification(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		for (String id : preferences.getStringSet(KEY_IDS, new HashSet<String>())) {
			// Extras do not take part in matching, so this finds the alarm's PendingIntent.
			Intent intent = new Intent(context, AlarmReceiver.class);
			// If that alarm already fired or was replaced, cancel does nothing.
			alarmManager.cancel(PendingIntent.getBroadcast(context, Integer.parseInt(id), intent, PendingIntent.FLAG_IMMUTABLE));
		}
		// The ids are dropped only after every alarm has been cancelled.
		preferences.edit().remove(KEY_IDS).commit();

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes all of the app's notifications, not only those posted by onReceive.
		notificationManager.cancelAll();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String title = intent.getStringExtra(EXTRA_TITLE);
		String message = intent.getStringExtra(EXTRA_MESSAGE);
		// A broadcast without an id extra posts under 0.
		int id = intent.getIntExtra(EXTRA_ID, 0);
		Log.e("UE-Java-AlarmReceiver", "name:" + intent.getStringExtra(EXTRA_NAME) + " id:" + id);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Channels are required from Android 8. Creating an existing channel again does not
			// change it, so this can run on every broadcast.
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(title)
				.setContentText(message);
		// The same id replaces the shown notification, so a repeating alarm keeps just one on
		// screen.
		notificationManager.notify(id, builder.build());
	}
}
