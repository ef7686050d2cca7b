/*
 * Immutable holder of the five values a payment request carries: product, user ID, username, token
 * and platform order ID. Nothing is validated here.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPayment;

public final class SylatorGetPaymentRequestBean {

	private final String productId;
	/**
	 * The matching request key is GetPaymentFieldsConstant.RequestBean.userid, all in lower case.
	 */
	private final String userId;
	private final String username;
	private final String token;
	private final String platformOrderID;

	public SylatorGetPaymentRequestBean(String productId, String userId, String username, String token, String platformOrderID) {
		this.productId = productId;
		this.userId = userId;
		this.username = username;
		this.token = token;
		this.platformOrderID = platformOrderID;
	}

	public String getProductId() {
		return productId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	public String getToken() {
		return token;
	}

	public String getPlatformOrderID() {
		return platformOrderID;
	}

}
