/*
 * Result handed back to the game after a successful top-up, whichever channel charged. The goods,
 * order and channel transaction fields are fixed at construction. Only the channel receipt can be
 * changed: it is null until setTransactionReceipt is called.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import com.sylator.platform_sdk.SylatorBaseModel;

/**
 * 充值成功后返回给游戏的结果 (所有充值渠道共用)
 */
public final class SylatorNativePayRespondBean extends SylatorBaseModel {

    private static final long serialVersionUID = 1L;

    private final String goodsId;
    private final String goodsCount;
    private final String platformOrderID;        //平台订单号
    private final String partnerOrderID;         //游戏方订单号
    private final String transactionIdentifier;  //渠道的交易号
    private String transactionReceipt;           //渠道的交易凭证

    /**
     * All five arguments are Strings, so swapped arguments still compile. The order is goods ID,
     * goods count, platform order ID, game order ID, then the channel transaction ID.
     */
    public SylatorNativePayRespondBean(String goodsId, String goodsCount, String platformOrderID, String partnerOrderID, String transactionIdentifier) {
        this.goodsId = goodsId;
        this.goodsCount = goodsCount;
        this.platformOrderID = platformOrderID;
        this.partnerOrderID = partnerOrderID;
        this.transactionIdentifier = transactionIdentifier;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getPlatformOrderID() {
        return platformOrderID;
    }

    public String getPartnerOrderID() {
        return partnerOrderID;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public String getTransactionReceipt() {
        return transactionReceipt;
    }

    public void setTransactionReceipt(String transactionReceipt) {
        this.transactionReceipt = transactionReceipt;
    }
}
