// Stand-in for the Facebook Android SDK (com.facebook.appevents.AppEventsLogger); only the members the project calls; app events are dropped.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context) {
    }

    public static void deactivateApp(Context context) {
    }
}
