/*
 * Tests the static MainActivity methods that the Unity game calls, each through Robolectric
 * shadows or the SDK stubs, and checks the effect on the device, the system services or the
 * messages sent to Unity. The shared activity and controller come from SdkTestBase, whose await
 * helpers poll until a condition or a Unity callback arrives. Static records such as
 * ShareDialog.SHOWN_CONTENTS and UnityPlayer.messages outlive a single test, so a test clears the
 * one it reads before acting. Expected values come from the same sources the methods should read
 * (Build, /proc and /sys files, shadowed services), not from fixed numbers, except where the test
 * sets the input itself.
 */
package com.pelrezo.ggplay.smcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.server.GameSdkServerStandIn;

public class UnityBridgeTest extends SdkTestBase {

	@Test
	public void shareAfterLoginShowsTheTaggedLink() {
		// Waits for SDK init first so the register request below goes to an initialized SDK.
		awaitUnity("InitSuccessCallBack");
		// The list is static; without clearing, a share from an earlier test would be the one
		// get(0) returns.
		ShareDialog.SHOWN_CONTENTS.clear();
		// Registering a new account is expected to leave it logged in, which the next line polls
		// for.
		SylatorSDK.getInstance.requestCommand(activity, new SylatorRegisterRequestBean("sharer1", "secret1", "s@x.com"));
		await("login", () -> SylatorSDK.getInstance.getUserLoginInfo() != null);
		MainActivity.SDKShare("Title", "Sum", "http://img/x.png", "ev9");
		// No wait here: the share content is expected in the list as soon as SDKShare returns.
		ShareLinkContent shown = ShareDialog.SHOWN_CONTENTS.get(0);
		String uid = GameSdkServerStandIn.account("sharer1").getUid();
		assertEquals(URLConfigForSylator.appLink + "/pelrezo/ev9/" + uid, shown.getContentUrl().toString());
		assertEquals("Title", shown.getContentTitle());
		assertEquals("Sum", shown.getContentDescription());
		assertEquals("http://img/x.png", shown.getImageUrl().toString());
	}

	@Test
	public void deviceInfoIsReadFromTheDevice() throws Exception {
		assertEquals(Build.MODEL, MainActivity.GetDeviceName());
		assertEquals(Build.VERSION.RELEASE, MainActivity.GetSystemVersion());
		// The leading empty alternative accepts "", otherwise colon-separated upper-case hex
		// pairs, e.g. "02:00:00:00:00:00".
		assertTrue(MainActivity.GetMacAddress().matches("|([0-9A-F]{2}:)*[0-9A-F]{2}"));
		String dir = "/sys/devices/system/cpu/cpu0/cpufreq/";
		// Where the cpufreq file can't be read, readInt gives 0, so the method is expected to
		// report 0 too.
		assertEquals(readInt(dir + "cpuinfo_max_freq"), MainActivity.GetMaxCpuFreq());
		assertEquals(readInt(dir + "cpuinfo_min_freq"), MainActivity.GetMinCpuFreq());
		assertTrue(MainActivity.GetMaxCpuFreq() >= MainActivity.GetMinCpuFreq());
		assertTrue(MainActivity.GetCurCpuFreq() >= 0);
		assertFalse(MainActivity.GetCurCpuName().isEmpty());
		String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
		// The first line is taken as MemTotal and only its digits are kept, e.g. "MemTotal:
		// 16318412 kB" gives 16318412, so the method must report kB.
		assertEquals(Long.parseLong(memTotal.replaceAll("\\D", "")), MainActivity.GetTotalMemery());
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// 8L << 20 is 8,388,608 bytes; the expected 8192 is that divided by 1024, so the method
		// reports kB.
		mi.availMem = 8L << 20;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
		assertEquals(8192, MainActivity.GetUnUsedMemery());
	}

	private static int readInt(String path) throws Exception {
		// Parses the trimmed first line; a line that is not an integer throws
		// NumberFormatException.
		return new File(path).canRead() ? Integer.parseInt(Files.readAllLines(Paths.get(path)).get(0).trim()) : 0;
	}

	@Test
	public void batteryBroadcastGoesToUnityAsAFraction() {
		// Cleared so that only messages sent after this point can satisfy the wait below.
		UnityPlayer.messages.clear();
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100));
		// level 45 over scale 100 gives the fraction 0.45, sent as the string "0.45".
		assertEquals("0.45", awaitUnity("BatterCallBack"));
	}

	@Test
	public void lowBrightnessIsManualAndRecoverRestoresTheDeviceSetting() {
		awaitUnity("InitSuccessCallBack");
		// Automatic mode and level 200 are set before the recreate so the new activity starts from
		// them; RecoverBrightness is later expected to bring back exactly these.
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);
		controller.recreate();
		MainActivity.SetLowBrightness(30);
		// The low setting is checked after a pause and resume, so it must still hold once the
		// activity comes back.
		controller.pause().resume();
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
		assertEquals(30, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
		MainActivity.SetLowBrightness(0);
		// A request of 0 is stored as 1, so the level written is never below 1.
		assertEquals(1, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
		MainActivity.RecoverBrightness();
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
		assertEquals(200, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
	}

	@Test
	public void localNotifyAlarmPostsTheNotificationAndCancelClearsAll() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		ShadowNotificationManager notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
		MainActivity.LocalNotify("daily", "Come back", "Energy is full", 60, false);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// 60 seconds become 60000 ms after elapsedRealtime; exact equality holds because
		// Robolectric's clock does not move between scheduling and this check.
		assertEquals(SystemClock.elapsedRealtime() + 60000, alarm.triggerAtTime);
		alarms.fireAlarm(alarm);
		// The notification is posted after the alarm fires, so it is polled rather than read at
		// once.
		await("notification", () -> notifications.getAllNotifications().size() == 1);
		Notification posted = notifications.getAllNotifications().get(0);
		assertEquals("Come back", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Energy is full", posted.extras.getString(Notification.EXTRA_TEXT));
		MainActivity.LocalNotify("hourly", "T", "M", 3600, true);
		// With repeat true, 3600 seconds give a repeat interval of 3,600,000 ms.
		assertTrue(alarms.getScheduledAlarms().stream().anyMatch(a -> a.interval == 3600000));
		MainActivity.CancelLocalNotify();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertTrue(notifications.getAllNotifications().isEmpty());
	}

	@Test
	public void pushStateFollowsJPush() {
		// The JPush stub keeps a static flag, so both directions are set here rather than relying
		// on a starting state.
		MainActivity.StopPush();
		assertTrue(MainActivity.IsPushStoped());
		MainActivity.ResumePush();
		assertFalse(MainActivity.IsPushStoped());
	}

	@Test
	public void clipboardGivesBackTheCopiedText() {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("other app", "pasted-456"));
		// Text placed by another app is read back first; the copy below must then replace it.
		assertEquals("pasted-456", MainActivity.GetTextFromClipboard());
		MainActivity.CopyTextToClipboard("code-123");
		assertEquals("code-123", MainActivity.GetTextFromClipboard());
	}
}
