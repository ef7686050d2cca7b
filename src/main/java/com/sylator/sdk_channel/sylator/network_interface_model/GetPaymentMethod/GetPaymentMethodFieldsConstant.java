/*
 * Key names for the payment-method request and the method field of its answer.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

final class GetPaymentMethodFieldsConstant {

	private GetPaymentMethodFieldsConstant() {}

	public enum RequestBean {
		productId, deviceType, userId
	}

	public enum RespondBean {
		method
	}
}
