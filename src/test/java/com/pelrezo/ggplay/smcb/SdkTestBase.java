package com.pelrezo.ggplay.smcb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.NativePayCommand;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import standin.server.GameSdkServerStandIn;

/**
 * Starts the server stand-in and MainActivity the way the host does, and plays Unity's side:
 * waits for what UnitySendMessage gets. The SDK and MainActivity keep static state that Robolectric
 * does not reset between tests, so it is reset here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startHost() throws Exception {
		// Runs before the activity is built, so no static state from an earlier test reaches its
		// init.
		resetStatics();
		// Started before MainActivity, whose setup begins the SDK init.
		GameSdkServerStandIn.start();
		controller = Robolectric.buildActivity(MainActivity.class);
		activity = controller.setup().get();
	}

	@After
	public void stopServer() {
		GameSdkServerStandIn.stop();
	}

	protected static void resetStatics() throws Exception {
		for (String name : new String[]{"isInitialized", "application", "userLoginInfo", "sdkParams", "deviceId", "refCode", "link", "refCodeTigger", "advId"}) {
			Field field = SylatorSDK.class.getDeclaredField(name);
			field.setAccessible(true);
			// Booleans go back to false and everything else to null. A field of another primitive
			// type would make set throw.
			field.set(SylatorSDK.getInstance, field.getType() == boolean.class ? (Object) false : null);
		}
		// A purchase report left from an earlier test must not run on this test's SDK state.
		Field timer = SylatorSDK.class.getDeclaredField("paymentTimer");
		timer.setAccessible(true);
		((Timer) timer.get(SylatorSDK.getInstance)).cancel();
		timer.set(SylatorSDK.getInstance, new Timer(true));
		Field payFlag = NativePayCommand.class.getDeclaredField("isRechargeCenterOpen");
		payFlag.setAccessible(true);
		// Otherwise a center left open by an earlier test would still count as open.
		payFlag.set(null, false);
		MainActivity.InitSucced = false;
		MainActivity.SDKMan = "SDKMan";
		UnityPlayer.messages.clear();
		AppsFlyerLib.events.clear();
	}

	/** Runs the main looper (and the clock) until the condition holds. */
	protected static void await(String what, BooleanSupplier condition) {
		// Twenty seconds of wall time, not of the looper clock.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			// Each pass moves the looper clock 100 ms, and the short sleep lets background threads
			// progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Taps a view after the clock has moved past the double-tap guard's 500 ms, as a player's taps are. */
	protected static void click(View view) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(600));
		view.performClick();
	}

	/** Waits for UnitySendMessage(receiver, method, msg) and returns msg. */
	protected static String awaitUnity(String method) {
		String[] found = new String[1];
		await(method, () -> {
			synchronized (UnityPlayer.messages) {
				for (String[] message : UnityPlayer.messages) {
					// Entries are receiver, method and msg. The first match wins, which is why
					// tests clear messages.
					if (message[1].equals(method)) {
						found[0] = message[2];
						return true;
					}
				}
			}
			return false;
		});
		return found[0];
	}
}
