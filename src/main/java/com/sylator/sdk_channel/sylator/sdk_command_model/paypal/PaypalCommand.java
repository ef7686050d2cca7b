/*
 * Starts a PayPal payment by first asking the server for an order signature for the channel
 * "paypal", then opening PaypalActivity with the request bean. The server's order id is written
 * into requestBean before the bean is put in the intent. The command registers itself in
 * PaypalActivity.paypalCommand so the activity can report the final result. A failed signature
 * request is reported directly from here.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

import android.content.Context;
import android.content.Intent;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;


/**
 * SDK指令 : paypal充值操作
 */
public class PaypalCommand extends SDKCommand<SylatorPaypalRequestBean, SylatorNativePayRespondBean> {

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void execute() {
        DebugLog.i(TAG, "<----------------          开始执行 \"paypal充值操作\" 指令         --------------->");
        // Copied so the callback can start the activity later, when the network response arrives.
        mContext = context;
        SylatorGetOrderSignatureRequestBean sylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean("paypal", requestBean.getPartenerOrderID(), requestBean.getGoodsId(), requestBean.getGoodsName(), requestBean.getServerID());
        sylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());
        SylatorSDK.getInstance.requestCommand(context, sylatorGetOrderSignatureRequestBean, getOrderCallBack);
    }


    /**
     * Initialized as a field, so the anonymous listener is bound to this command and reads
     * requestBean when the callback runs, after execute.
     */
    private IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean> getOrderCallBack = new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>() {
        @Override
        public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean) {
            Intent intent = new Intent();
            requestBean.setSylatorOrderID(respondBean.getSylatorOrderID());
            intent.setClass(SylatorSDK.getInstance.getApplication().getApplicationContext(), PaypalActivity.class);
            // Set before startActivity so the activity finds this command when it reports a
            // result.
            PaypalActivity.paypalCommand = PaypalCommand.this;
            intent.putExtra("requestBean", requestBean);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

        @Override
        public void onFailure(SylatorErrorBean errorBean) {
            // The server's error bean is passed on unchanged, code included.
            onSdkFailure(TAG, errorBean);
        }
    };

    private Context mContext;

}
