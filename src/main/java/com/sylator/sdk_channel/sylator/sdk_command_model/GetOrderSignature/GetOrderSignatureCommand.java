package com.sylator.sdk_channel.sylator.sdk_command_model.GetOrderSignature;

import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.NetRequestCommand;

/**
 * SDK指令 : "获取平台订单ID"
 */
public class GetOrderSignatureCommand extends NetRequestCommand<SylatorGetOrderSignatureRequestBean, SylatorGetOrderSignatureRespondBean> {
}
