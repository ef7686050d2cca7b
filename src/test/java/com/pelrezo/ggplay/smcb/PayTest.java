/*
 * Drives each payment channel of the SDK end to end under Robolectric. A test logs in and calls
 * MainActivity.SDKPay, builds each activity the SDK starts from its recorded intent, and feeds
 * back results from the payment pages. It then checks the message sent to Unity, the orders
 * GameSdkServerStandIn signed and what that server was told. next() pops started intents one at a
 * time, so the helpers must be called in the order the SDK starts activities. The index given to
 * order() counts every order signed in the test, including attempts that ended canceled.
 */
package com.pelrezo.ggplay.smcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingPurchaseActivityStandIn;
import com.android.vending.billing.InAppBillingServiceStandIn;
import com.appsflyer.AppsFlyerLib;
import com.mol.payment.MOLPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.googlePay.GoolePlayActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.mycard.MycardPayActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.RechargeActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.PaypalActivity;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.FastDoubleClickTest;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;

import standin.server.GameSdkServerStandIn;

public class PayTest extends SdkTestBase {

	/**
	 * Text of the user-canceled error; canceled payments show it as a toast or as the
	 * PayFailCallBack message.
	 */
	private static final String CANCELED = SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage();
	/**
	 * Expected start of a PaySuccessCallBack message; gems100, 3, 77 and 1700 are values pay()
	 * passes, so changing pay() means changing this.
	 */
	private static final String PAID = "1,gems100,3|77|1700,";

	/**
	 * Public and named so restart() can run it again after re-creating MainActivity.
	 */
	@Before
	public void initDone() throws Exception {
		// Robolectric restarts SystemClock each test; the double-tap guard's last tap is static.
		Field lastClick = FastDoubleClickTest.class.getDeclaredField("lastClickTime");
		lastClick.setAccessible(true);
		lastClick.set(null, 0L);
		InAppBillingServiceStandIn.reset();
		// awaitUnity returns the first match, so the init messages are dropped; after restart()
		// this also clears the earlier PayFailCallBack, which would otherwise be found again.
		awaitUnity("InitSuccessCallBack");
		UnityPlayer.messages.clear();
	}

	@Test
	public void rechargeCenterPaysWithUPayAndTracksThePurchase() {
		// Set before center() so the recharge center reads it when it opens, which hides both MOL
		// buttons.
		metaData().putBoolean("Sylator.payChannel.isShowMol", false);
		GameSdkServerStandIn.addCard("UP-1", null, "0.99");
		Activity center = center();
		// ann is the name login() registers; Gems and 0.99 come from pay().
		assertEquals("ann Gems 0.99", text(center, R.id.recharge_center_account_textView) + " "
				+ text(center, R.id.recharge_center_goods_name_textView) + " " + text(center, R.id.recharge_center_amounts_payable_textView));
		for (int id : new int[]{R.id.paypal_Button, R.id.google_play_Button, R.id.vnpt_pay_Button, R.id.UPay_Button, R.id.Mycard_Button}) {
			assertEquals(View.VISIBLE, center.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, center.findViewById(R.id.mol_pin_Button).getVisibility());
		assertEquals(View.GONE, center.findViewById(R.id.mol_wallet_Button).getVisibility());
		click(center.findViewById(R.id.UPay_Button));
		// UPay uses the card-charge dialog with its pin field hidden, matching the card added with
		// a null pin.
		Dialog card = dialog(R.id.card_charge_serial);
		assertEquals(View.GONE, card.findViewById(R.id.card_charge_pin).getVisibility());
		type(card, R.id.card_charge_serial, "UP-1");
		click(card.findViewById(R.id.card_charge_button));
		// Index 0 because this is the only order signed in the test.
		String order = order(0, "upay");
		assertEquals(PAID + order + ",T100001,T100001", awaitUnity("PaySuccessCallBack"));
		// A successful payment closes the recharge center.
		assertTrue(center.isFinishing());
		// Revenue 0.99, content type upay, content id gems100.
		assertEquals("0.99 upay gems100", purchaseEvent());
	}

	@Test
	public void payRefusedWithoutLoginOrRechargeCenterAndCanceledByBackKey() throws Exception {
		// Not logged in, so the call must do nothing: after one idle second there is no Unity
		// message and no started activity.
		pay();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(UnityPlayer.messages.isEmpty());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

		Activity center = center();
		// Back only asks for confirmation; the center stays open until the positive button is
		// pressed.
		center.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(center.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("cancel", awaitUnity("PayFailCallBack"));
		assertTrue(center.isFinishing());

		// restart() keeps the saved login, so this refusal comes from the switched-off recharge
		// center and not from a missing login.
		restart("Sylator.isShowReChargeCenter", false);
		pay();
		assertEquals("Now Payment is closed", awaitUnity("PayFailCallBack"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void paypalCancelsByDefaultAndPaysWhenApproved() {
		Activity center = center();
		click(center.findViewById(R.id.paypal_Button));
		// No approval is queued yet, so PaymentActivity returns a cancel that shows up as the
		// canceled toast.
		paypal();
		awaitToast(CANCELED);
		PaymentActivity.approveNextPayment();
		click(center.findViewById(R.id.paypal_Button));
		paypal();
		// Index 1 because the canceled attempt already signed order 0.
		String order = order(1, "paypal");
		// A transaction id beginning PAY- follows the order id.
		assertTrue(awaitUnity("PaySuccessCallBack").startsWith(PAID + order + ",PAY-"));
		// The server report may arrive after the Unity message, so wait for it before reading.
		await("payment callback", () -> GameSdkServerStandIn.paymentCallbacks().size() == 1);
		assertEquals(order, GameSdkServerStandIn.paymentCallbacks().get(0).get("platformOrderID"));
		assertTrue(GameSdkServerStandIn.order(order).isPaid());
		assertEquals("0.99 paypal gems100", purchaseEvent());
	}

	@Test
	public void molPinIsUnpaidByDefaultAndPaysWhenApproved() {
		// Granted up front so the pin flow does not stop at the permission request the wallet test
		// checks.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Activity center = center();
		click(center.findViewById(R.id.mol_pin_Button));
		awaitToast(CANCELED);
		MOLPayment.approveNextPayment();
		click(center.findViewById(R.id.mol_pin_Button));
		// Index 1 because the first, unpaid attempt already signed order 0.
		String order = order(1, "mol_pin");
		assertTrue(awaitUnity("PaySuccessCallBack").startsWith(PAID + order + "," + order + ","));
	}

	@Test
	public void molWalletAsksForThePhoneStateThenPaysTheCents() {
		// Cast so the permission result can be delivered by hand.
		RechargeActivity center = (RechargeActivity) center();
		click(center.findViewById(R.id.mol_wallet_Button));
		// READ_PHONE_STATE is not granted, so the tap only requests it.
		assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(center).getLastRequestedPermission().requestedPermissions[0]);
		MOLPayment.approveNextPayment();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// Moves past the 500 ms double-tap window, as click() does.
		ShadowSystemClock.advanceBy(Duration.ofMillis(600));
		// Request code 111 and grant result 0, Android's PERMISSION_GRANTED.
		center.onRequestPermissionsResult(111, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
		String order = order(0, "mol_wallet");
		assertTrue(awaitUnity("PaySuccessCallBack").startsWith(PAID + order + "," + order + ","));
		// The price 0.99 reaches MOL as 99 cents.
		assertEquals(99, MOLPayment.lastAmount);
	}

	@Test
	public void googlePlayAtOnceRefusesUnpaidAndWronglySignedPurchases() throws Exception {
		// With payment method 12 on the server, pay() starts GoolePlayActivity directly;
		// playStore() checks that it is the next started activity, with no recharge center before
		// it.
		GameSdkServerStandIn.setPaymentMethod("12");
		login();
		pay();
		playStore();
		// No purchase was queued as paid, so the flow ends canceled.
		assertEquals(CANCELED, awaitUnity("PayFailCallBack"));

		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		// A freshly generated RSA key cannot have signed the purchase, so verification of the paid
		// purchase fails; the key is passed as Base64 of its encoded public key.
		restart("Sylator.googleSign", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded()));
		InAppBillingServiceStandIn.payNextPurchase();
		pay();
		playStore();
		assertEquals(CANCELED, awaitUnity("PayFailCallBack"));
		// A purchase that fails verification must not be reported to the server.
		assertTrue(GameSdkServerStandIn.paymentCallbacks().isEmpty());
	}

	@Test
	public void googlePlayPaidIsVerifiedConsumedAndReported() throws Exception {
		InAppBillingServiceStandIn.payNextPurchase();
		click(center().findViewById(R.id.google_play_Button));
		playStore();
		String order = order(0, "google");
		String message = awaitUnity("PaySuccessCallBack");
		// For Google Play the product id is joined to the order id with ___, and the order id then
		// appears twice more.
		assertTrue(message, message.startsWith("1,gems100___" + order + ",3|77|1700," + order + "," + order + ","));
		await("payment callback", () -> GameSdkServerStandIn.paymentCallbacks().size() == 1);
		Map<String, String> callback = GameSdkServerStandIn.paymentCallbacks().get(0);
		assertEquals(order, callback.get("platformOrderID"));
		// The reported transactionId ends with ___ plus the message's last comma field; a message
		// ending ",abc" means a transactionId ending "___abc".
		assertTrue(callback.get("transactionId").endsWith("___" + message.substring(message.lastIndexOf(',') + 1)));
		// API version 3, type inapp: an empty item list means the purchase was consumed.
		assertTrue(InAppBillingServiceStandIn.inProcessService().getPurchases(3, activity.getPackageName(), "inapp", null)
				.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());
	}

	@Test
	public void vnptCardNeedsASerialAndPaysWithTheServersTransid() {
		// VN-1 needs pin 1234 and is worth 50000.
		GameSdkServerStandIn.addCard("VN-1", "1234", "50000");
		click(center().findViewById(R.id.vnpt_pay_Button));
		Dialog card = dialog(R.id.card_charge_serial);
		type(card, R.id.card_charge_pin, "1234");
		click(card.findViewById(R.id.card_charge_button));
		// A pin without a serial is refused with the missing-serial toast.
		awaitToast(activity.getString(R.string.toast_vnpt_serial_miss));
		type(card, R.id.card_charge_serial, "VN-1");
		click(card.findViewById(R.id.card_charge_button));
		// Index 0: the refused attempt signed no order.
		assertEquals(PAID + order(0, "vnpt") + ",T100001,T100001", awaitUnity("PaySuccessCallBack"));
		assertTrue(GameSdkServerStandIn.isCardUsed("VN-1"));
	}

	@Test
	public void myCardBackKeyFailsThenCardPays() {
		GameSdkServerStandIn.addCard("MC-1", "9999", "150");
		Activity center = center();
		click(center.findViewById(R.id.Mycard_Button));
		Dialog back = dialog(R.id.mycard_serial_no);
		assertTrue(back instanceof MycardPayActivity);
		// Back on the MyCard dialog fails the payment with the canceled toast and closes the
		// dialog.
		back.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		awaitToast(CANCELED);
		assertFalse(back.isShowing());
		click(center.findViewById(R.id.Mycard_Button));
		// The latest dialog stays the closed one until the new dialog is created, so wait for a
		// different MycardPayActivity.
		await("second MyCard dialog", () -> ShadowDialog.getLatestDialog() != back && ShadowDialog.getLatestDialog() instanceof MycardPayActivity);
		Dialog card = ShadowDialog.getLatestDialog();
		type(card, R.id.mycard_serial_no, "MC-1");
		type(card, R.id.mycard_pin_code, "9999");
		click(card.findViewById(R.id.mycard_pin_charge));
		// Index 1 because the canceled attempt already signed order 0.
		assertEquals(PAID + order(1, "mycard") + ",T100001,T100001", awaitUnity("PaySuccessCallBack"));
	}

	private void login() {
		// A one-element array lets the listener set a flag that the await lambda can read.
		boolean[] done = new boolean[1];
		SylatorSDK.getInstance.requestCommand(activity, new SylatorRegisterRequestBean("ann", "pw", "ann@mail.com"),
				new IRespondBeanAsyncResponseListener<SylatorLoginRespondBean>() {
					@Override
					public void onSuccess(SylatorLoginRespondBean respondBean) {
						done[0] = true;
					}

					@Override
					public void onFailure(SylatorErrorBean errorBean) {
						fail(errorBean.getMsg());
					}
				});
		await("login", () -> done[0]);
	}

	private static void pay() {
		MainActivity.SDKPay("Gems", "gems100", "0.99", "o1", "3", "", "77", "1700");
	}

	private Activity center() {
		login();
		pay();
		// Robolectric only records the start, so the RechargeActivity is built from that intent
		// here.
		return Robolectric.buildActivity(RechargeActivity.class, next(RechargeActivity.class)).setup().get();
	}

	/** Re-creates MainActivity with one meta-data value changed; the saved login comes back. */
	private void restart(String key, Object value) throws Exception {
		// Clears the SDK's static state so the new MainActivity initializes from the changed
		// meta-data.
		resetStatics();
		Bundle metaData = metaData();
		if (value instanceof Boolean) {
			metaData.putBoolean(key, (Boolean) value);
		} else {
			metaData.putString(key, (String) value);
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		initDone();
	}

	/**
	 * This is the mutable package info, so values put here are what later meta-data reads return.
	 */
	private Bundle metaData() {
		return shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
	}

	private static Intent next(Class<?> cls) {
		await(cls.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		// getNextStartedActivity removes the intent, so the following call sees the next one.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static void paypal() {
		Activity paypal = Robolectric.buildActivity(PaypalActivity.class, next(PaypalActivity.class)).setup().get();
		Intent request = next(PaymentActivity.class);
		// create() is enough for PaymentActivity to set its result, which is then handed back to
		// PaypalActivity as if the page had finished.
		Activity page = Robolectric.buildActivity(PaymentActivity.class, request).create().get();
		shadowOf(paypal).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
	}

	private static void playStore() {
		Activity play = Robolectric.buildActivity(GoolePlayActivity.class, next(GoolePlayActivity.class)).setup().get();
		Intent buy = next(InAppBillingPurchaseActivityStandIn.class);
		Activity page = Robolectric.buildActivity(InAppBillingPurchaseActivityStandIn.class, buy).create().get();
		// The purchase page is started through an IntentSender, so its result goes back with that
		// request's code.
		shadowOf(play).callOnActivityResult(shadowOf(play).getLastIntentSenderRequest().requestCode,
				shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
	}

	/** The index-th order the server signed, made for channel. */
	private static String order(int index, String channel) {
		await("order " + index, () -> GameSdkServerStandIn.orderIds().size() > index);
		String order = GameSdkServerStandIn.orderIds().get(index);
		assertEquals(channel, GameSdkServerStandIn.order(order).getChannel());
		return order;
	}

	/** Waits for the AppsFlyer af_purchase event: "revenue content_type content_id". */
	private static String purchaseEvent() {
		// If several af_purchase events exist, the last one is kept; the scan holds the list's
		// lock.
		AppsFlyerLib.Event[] purchase = new AppsFlyerLib.Event[1];
		await("af_purchase", () -> {
			synchronized (AppsFlyerLib.events) {
				for (AppsFlyerLib.Event event : AppsFlyerLib.events) {
					if (event.eventName.equals("af_purchase")) {
						purchase[0] = event;
					}
				}
			}
			return purchase[0] != null;
		});
		return purchase[0].eventValues.get("af_revenue") + " " + purchase[0].eventValues.get("af_content_type")
				+ " " + purchase[0].eventValues.get("af_content_id");
	}

	private static Dialog dialog(int viewId) {
		// Also requires viewId, so a closed dialog or a dialog of another kind does not match.
		await("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(viewId) != null);
		return ShadowDialog.getLatestDialog();
	}

	private static void awaitToast(String text) {
		// Only the latest toast is compared, so a match is missed if another toast follows it
		// before the check.
		await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void type(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
