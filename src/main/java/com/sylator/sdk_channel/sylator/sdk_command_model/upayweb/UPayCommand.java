/*
 * Charges a UPay card in two asynchronous steps. First, an order signature request tagged "upay"
 * obtains a platform order ID. On success that ID is stored on the request bean, and a card charge
 * dialog is shown that builds a UPay charge request from the entered card data. If the signature
 * request fails, the command ends through onSdkFailure and no dialog appears.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.upayweb;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.SylatorUPayCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.SylatorUPayCardChargeRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.CardChargeDialog;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

/**
 * SDK指令 : UPay充值卡充值操作 (获取平台订单ID, 然后输入卡序列号和运营商充值)
 */
public class UPayCommand extends SDKCommand<SylatorUPayRequestBean, SylatorNativePayRespondBean> {

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void execute() {
        DebugLog.i(TAG, "<----------------          开始执行 \"UPay充值卡充值操作\" 指令         --------------->");
        SylatorGetOrderSignatureRequestBean sylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean("upay", requestBean.getPartenerOrderID(), requestBean.getGoodsId(), requestBean.getGoodsName(), requestBean.getServerID());
        // Extra parameters are copied separately because the signature request constructor does
        // not take them. Price and currency are not passed on to this request.
        sylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());
        SylatorSDK.getInstance.requestCommand(context, sylatorGetOrderSignatureRequestBean, new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>() {
            @Override
            public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean) {
                DebugLog.i(TAG, "获取平台订单ID成功, " + respondBean.toString());
                // This has to happen before the dialog is built, because newChargeRequestBean
                // reads the order ID back from requestBean.
                requestBean.setSylatorOrderID(respondBean.getSylatorOrderID());
                // The dialog receives this command and its request bean. The flag is false here,
                // where VNPTCommand passes true.
                new CardChargeDialog<SylatorUPayCardChargeRespondBean>(context, UPayCommand.this, requestBean, false) {
                    @Override
                    protected Object newChargeRequestBean(String seri, String pin, String telco) {
                        // The product ID, uid and token are read at the moment the dialog calls
                        // this method, not when execute started, so they reflect the login at that
                        // time.
                        return new SylatorUPayCardChargeRequestBean(SylatorSDK.getInstance.getSdkParams().getProductId(),
                                SylatorSDK.getInstance.getUserLoginInfo().getUid(), SylatorSDK.getInstance.getUserLoginInfo().getToken(),
                                seri, telco, requestBean.getSylatorOrderID());
                    }

                    @Override
                    protected String getTransid(SylatorUPayCardChargeRespondBean chargeRespondBean) {
                        // Gives the dialog the transaction ID taken from the charge answer.
                        return chargeRespondBean.getTransid();
                    }
                }.show();
            }

            @Override
            public void onFailure(SylatorErrorBean errorBean) {
                DebugLog.e(TAG, "获取平台订单ID失败, " + errorBean.toString());
                onSdkFailure(TAG, errorBean);
            }
        });
    }
}
