/*
 * Request for the SDK's own top-up screen. It adds the account shown in the top-up center to the
 * shared pay fields, and stores the price through the inherited setter because the parent
 * constructor takes no price.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

/**
 * SDK指令 "激活SDK提供的统一充值界面" 的请求参数
 */
public final class SylatorNativePayRequestBean extends SylatorPayRequestBean {

    private static final long serialVersionUID = 1L;

    private final String account;   //充值的账号 (显示在充值中心)

    public SylatorNativePayRequestBean(String account, String goodsName, String price, String partenerOrderID, String serverID) {
        super(partenerOrderID, goodsName, serverID);
        this.account = account;
        setPrice(price);
    }

    public String getAccount() {
        return account;
    }
}
