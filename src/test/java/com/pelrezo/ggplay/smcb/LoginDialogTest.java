/*
 * Drives the account dialog end to end under Robolectric: each test opens it with
 * MainActivity.SDKLogin, types into and clicks its views by id, and waits for the server, a toast
 * or a Unity message to show the outcome. The before-method waits for init and clears Unity's
 * message list, so each test sees only its own callbacks. The helpers create accounts through the
 * SDK command path, drive the trial and Facebook flows, and check the final login in enter.
 */
package com.pelrezo.ggplay.smcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.sylator.R;
import com.sylator.global_data_cache.GlobalDataCacheForNeedSaveToDisk;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.FBActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.AccountDialog;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.MD5Util;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.GameSdkServerStandIn;

public class LoginDialogTest extends SdkTestBase {

	/**
	 * view, type and click look up ids only in this dialog, so open must run before them.
	 */
	private AccountDialog dialog;

	@Before
	public void initDone() {
		awaitUnity("InitSuccessCallBack");
		// Cleared after init so that later checks for an empty message list see only the messages
		// sent during the test.
		UnityPlayer.messages.clear();
	}

	@Test
	public void loginWithAccount() {
		// Created with keepLogin false, so the dialog opens at the login view instead of entering
		// automatically.
		account("alice", "pw1", false);
		open();
		type(R.id.login_username_editText, "alice");
		type(R.id.login_password_editText, "pw1");
		click(R.id.login_textView);
		enter("alice");
	}

	@Test
	public void registerLogsInAsTheNewUser() {
		open();
		click(R.id.register_textView);
		type(R.id.register_username_editText, "bob");
		type(R.id.register_email_editText, "bob@mail.com");
		type(R.id.register_psw_editText, "pw2");
		type(R.id.register_check_psw_editText, "pw2");
		click(R.id.submit_register_textView);
		enter("bob");
		// The server keeps the MD5 of the password, so the test compares it with MD5Util's hash of
		// the same text.
		assertEquals(MD5Util.getMD5String("pw2"), GameSdkServerStandIn.account("bob").getPasswordMd5());
		assertEquals("bob@mail.com", GameSdkServerStandIn.account("bob").getEmail());
	}

	@Test
	public void forgotPasswordGoesBackToLogin() {
		account("carol", "pw3", false);
		open();
		click(R.id.login_forgot_passwort_textView);
		type(R.id.forgot_password_username_editText, "carol");
		type(R.id.forgot_password_email_editText, "carol@mail.com");
		click(R.id.submit_forgot_password_textView);
		// Success is shown by the return to the login view, so the wait is for the login field to
		// reappear.
		await("login view", () -> view(R.id.login_username_editText) != null);
		assertNull(view(R.id.forgot_password_username_editText));
	}

	@Test
	public void tryGameLogsInATrialAccount() {
		String uname = tryGame();
		// A trial login shows the bind action and hides the change-password action.
		assertEquals(View.VISIBLE, view(R.id.bind_account_textView).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.change_password_textView).getVisibility());
		enter(uname);
	}

	@Test
	public void bindTurnsTheTrialIntoAnAccount() {
		tryGame();
		String uid = SylatorSDK.getInstance.getUserLoginInfo().getUid();
		click(R.id.bind_account_textView);
		type(R.id.bind_account_username_editText, "dave");
		type(R.id.bind_account_email_editText, "dave@mail.com");
		type(R.id.bind_account_psw_editText, "pw4");
		// A mismatched confirmation must be caught before any request is sent: a toast appears and
		// no account exists on the server.
		type(R.id.bind_account_check_psw_editText, "pw5");
		click(R.id.submit_bind_textView);
		assertEquals(activity.getString(R.string.toast_enter_different_password_twice), ShadowToast.getTextOfLatestToast());
		assertNull(GameSdkServerStandIn.account("dave"));
		type(R.id.bind_account_check_psw_editText, "pw4");
		click(R.id.submit_bind_textView);
		awaitTransit("dave");
		assertEquals(View.INVISIBLE, view(R.id.bind_account_textView).getVisibility());
		enter("dave");
		// Binding keeps the trial's uid, so the trial user becomes the named account instead of a
		// new one.
		assertEquals(uid, SylatorSDK.getInstance.getUserLoginInfo().getUid());
	}

	@Test
	public void facebookLogin() {
		open();
		// Sets what the next Facebook sign-in returns, before the button starts FBActivity.
		LoginManager.signInNextLogin("777", "fbtoken");
		click(R.id.facebook_login_textView);
		startFacebook();
		// A Facebook login's username is the Facebook id followed by @facebook.
		enter("777@facebook");
	}

	@Test
	public void changePassword() {
		account("erin", "pw5", true);
		open();
		// With keepLogin true the saved login is used at once, so the transit screen appears
		// without any typing.
		awaitTransit("erin");
		click(R.id.change_password_textView);
		type(R.id.change_password_old_psw_editText, "bad");
		type(R.id.change_password_new_psw_editText, "pw6");
		type(R.id.change_password_check_psw_editText, "pw6");
		click(R.id.submit_change_password_textView);
		// A wrong old password keeps the change form open for another try.
		awaitToast("wrong old password");
		assertNotNull(view(R.id.change_password_old_psw_editText));
		type(R.id.change_password_old_psw_editText, "pw5");
		click(R.id.submit_change_password_textView);
		enter("erin");
		assertEquals(MD5Util.getMD5String("pw6"), GameSdkServerStandIn.account("erin").getPasswordMd5());
	}

	@Test
	public void changeAccountStopsAutoEntry() {
		account("frank", "pw7", true);
		open();
		awaitTransit("frank");
		click(R.id.change_account_textView);
		// Waits past the 2 s auto-entry delay; the dialog must still be showing the login view,
		// and nothing may have been sent to Unity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNotNull(view(R.id.login_username_editText));
		assertTrue(dialog.isShowing());
		assertTrue(UnityPlayer.messages.isEmpty());
	}

	@Test
	public void autoLoginAfterRestartShowsNoticeAndOpensItsUrl() throws Exception {
		account("gina", "pw8", true);
		// The notice holds fields separated by |; the test expects the middle field on the transit
		// screen and the last one opened in a browser on entering.
		GameSdkServerStandIn.setNotice("*|Server news|http://news.example/today");
		// The activity is destroyed and the statics reset, so the kept login has to be loaded from
		// storage, as after a restart.
		controller.pause().stop().destroy();
		resetStatics();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		initDone();
		open();
		awaitTransit("gina");
		assertEquals("Server news", this.<TextView>view(R.id.entergame_textview).getText().toString());
		enter("gina");
		Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("http://news.example/today", browse.getDataString());

		// Once the server's start has been called again, opening the dialog must show the login
		// view instead of entering automatically.
		GameSdkServerStandIn.start();
		open();
		assertNotNull(view(R.id.login_username_editText));
	}

	@Test
	public void loginViewErrorsShowToasts() throws Exception {
		account("hank", "pw9", false);
		open();
		click(R.id.login_textView);
		// An empty username is rejected locally with a toast, and the dialog is not replaced.
		assertEquals(activity.getString(R.string.toast_username_not_be_empty), ShadowToast.getTextOfLatestToast());
		assertSame(dialog, ShadowDialog.getLatestDialog());
		type(R.id.login_username_editText, "hank");
		type(R.id.login_password_editText, "bad");
		click(R.id.login_textView);
		awaitToast("wrong password");

		click(R.id.register_textView);
		type(R.id.register_username_editText, "hank");
		type(R.id.register_email_editText, "h@mail.com");
		type(R.id.register_psw_editText, "pw");
		type(R.id.register_check_psw_editText, "pw");
		click(R.id.submit_register_textView);
		awaitToast("username already exists");

		click(R.id.back_register_textView);
		click(R.id.login_forgot_passwort_textView);
		type(R.id.forgot_password_username_editText, "nobody");
		type(R.id.forgot_password_email_editText, "nobody@mail.com");
		click(R.id.submit_forgot_password_textView);
		awaitToast("no account with this username and email");

		click(R.id.back_forgot_password_textView);
		click(R.id.facebook_login_textView);
		startFacebook();
		// Starting FBActivity without a queued sign-in ends in the user-cancelled error, and no
		// login is saved.
		awaitToast(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
		assertNull(SylatorSDK.getInstance.getUserLoginInfo());

		// The login is accepted, then the server stops answering before the user check: one main
		// looper task at a time, so the check cannot be sent before the server has taken the login.
		String token = GameSdkServerStandIn.account("hank").getToken();
		type(R.id.login_password_editText, "pw9");
		click(R.id.login_textView);
		// Runs main looper tasks one at a time, for at most 2000 rounds of 5 ms (about 10 s),
		// until the server hands out a new token for the account, which shows that it has taken
		// the login.
		for (int i = 0; i < 2000 && token.equals(GameSdkServerStandIn.account("hank").getToken()); i++) {
			if (!shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
			Thread.sleep(5);
		}
		assertNotEquals(token, GameSdkServerStandIn.account("hank").getToken());
		// From here the server refuses requests, so the user check must fail with a toast and
		// leave the dialog at the login view with no Unity callback.
		GameSdkServerStandIn.setRefusing(true);
		awaitToast("service unavailable");
		assertNotNull(view(R.id.login_username_editText));
		assertTrue(UnityPlayer.messages.isEmpty());
	}

	/**
	 * Registers through the SDK command path and waits for the success callback; a failure
	 * callback fails the test. keepLogin false clears the login info that registration left
	 * behind.
	 */
	private void account(String name, String password, boolean keepLogin) {
		// A one-element array lets the anonymous listener set a flag that the await lambda can
		// read, since captured locals must be effectively final.
		boolean[] done = new boolean[1];
		SylatorSDK.getInstance.requestCommand(activity, new SylatorRegisterRequestBean(name, password, name + "@mail.com"),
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
		await("register " + name, () -> done[0]);
		if (!keepLogin) {
			SylatorSDK.getInstance.setUserLoginInfo(null);
		}
	}

	private void open() {
		MainActivity.SDKLogin();
		// Waits until the newest dialog is a showing AccountDialog, since SDKLogin may show it
		// only after this call returns.
		await("account dialog", () -> ShadowDialog.getLatestDialog() instanceof AccountDialog && ShadowDialog.getLatestDialog().isShowing());
		dialog = (AccountDialog) ShadowDialog.getLatestDialog();
	}

	private String tryGame() {
		open();
		click(R.id.try_game_textView);
		await("trial login", () -> SylatorSDK.getInstance.getUserLoginInfo() != null);
		String uname = SylatorSDK.getInstance.getUserLoginInfo().getUname();
		// Trial usernames end in @mobile.
		assertTrue(uname, uname.endsWith("@mobile"));
		awaitTransit(uname);
		return uname;
	}

	private void startFacebook() {
		Intent[] started = new Intent[1];
		// Polls the application's queue of started activities; the assignment inside the lambda
		// keeps the Intent that ended the wait.
		await("FBActivity", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(FBActivity.class.getName(), started[0].getComponent().getClassName());
		// Builds FBActivity from that exact Intent, so it runs with what the dialog sent.
		Robolectric.buildActivity(FBActivity.class, started[0]).setup();
	}

	/**
	 * The transit screen's account text ends with a newline and the username, which identifies
	 * whose login is being entered.
	 */
	private void awaitTransit(String uname) {
		await("transit for " + uname, () -> view(R.id.account_textView) != null
				&& this.<TextView>view(R.id.account_textView).getText().toString().endsWith("\n" + uname));
	}

	/** Transit shown, no callback yet; 2 s later LoginSuccessCallBack with the kept login. */
	private void enter(String uname) {
		awaitTransit(uname);
		assertTrue(UnityPlayer.messages.isEmpty());
		String message = awaitUnity("LoginSuccessCallBack");
		SylatorLoginRespondBean info = SylatorSDK.getInstance.getUserLoginInfo();
		// The message is the device id, uid, token and username joined by commas, for example
		// "d,42,tk,u" for device d and user u.
		assertEquals(SylatorSDK.getInstance.getDeviceId() + "," + info.getUid() + "," + info.getToken() + "," + uname, message);
		// The token must be the server's current one and must also be the one saved to disk.
		assertEquals(GameSdkServerStandIn.account(uname).getToken(), info.getToken());
		assertEquals(info.getToken(), GlobalDataCacheForNeedSaveToDisk.getUserLoginInfo().getToken());
		// Entering the game closes the dialog.
		assertFalse(dialog.isShowing());
	}

	private void awaitToast(String text) {
		await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * The generic return lets each caller pick the view type at the call site, as in
	 * this.<TextView>view(id).
	 */
	private <T extends View> T view(int id) {
		return dialog.findViewById(id);
	}

	private void type(int id, String text) {
		this.<EditText>view(id).setText(text);
	}

	private void click(int id) {
		view(id).performClick();
	}
}
