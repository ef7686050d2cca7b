/*
 * Tests SDK start-up through MainActivity under Robolectric: the success and failure messages sent
 * to Unity, how manifest meta-data affects init and the server URL, and the restoring of a saved
 * login. Tests that need a fresh start call resetStatics and build a new MainActivity, because the
 * base class's activity has already initialized the SDK.
 */
package com.pelrezo.ggplay.smcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.SylatorNativeLoginRequestBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.URLConfigForSylator;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InitTest extends SdkTestBase {

	@Test
	public void createdMainActivityInitsTheSdk() {
		assertEquals("SDK initialized successfully", awaitUnity("InitSuccessCallBack"));
		assertTrue(MainActivity.IsInitSucced());
	}

	@Test
	public void missingMetaDataKeyFailsInitAndCommandsAreRefused() throws Exception {
		resetStatics();
		// Removing one required key from the package's meta-data makes init fail with a message
		// that ends with that key's name.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.remove("Sylator.isShowReChargeCenter");
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(awaitUnity("InitFailCallBack").endsWith(": Sylator.isShowReChargeCenter"));
		assertFalse(MainActivity.IsInitSucced());
		// After a failed init a command is refused with an error bean instead of being run.
		SylatorErrorBean error = (SylatorErrorBean) SdkCoreTest.call(new SylatorNativeLoginRequestBean());
		assertEquals("SDK has not been initialized", error.getMsg());
	}

	@Test
	public void releaseBuildTalksToTheServerOverHttps() throws Exception {
		resetStatics();
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putBoolean("Sylator.isDebugModel", false);
		Robolectric.buildActivity(MainActivity.class).setup();
		awaitUnity("InitSuccessCallBack");
		assertTrue(URLConfigForSylator.loginUrl, URLConfigForSylator.loginUrl.startsWith("https://spelrezo."));
	}

	@Test
	public void savedLoginIsRestoredAfterRestart() throws Exception {
		// The login is saved before the statics are reset, so the value read once the rebuilt
		// activity has initialized must come from storage, not from memory.
		SylatorSDK.getInstance.setUserLoginInfo(new SylatorLoginRespondBean("42", "tk", "bob"));
		resetStatics();
		Robolectric.buildActivity(MainActivity.class).setup();
		awaitUnity("InitSuccessCallBack");
		SylatorLoginRespondBean login = SylatorSDK.getInstance.getUserLoginInfo();
		assertEquals("42 tk bob", login.getUid() + " " + login.getToken() + " " + login.getUname());
	}
}
