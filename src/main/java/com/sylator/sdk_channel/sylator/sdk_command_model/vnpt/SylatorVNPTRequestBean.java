/*
 * VNPT card top-up request. It adds nothing to the shared pay fields, so goods ID, price, currency
 * and extra parameters stay null until they are set through the inherited setters.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.vnpt;

import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorPayRequestBean;

/**
 * SDK指令 "VNPT充值卡充值" 的请求参数
 */
public final class SylatorVNPTRequestBean extends SylatorPayRequestBean {

    private static final long serialVersionUID = 1L;

    public SylatorVNPTRequestBean(String partenerOrderID, String goodsName, String serverID) {
        super(partenerOrderID, goodsName, serverID);
    }
}
