/*
 * Reads the SDK settings once from a meta-data Bundle into fields: five required strings, one
 * optional flag and an optional level-to-event table. The constructor throws on the first required
 * key that is absent, so a constructed object always has all five strings set.
 */
package com.sylator.sdk_channel.sylator;

import android.os.Bundle;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK parameters read from the application meta-data ("Sylator.<name>").
 * An AppsFlyer or Facebook id of "0" turns that feature off.
 */
public class SylatorSdkParams {

    private static final String KEY_PRODUCT_ID = "Sylator.productId";
    private static final String KEY_APPSFLYER_ID = "Sylator.appsFlyerId";
    private static final String KEY_FACEBOOK_ID = "Sylator.facebookId";
    private static final String KEY_LOCATION = "Sylator.location";
    private static final String KEY_GOOGLE_SIGN = "Sylator.googleSign";
    private static final String KEY_IS_CHANG_PAYMENT = "Sylator.isChangPayment";
    private static final String KEY_ROLE_LEVEL = "Sylator.roleLevel";

    private final String productId;
    private final String appsFlyerId;
    private final String facebookId;
    private final String location;
    private final String googleSign;
    private final boolean isChangPayment;
    // 等级文本 -> 事件id, 来自 "1:0,10:1,20:2"
    private final Map<String, String> roleLevel = new HashMap<String, String>();

    /**
     * Required keys are checked in field order; for example, with both productId and location
     * missing, the exception names productId.
     */
    public SylatorSdkParams(Bundle metaData) throws Exception {
        productId = getRequiredString(metaData, KEY_PRODUCT_ID);
        appsFlyerId = getRequiredString(metaData, KEY_APPSFLYER_ID);
        facebookId = getRequiredString(metaData, KEY_FACEBOOK_ID);
        location = getRequiredString(metaData, KEY_LOCATION);
        googleSign = getRequiredString(metaData, KEY_GOOGLE_SIGN);

        Object changPayment = metaData.get(KEY_IS_CHANG_PAYMENT);
        // An absent value gives false. Otherwise the value's text is parsed ignoring case, so a
        // boolean true or the string "TRUE" gives true, while "1" or "yes" gives false.
        isChangPayment = changPayment != null && Boolean.parseBoolean(String.valueOf(changPayment));

        Object roleLevelObject = metaData.get(KEY_ROLE_LEVEL);
        if (roleLevelObject != null) {
            // For example, "1:0,10:1, 20:2" gives {1=0, 10=1, 20=2} after trimming. An item such
            // as "5" or "1:2:3" is skipped, and a repeated level keeps its last event id.
            for (String item : String.valueOf(roleLevelObject).split(",")) {
                String[] pair = item.split(":");
                if (pair.length == 2) {
                    roleLevel.put(pair[0].trim(), pair[1].trim());
                }
            }
        }
    }

    // aapt stores values such as "1234567890" as numbers, so the value is read as an Object
    private static String getRequiredString(Bundle metaData, String key) throws Exception {
        Object value = metaData.get(key);
        if (value == null) {
            // The message is the localized missing-parameter text followed directly by the key,
            // for example ending in Sylator.location.
            throw new Exception(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.toast_sdk_key_parameters_missing) + key);
        }
        // String.valueOf turns a number stored by aapt back into its digits; for example, Integer
        // 1234567890 becomes "1234567890".
        return String.valueOf(value);
    }

    public String getProductId() {
        return productId;
    }

    public String getAppsFlyerId() {
        return appsFlyerId;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getLocation() {
        return location;
    }

    public String getGoogleSign() {
        return googleSign;
    }

    public boolean isChangPayment() {
        return isChangPayment;
    }

    public Map<String, String> getRoleLevel() {
        return roleLevel;
    }

    @Override
    public String toString() {
        return "SylatorSdkParams{" +
                "productId='" + productId + '\'' +
                ", appsFlyerId='" + appsFlyerId + '\'' +
                ", facebookId='" + facebookId + '\'' +
                ", location='" + location + '\'' +
                ", googleSign='" + googleSign + '\'' +
                ", isChangPayment=" + isChangPayment +
                ", roleLevel=" + roleLevel +
                '}';
    }
}
