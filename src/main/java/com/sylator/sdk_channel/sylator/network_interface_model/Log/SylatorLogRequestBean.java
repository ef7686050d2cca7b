/*
 * Holds product, user and token fixed at construction, plus a log message that is filled in
 * afterwards.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Log;

/**
 * Uploads the SDK's collected log; LogCommand fills in the log message just before sending.
 */
public final class SylatorLogRequestBean {

	private final String productId;
	private final String userId;
	private final String token;
	/**
	 * The only mutable field; it stays null until setLogMessage runs, so a freshly built bean has
	 * no message.
	 */
	private String logMessage;

	public SylatorLogRequestBean(String productId, String userId, String token) {
		this.productId = productId;
		this.userId = userId;
		this.token = token;
	}

	public String getProductId() {
		return productId;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}

	public String getLogMessage() {
		return logMessage;
	}

	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}

}
