/*
 * PayPal top-up request. It adds nothing to the shared pay fields, so goods ID, price, currency
 * and extra parameters stay null until they are set through the inherited setters.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorPayRequestBean;

/**
 * SDK指令 "paypal充值" 的请求参数
 */
public final class SylatorPaypalRequestBean extends SylatorPayRequestBean {

    private static final long serialVersionUID = 1L;

    public SylatorPaypalRequestBean(String partenerOrderID, String goodsName, String serverID) {
        super(partenerOrderID, goodsName, serverID);
    }
}
