package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

import com.sylator.platform_sdk.SylatorBaseModel;

public final class SylatorUserVerifyRespondBean extends SylatorBaseModel {

	/**
	 * The server's notice for the transit view; may be null.
	 */
	private final String message;

	/**
	 * The notice is stored unchanged, so callers must handle a null message.
	 */
	public SylatorUserVerifyRespondBean(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

}
