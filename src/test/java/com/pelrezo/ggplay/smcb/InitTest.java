package com.pelrezo.ggplay.smcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.SylatorNativeLoginRequestBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.platform_sdk.SylatorSDK;

import org.junit.Test;

public class InitTest extends SdkTestBase {

	@Test
	public void createdMainActivityInitsTheSdk() {
		assertEquals("SDK initialized successfully", awaitUnity("InitSuccessCallBack"));
		assertTrue(MainActivity.IsInitSucced());
	}
}
