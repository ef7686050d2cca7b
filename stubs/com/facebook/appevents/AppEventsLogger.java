// Stand-in for the Facebook Android SDK (com.facebook.appevents.AppEventsLogger); only the members the project calls.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    /** Whether the app is reported active (activateApp until deactivateApp). */
    public static boolean appActive = false;

    public static void activateApp(Context context) {
        appActive = true;
    }

    public static void deactivateApp(Context context) {
        appActive = false;
    }
}
