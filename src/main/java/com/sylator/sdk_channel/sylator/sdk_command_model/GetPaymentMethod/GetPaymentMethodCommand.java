/*
 * Runs the "payment method" command, which asks the server which payment methods to offer. The
 * request is only sent when the SDK params have the payment-switch flag set. Otherwise the command
 * fails at once through onSdkFailure with code -1 and message "not set". When the request is sent,
 * the server's answer is routed to onSdkSuccess or onSdkFailure like the other SDK commands.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.GetPaymentMethod;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.SylatorGetPaymentMethodRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.SylatorGetPaymentMethodRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class GetPaymentMethodCommand extends SDKCommand<SylatorGetPaymentMethodRequestBean, SylatorGetPaymentMethodRespondBean>{

    private final String TAG = getClass().getSimpleName();

    /**
     * <p>执行"充值方式"指令，向服务器查询充值方式
     *
     *  <li>仅在SDK参数中开启了切换充值方式时才发起请求，否则直接进行错误回调
     */
    @Override protected void execute() {

        DebugLog.i(TAG,"<----------------          开始执行 "+"\"充值方式\""+" 指令         --------------->");

        // The flag is read on every execution, so a change in the SDK params takes effect the next
        // time this command runs.
        if(SylatorSDK.getInstance.getSdkParams().isChangPayment()) {

            SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<SylatorGetPaymentMethodRespondBean>() {

                @Override public void onSuccess(SylatorGetPaymentMethodRespondBean respondBean) {

                    // 符合SDK执行的统一格式返回合法，通知主程序即可
                    onSdkSuccess(respondBean);
                }

                @Override public void onFailure(SylatorErrorBean errorBean) {

                    //完全按照SDK的统一格式返回同样非法数据，只不过这里是已经捕获到了Error的出现
                    onSdkFailure(TAG,errorBean);
                }
            });
        }else {

            //未设置充值方式时进行错误回调
            SylatorErrorBean errorBean = new SylatorErrorBean(-1,"not set");
            // This failure is raised synchronously inside execute, before any network call, unlike
            // the asynchronous failure path above.
            onSdkFailure(TAG, errorBean);
        }
    }
}
