/*
 * Immutable payment answer with pay type, goods ID and amount, all kept as strings; toString lists
 * all three.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPayment;

import com.sylator.platform_sdk.SylatorBaseModel;

public final class SylatorGetPaymentRespondBean extends SylatorBaseModel {

	private final String payType;
	private final String goodsId;
	/**
	 * Kept as text, so a caller wanting a number must parse it and handle a missing or malformed
	 * value.
	 */
	private final String amount;

	public SylatorGetPaymentRespondBean(String payType, String goodsId, String amount) {
		this.payType = payType;
		this.goodsId = goodsId;
		this.amount = amount;
	}

	public String getPayType() {
		return payType;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		return "SylatorGetPaymentRespondBean [payType=" + payType + ", goodsId=" + goodsId + ", amount=" + amount + "]";
	}

}
