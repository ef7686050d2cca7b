/*
 * Request parameters of the Google Play pay command; it adds nothing to SylatorPayRequestBean but
 * its own type and serial version.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.googlePay;

import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorPayRequestBean;

/**
 * SDK指令 "Google Play充值" 的请求参数
 */
public final class SylatorGooglePayRequestBean extends SylatorPayRequestBean {

    private static final long serialVersionUID = 1L;

    public SylatorGooglePayRequestBean(String partenerOrderID, String goodsName, String serverID) {
        super(partenerOrderID, goodsName, serverID);
    }
}
