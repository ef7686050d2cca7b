/*
 * Only request keys exist: ten constant names, read with name(), form the callback's form map
 * keys.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

final class PaymentCallBackFieldsConstant {

	private PaymentCallBackFieldsConstant() {}

	public enum RequestBean {
		uid, uname, receipt, transactionId, goodsId, goodsCount, platformOrderID, partnerOrderID, price, currency
	}
}
