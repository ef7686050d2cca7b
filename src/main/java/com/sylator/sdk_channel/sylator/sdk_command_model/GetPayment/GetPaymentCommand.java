/*
 * Runs the "get payment data" command. When the SDK command framework calls execute, the inherited
 * requestBean is sent through the shared network engine. The asynchronous result comes back
 * through the base class's unified callbacks: the response bean goes to onSdkSuccess, and failures
 * go to onSdkFailure together with this class's tag.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.GetPayment;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPayment.SylatorGetPaymentRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPayment.SylatorGetPaymentRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class GetPaymentCommand extends SDKCommand<SylatorGetPaymentRequestBean, SylatorGetPaymentRespondBean>{

    /**
     * Simple class name, used both as the log tag and as the source tag passed along with every
     * failure.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * <p>执行"获取充值数据"指令，请求结果通过SDK统一的成功/失败回调返回
     */
    @Override protected void execute() {

        DebugLog.i(TAG,"<----------------          开始执行 "+"\"获取充值数据\""+" 指令         --------------->");


        SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<SylatorGetPaymentRespondBean>() {

            @Override public void onSuccess(SylatorGetPaymentRespondBean respondBean) {

                // 符合SDK执行的统一格式返回合法，通知主程序即可
                onSdkSuccess(respondBean);
            }

            @Override public void onFailure(SylatorErrorBean errorBean) {

                //完全按照SDK的统一格式返回同样非法数据，只不过这里是已经捕获到了Error的出现
                onSdkFailure(TAG,errorBean);
            }
        });
    }
}
