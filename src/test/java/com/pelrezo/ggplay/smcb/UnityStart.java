package com.pelrezo.ggplay.smcb;

import static com.pelrezo.ggplay.smcb.SdkTestBase.await;
import static com.pelrezo.ggplay.smcb.SdkTestBase.awaitUnity;
import static com.pelrezo.ggplay.smcb.SdkTestBase.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.sylator.R;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.GameSdkServerStandIn;

/**
 * The start: MainActivity on Robolectric with the server stand-in up, and the Unity game's part.
 * Each UnitySendMessage is printed by the UnityPlayer stand-in. Run: mvn -B -q test -Dtest=UnityStart
 */
@RunWith(RobolectricTestRunner.class)
public class UnityStart {

	@Test
	public void playTheGame() throws Exception {
		GameSdkServerStandIn.start();
		// Set before setup and init so every callback below is addressed to this receiver.
		MainActivity.SDKSetReceiverName("GameManager");
		Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity.SDKInit();
		awaitUnity("InitSuccessCallBack");

		MainActivity.SDKLogin();
		await("the account dialog", () -> ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.try_game_textView).performClick();
		awaitUnity("LoginSuccessCallBack");

		MainActivity.SDKLevelEvent("1", "role1", "10");
		System.out.println("GetDeviceName: " + MainActivity.GetDeviceName() + ", GetTotalMemery: " + MainActivity.GetTotalMemery());

		GameSdkServerStandIn.addCard("UP-0001", null, "0.99");
		MainActivity.SDKPay("Gems", "gems100", "0.99", "order1", "1", "", "role1", "1700000000");
		await("the recharge center", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		// Robolectric only records a started activity, so the recharge screen is built from that
		// recorded intent to be driven.
		Activity recharge = Robolectric.buildActivity(RechargeActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		click(recharge.findViewById(R.id.UPay_Button));
		await("the card dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.card_charge_serial) != null);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.card_charge_serial)).setText("UP-0001");
		click(ShadowDialog.getLatestDialog().findViewById(R.id.card_charge_button));
		awaitUnity("PaySuccessCallBack");
		GameSdkServerStandIn.stop();
	}
}
