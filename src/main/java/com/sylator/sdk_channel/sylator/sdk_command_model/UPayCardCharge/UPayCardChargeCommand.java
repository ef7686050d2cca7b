package com.sylator.sdk_channel.sylator.sdk_command_model.UPayCardCharge;

import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.SylatorUPayCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.SylatorUPayCardChargeRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.NetRequestCommand;

/**
 * SDK指令 : "UPay点卡充值"
 */
public class UPayCardChargeCommand extends NetRequestCommand<SylatorUPayCardChargeRequestBean, SylatorUPayCardChargeRespondBean> {
}
