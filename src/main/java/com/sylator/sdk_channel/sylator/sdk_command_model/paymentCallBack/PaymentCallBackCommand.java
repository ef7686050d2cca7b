/*
 * Tells the server that a payment finished. When that request fails, the request bean is written
 * to the device's file system first and only then is the failure passed on to the parent command's
 * handling, so the request is already stored whatever that handling does.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paymentCallBack;

import com.sylator.global_data_cache.GlobalDataCacheForNeedSaveToDisk;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.NetRequestCommand;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

/**
 * SDK指令 : "支付完成通知服务器"; 通知失败时把请求保存到磁盘, 之后由支付队列重发
 */
public class PaymentCallBackCommand extends NetRequestCommand<SylatorPaymentCallBackRequestBean, SylatorPaymentCallBackRespondBean> {

    @Override public void onSdkFailure(String tag, SylatorErrorBean errorBean) {

        GlobalDataCacheForNeedSaveToDisk.addPaymentToDeviceFileSystem(requestBean);
        super.onSdkFailure(tag, errorBean);
    }
}
