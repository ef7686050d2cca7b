/*
 * Immutable holder of the username, password and email for a new account; the password is kept as
 * given, with no check or transformation here.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Register;

public final class SylatorRegisterRequestBean {

	private final String userName;
	private final String password;
	private final String email;

	public SylatorRegisterRequestBean(String userName, String password, String email) {
		this.userName = userName;
		this.password = password;
		this.email = email;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getEmail() {
		return email;
	}

}
