package com.sylator.sdk_channel.sylator.sdk_command_model.VNPTCardCharge;

import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.NetRequestCommand;

/**
 * SDK指令 : "VNPT点卡充值"
 */
public class VNPTCardChargeCommand extends NetRequestCommand<SylatorVNPTCardChargeRequestBean, SylatorVNPTCardChargeRespondBean> {
}
