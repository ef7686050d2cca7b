/*
 * Builds the full endpoint URLs for the SDK's HTTP API and keeps them in public static fields that
 * request helpers read, such as getPaymentUrl in GetPaymentDomainBeanHelper. setMainUrlString
 * picks a base address, either a fixed test host in debug mode or a host named from the product
 * id, and appends each endpoint name to it. The static block runs it once, when the class is first
 * used. Calling it again rebuilds every field from the current SylatorSDK state.
 */
package com.sylator.sdk_channel.sylator;

import com.sylator.platform_sdk.SylatorSDK;

public final class URLConfigForSylator {

    public static void setMainUrlString() {

        String mainUrlString;

        // The debug flag is read at call time, so the base address follows the mode SylatorSDK
        // reports when this runs.
        if(SylatorSDK.getInstance.isDebugModel()){
            mainUrlString = "http://test.gamesdk.example:8080/egame/api/open/";
        }else{

            String productID = SylatorSDK.getInstance.getSdkParams().getProductId();
            if(productID.length()>7){

                productID = productID.substring(0, 7);

            }

            mainUrlString = "https://s" + productID+".gamesdk.example:8080/egame/api/open/";
        }

        // Each URL is the base plus the endpoint name, so in debug mode loginUrl becomes the test
        // base followed by "login".
        registerUrl = mainUrlString + "register";
        loginUrl = mainUrlString + "login";
        thirdPartyLoginUrl = mainUrlString + "ThirdPartyLogin";
        changePasswordUrl = mainUrlString + "ChangePassword";
        getOrderSingatureUrl =  mainUrlString + "GetOrderSingature";
        tryGameUserBindUrl = mainUrlString + "TryGameUserBind";
        forgotPasswordUrl =  mainUrlString + "ForgotPassword";
        paymentCallBackUrl = mainUrlString + "paymentCallBack";
        vnptCardChargeUrl = mainUrlString + "VNPTCardCharge";
        upayCardChargeUrl = mainUrlString + "UPayCardCharge";
        myCardChargeUrl = mainUrlString + "MyCardCharge";
        userVerifyUrl = mainUrlString + "userVerify";
        getShareTaskUrl = mainUrlString + "GetShareTask";
        joinShareMemberUrl = mainUrlString + "JoinShareMember";
        executeShareTaskUrl = mainUrlString + "ExecuteShareTask";
        roleLevelChangedUrl = mainUrlString + "RoleLevelChanged";
        getPaymentUrl = mainUrlString + "GetPayment";
        getPaymentMethodUrl = mainUrlString + "getPaymentMethod";

        logUrl =  mainUrlString + "receiveLog";
        appLink = mainUrlString + "sharelink";

        // These two are set to empty strings rather than built from the base.
        lpLogUrl = "";
        InitServerUrl = "";
    }

    /**
     * The bare endpoint names below are only visible before the static block replaces them with
     * full URLs.
     */
    public static String registerUrl = "register";
    public static String loginUrl = "login";
    public static String thirdPartyLoginUrl = "ThirdPartyLogin";
    public static String changePasswordUrl = "ChangePassword";
    public static String getOrderSingatureUrl = "GetOrderSingature";
    public static String InitServerUrl = "";
    public static String tryGameUserBindUrl = "TryGameUserBind";
    public static String forgotPasswordUrl = "ForgotPassword";


    public static String lpLogUrl = "";
    public static String paymentCallBackUrl = "paymentCallBack";
    public static String vnptCardChargeUrl = "VNPTCardCharge";
    public static String upayCardChargeUrl = "UPayCardCharge";
    public static String myCardChargeUrl = "MyCardCharge";
    public static String userVerifyUrl = "userVerify";
    public static String getShareTaskUrl = "GetShareTask";
    public static String joinShareMemberUrl = "JoinShareMember";
    public static String executeShareTaskUrl = "ExecuteShareTask";
    public static String roleLevelChangedUrl = "RoleLevelChanged";
    public static String getPaymentUrl = "GetPayment";
    public static String getPaymentMethodUrl = "getPaymentMethod";

    public static String logUrl = "receiveLog";
    public static String appLink = "sharelink";

    // Runs after the field initializers so the full URLs are kept
    static {
        // Touching any field of this class runs this first, so SylatorSDK's debug flag and SDK
        // params must already be set up by then.
        setMainUrlString();
    }

}
