/*
 * Immutable answer holding the payment method code as a string, so any check on it is a string
 * comparison such as equals("11"); toString prints the code.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

import com.sylator.platform_sdk.SylatorBaseModel;

/**getPaymentMethod的网络响应数据类; method 为 "11" 时打开充值中心
 * 
 */
public final class SylatorGetPaymentMethodRespondBean extends SylatorBaseModel {

	private final String method;

	public SylatorGetPaymentMethodRespondBean(String method) {
		this.method = method;
	}

	public String getMethod() {
		return method;
	}

	@Override
	public String toString() {
		return "SylatorGetPaymentMethodRespondBean [method=" + method + "]";
	}

}
