/*
 * Immutable carrier for one payment callback's ten string fields, each read back by the request
 * converter through its own getter.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import java.io.Serializable;

/**支付完成后通知服务器的网络请求类; 发送失败时会被保存到磁盘, 稍后重发, 所以要能序列化
 * 
 */
public final class SylatorPaymentCallBackRequestBean implements Serializable {

	/**
	 * Held at 1 so that beans written earlier still deserialize after compatible changes; a field
	 * added later reads back as null from older data.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field is a String, which is Serializable, so default serialization covers the whole
	 * bean.
	 */
	private final String uid;
	private final String uname;
	private final String receipt;
	private final String transactionId;
	private final String goodsId;
	private final String goodsCount;
	private final String platformOrderID;
	private final String partnerOrderID;
	private final String price;
	private final String currency;

	/**
	 * No argument is checked; nulls are stored as given and later end up as null values in the
	 * form map.
	 */
	public SylatorPaymentCallBackRequestBean(String uid, String uname, String receipt, String transactionId, String goodsId,
			String goodsCount, String platformOrderID, String partnerOrderID, String price, String currency) {
		this.uid = uid;
		this.uname = uname;
		this.receipt = receipt;
		this.transactionId = transactionId;
		this.goodsId = goodsId;
		this.goodsCount = goodsCount;
		this.platformOrderID = platformOrderID;
		this.partnerOrderID = partnerOrderID;
		this.price = price;
		this.currency = currency;
	}

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getReceipt() {
		return receipt;
	}

	public String getTransactionId() {
		return transactionId;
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

	public String getPrice() {
		return price;
	}

	public String getCurrency() {
		return currency;
	}

}
