// Stand-in for the Facebook Android SDK (com.facebook.FacebookSdk); only the members the project calls.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class FacebookSdk {

    private static Context applicationContext;
    private static String applicationId;

    private FacebookSdk() {
    }

    /**
     * Keeps the application context and reads the app id from the meta-data
     * "com.facebook.sdk.ApplicationId", as the SDK does (null when the manifest has none).
     */
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        try {
            ApplicationInfo applicationInfo = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null && applicationInfo.metaData.get("com.facebook.sdk.ApplicationId") != null) {
                applicationId = String.valueOf(applicationInfo.metaData.get("com.facebook.sdk.ApplicationId"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized String getApplicationId() {
        return applicationId;
    }
}
