/*
 * Common top-up request fields shared by the native top-up screen and each channel's request
 * class. The game order ID, goods name and server ID are fixed at construction. Goods ID, extra
 * parameters, price and currency are filled in through setters. The platform order ID is set only
 * after the order signature answer arrives, as UPayCommand and VNPTCommand do before they show the
 * card dialog.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import java.io.Serializable;

/**
 * 充值请求的公共参数 : 统一充值界面和各个充值渠道的请求类都继承它 (作为 Intent 的 "requestBean" 传递, 所以是 Serializable).
 */
public abstract class SylatorPayRequestBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String partenerOrderID;  //游戏方订单号
    private final String goodsName;
    private final String serverID;
    private String goodsId;
    private String extraParameters;
    private String price;
    private String currency;
    /**
     * This stays null until the signature answer is stored. The card charge requests read it back,
     * so it has to be set before the dialog builds one.
     */
    private String sylatorOrderID;         //平台订单号 (获取订单签名后填写)

    protected SylatorPayRequestBean(String partenerOrderID, String goodsName, String serverID) {
        this.partenerOrderID = partenerOrderID;
        this.goodsName = goodsName;
        this.serverID = serverID;
    }

    public String getPartenerOrderID() {
        return partenerOrderID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getServerID() {
        return serverID;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getExtraParameters() {
        return extraParameters;
    }

    public void setExtraParameters(String extraParameters) {
        this.extraParameters = extraParameters;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSylatorOrderID() {
        return sylatorOrderID;
    }

    public void setSylatorOrderID(String sylatorOrderID) {
        this.sylatorOrderID = sylatorOrderID;
    }
}
