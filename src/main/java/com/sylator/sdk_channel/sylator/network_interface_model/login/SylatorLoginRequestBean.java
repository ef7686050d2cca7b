/*
 * Immutable holder for the typed username and plain password; the request converter validates both
 * and hashes the password before it is posted.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

public final class SylatorLoginRequestBean {

	private final String username;
	private final String password;

	public SylatorLoginRequestBean(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

}
