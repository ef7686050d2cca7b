/*
 * Checks SDK behavior outside the payment pages. It covers the on-disk queue for payment reports
 * the server refused, level events sent to the server, AppsFlyer and the log upload, deep-link ref
 * codes, the device id, and how failures map to error codes. call() turns the listener-based
 * requestCommand into a blocking call by running the main looper until either callback fires. The
 * tests then cast its result to the bean they expect.
 */
package com.pelrezo.ggplay.smcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.sylator.global_data_cache.GlobalDataCacheForNeedSaveToDisk;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.TryGameLogin.SylatorTryGameLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.log.LogCommand;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import standin.server.GameSdkServerStandIn;

public class SdkCoreTest extends SdkTestBase {

	/** SylatorSDK.requestCommand with a listener; returns the respond bean or the SylatorErrorBean. */
	static Object call(Object bean) {
		// Both callbacks fill the same slot; a null respond bean would leave it empty, and the
		// wait would time out.
		Object[] answer = new Object[1];
		SylatorSDK.getInstance.requestCommand(MainActivity.activity, bean, new IRespondBeanAsyncResponseListener<Object>() {
			@Override
			public void onSuccess(Object respondBean) {
				answer[0] = respondBean;
			}

			@Override
			public void onFailure(SylatorErrorBean errorBean) {
				answer[0] = errorBean;
			}
		});
		await("answer", () -> answer[0] != null);
		return answer[0];
	}

	private static Object register(String name) {
		return call(new SylatorRegisterRequestBean(name, "pw1234", name + "@mail.test"));
	}

	private int queuedPayments() {
		File file = new File(activity.getFilesDir(), "sylator_payment_queue");
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			// The queue file holds one serialized Map; its size is the number of queued reports.
			return ((Map<?, ?>) in.readObject()).size();
		} catch (Exception e) {
			// A missing file counts as an empty queue, and an unreadable one as -1, so neither
			// passes a check for 1.
			return file.exists() ? -1 : 0;
		}
	}

	@Test
	public void unsentPaymentCallbackIsQueuedAndResent() {
		SylatorLoginRespondBean login = (SylatorLoginRespondBean) register("payer");
		// Signed for the google channel, so the payment report has a real order to mark paid.
		String order = ((SylatorGetOrderSignatureRespondBean) call(new SylatorGetOrderSignatureRequestBean("google", "p1", "g1", "Gems", "s1"))).getSylatorOrderID();
		GameSdkServerStandIn.setRefusing(true);
		SylatorErrorBean error = (SylatorErrorBean) call(new SylatorPaymentCallBackRequestBean(login.getUid(), "payer", "rc", "t1", "g1", "1", order, "p1", "0.99", "USD"));
		// The refusing server answers 503, and the report is written to the queue file instead of
		// being lost.
		assertEquals(503, error.getCode());
		assertEquals(1, queuedPayments());
		GameSdkServerStandIn.setRefusing(false);
		// Resends the queue; the count reaches 0 once the entry is gone or the file is removed.
		GlobalDataCacheForNeedSaveToDisk.processPaymentFromDeviceFileSystem();
		await("queue emptied", () -> queuedPayments() == 0);
		assertEquals(order, GameSdkServerStandIn.paymentCallbacks().get(0).get("platformOrderID"));
		assertTrue(GameSdkServerStandIn.order(order).isPaid());
	}

	@Test
	public void levelEventsReachServerAppsFlyerAndLog() {
		SylatorLoginRespondBean login = (SylatorLoginRespondBean) register("leveler");
		for (String level : new String[]{"1", "5", "10"}) {
			MainActivity.SDKLevelEvent("s1", "r1", level);
		}
		await("level calls", () -> GameSdkServerStandIn.roleLevelCalls().size() == 3);
		// Compared as a set, so the order in which the calls arrive does not matter.
		Set<String> sent = GameSdkServerStandIn.roleLevelCalls().stream().map(c -> c.get("level") + c.get("uid")).collect(Collectors.toSet());
		assertEquals(Set.of("1" + login.getUid(), "5" + login.getUid(), "10" + login.getUid()), sent);
		// With a log requested and an error log set, the next level event also uploads the log.
		GameSdkServerStandIn.askForLog(true);
		LogCommand.setErrorLog("boom");
		MainActivity.SDKLevelEvent("s1", "r1", "20");
		await("log", () -> !GameSdkServerStandIn.receivedLogs().isEmpty());
		assertTrue(GameSdkServerStandIn.receivedLogs().get(0).contains("boom"));
		// Four level events (1, 5, 10, 20) give exactly these three AppsFlyer events, in this
		// order.
		assertEquals(List.of("Character", "Levelup1", "Levelup2"), AppsFlyerLib.events.stream().map(e -> e.eventName).collect(Collectors.toList()));
		// A level that isn't a number throws from SDKLevelEvent itself.
		assertThrows(NumberFormatException.class, () -> MainActivity.SDKLevelEvent("s1", "r1", "ten"));
	}

	@Test
	public void deepLinkRefCodeGoesToServerAndGameLink() throws Exception {
		resetStatics();
		Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("eapelrezo://open?tag=T&rel=R"))).setup();
		// The tag and rel query values are joined with @.
		assertEquals("T@R", MainActivity.SDKShareDeepLink());
		register("linked");
		assertEquals("T@R", GameSdkServerStandIn.account("linked").getRefcode());
		// A trial login also sends the ref code.
		SylatorLoginRespondBean trial = (SylatorLoginRespondBean) call(new SylatorTryGameLoginRequestBean());
		assertEquals("T@R", GameSdkServerStandIn.account(trial.getUname()).getRefcode());
		List<String> links = new ArrayList<>();
		SylatorSDK.getInstance.setGameLink((tag, rel) -> links.add(tag + rel));
		SylatorSDK.getInstance.setGameLink((tag, rel) -> links.add(tag + rel));
		// Setting the handler twice yields only one call, with tag then rel.
		assertEquals(List.of("TR"), links);
	}

	@Test
	public void deviceIdJoinsAppsFlyerUidAndAdvertisingId() throws Exception {
		// The advertising id arrives asynchronously, so wait for it before building the expected
		// id.
		await("advertising id", () -> SylatorSDK.getInstance.getAdvId() != null);
		assertEquals("A$U$" + AppsFlyerLib.getAppsFlyerUID(activity) + "$" + AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(),
				SylatorSDK.getInstance.getDeviceId());
	}

	@Test
	public void engineTurnsFailuresIntoErrorBeans() {
		register("taken");
		SylatorErrorBean error = (SylatorErrorBean) register("taken");
		// A duplicate name comes back with the server's code 1 and its message.
		assertEquals("1 username already exists", error.getCode() + " " + error.getMsg());
		error = (SylatorErrorBean) call(new SylatorRegisterRequestBean("", "pw1234", "x@mail.test"));
		// An empty username gets the client-error code.
		assertEquals(SylatorErrorCodeEnum.kErrorCodeEnum_Client_Error.getCode() + " Username is empty", error.getCode() + " " + error.getMsg());
		GameSdkServerStandIn.setGarbling(true);
		assertEquals(SylatorErrorCodeEnum.kErrorCodeEnum_Server_Data_Error.getCode(), ((SylatorErrorBean) register("other")).getCode());
		// The port is read before stop() and set again afterward, so requests still go to that
		// now-closed port and fail with the network-error code.
		String port = System.getProperty("http.proxyPort");
		GameSdkServerStandIn.stop();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		assertEquals(SylatorErrorCodeEnum.kErrorCodeEnum_Net_Error.getCode(), ((SylatorErrorBean) register("other")).getCode());
	}
}
