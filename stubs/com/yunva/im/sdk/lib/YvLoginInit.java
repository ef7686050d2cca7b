// Stand-in for Yunva's com.yunva.im.sdk.lib.YvLoginInit (the Yunva voice chat SDK's start-up).
// Voice chat is not rebuilt: the start-up call is taken and does nothing.
package com.yunva.im.sdk.lib;

import android.app.Application;

public class YvLoginInit {

	public static void initApplicationOnCreate(Application app, String id) {
	}
}
