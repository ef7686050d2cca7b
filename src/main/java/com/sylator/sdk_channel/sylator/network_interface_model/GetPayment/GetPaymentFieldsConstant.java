/*
 * Key names for the payment request and its answer, each taken from a constant's name().
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPayment;

final class GetPaymentFieldsConstant {

	private GetPaymentFieldsConstant() {}

	public enum RequestBean {
		productId, userid, username, token, platformOrderID, sdkver
	}

	public enum RespondBean {
		payType, goodsId, amount
	}
}
