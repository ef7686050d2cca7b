/*
 * A TimerTask that, when run, looks up a payment by its platform order ID and reports it to
 * AppsFlyer as a purchase event. The constructor keeps the native-pay response that carries the
 * order ID. The logged-in user is captured from the SDK when the task object is built, not when it
 * runs. run() builds a get-payment request from the SDK's product ID, that user and the order ID,
 * and sends it through SylatorSDK.requestCommand. On success it maps amount, pay type and goods ID
 * into AppsFlyer's purchase fields; failures are only logged.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.GetPayment;

import com.appsflyer.AppsFlyerLib;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPayment.SylatorGetPaymentRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPayment.SylatorGetPaymentRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

public class GetPaymentTask extends TimerTask {

    private final String TAG = getClass().getSimpleName();
    private SylatorNativePayRespondBean requestBean;
    /**
     * Read once, when the task is constructed, so a run after a later login or logout still uses
     * the user known at construction time.
     */
    private SylatorLoginRespondBean userLoginInfo = SylatorSDK.getInstance.getUserLoginInfo();

    public GetPaymentTask(SylatorNativePayRespondBean requestBean) {

        this.requestBean = requestBean;
    }

    @Override public void run() {

        // This local requestBean shadows the field; this.requestBean is the native-pay response
        // that supplies the platform order ID.
        SylatorGetPaymentRequestBean requestBean = new SylatorGetPaymentRequestBean(
                SylatorSDK.getInstance.getSdkParams().getProductId(),
                userLoginInfo.getUid(),
                userLoginInfo.getUname(),
                userLoginInfo.getToken(),
                this.requestBean.getPlatformOrderID());

        SylatorSDK.getInstance.requestCommand(SylatorSDK.getInstance.getApplication().getApplicationContext(),requestBean,
                                                new IRespondBeanAsyncResponseListener<SylatorGetPaymentRespondBean>() {

            @Override public void onSuccess(SylatorGetPaymentRespondBean respondBean) {

                DebugLog.i(TAG, "Send AppsFlyer Payment Info --> " + respondBean);

                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("af_revenue", respondBean.getAmount());
                eventValue.put("af_content_type", respondBean.getPayType());
                eventValue.put("af_content_id", respondBean.getGoodsId());
                // The currency is fixed here, so af_revenue is always labelled as USD whatever the
                // server amount represents.
                eventValue.put("af_currency", "USD");
                if(userLoginInfo != null){
                    AppsFlyerLib.setCustomerUserId(userLoginInfo.getUid());
                }
                AppsFlyerLib.trackEvent(SylatorSDK.getInstance.getApplication().getApplicationContext(), "af_purchase", eventValue);

            }

            @Override public void onFailure(SylatorErrorBean errorBean) {


                DebugLog.i(TAG, "GetPayment Error --> " + errorBean.getMsg());

            }
        });

    }
}
