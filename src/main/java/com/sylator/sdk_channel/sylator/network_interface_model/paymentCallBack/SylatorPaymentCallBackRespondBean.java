package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import com.sylator.platform_sdk.SylatorBaseModel;

/**paymentCallBack的网络响应数据类; 服务器接受了通知即成功, 没有返回字段
 * 
 */
public final class SylatorPaymentCallBackRespondBean extends SylatorBaseModel {

}
