/*
 * Immutable holder of the one caller-given value, the product ID, for asking which payment method
 * applies.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

public final class SylatorGetPaymentMethodRequestBean {

	private final String productId;

	public SylatorGetPaymentMethodRequestBean(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}

}
