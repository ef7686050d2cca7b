// Stand-in for Yunva's com.yunva.im.sdk.lib.YvLoginInit (the Yunva voice chat SDK's start-up).
// It keeps the application and app id it is given.
package com.yunva.im.sdk.lib;

import android.app.Application;

public class YvLoginInit {

	public static Application application;
	public static String appId;

	public static void initApplicationOnCreate(Application app, String id) {
		application = app;
		appId = id;
	}
}
