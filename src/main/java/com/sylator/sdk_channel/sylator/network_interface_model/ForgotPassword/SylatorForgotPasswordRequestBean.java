/*
 * Immutable holder of the username and email for a password reset; neither is checked until the
 * request is turned into a map.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword;

public final class SylatorForgotPasswordRequestBean {

	private final String username;
	private final String email;

	public SylatorForgotPasswordRequestBean(String username, String email) {
		this.username = username;
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public String getEmail() {
		return email;
	}

}
