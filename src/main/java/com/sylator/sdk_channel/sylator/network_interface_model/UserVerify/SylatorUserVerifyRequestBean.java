/*
 * An immutable holder for a user-verify request's product id, user id, username and token, all set
 * once in the constructor.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

public final class SylatorUserVerifyRequestBean {
	
	private final String productId;
	private final String userId;
	private final String username;
	private final String token;

	/**
	 * Argument order is productId, userId, username, token. Since all four are Strings, a swap
	 * would not be caught by the compiler.
	 */
	public SylatorUserVerifyRequestBean(String productId, String userId, String username, String token) {
		this.productId = productId;
		this.userId = userId;
		this.username = username;
		this.token = token;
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

	@Override
	public String toString() {
		return "SylatorGetPaymentRequestBean [userid=" + userId + ",username=" + username + ",token=" + token + "productId=" + productId +"]";
	}

}
