package com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind;

/**
 * Turns the logged-in trial account into a named one; the uid and token are taken from the login
 * when the request is sent.
 */
public final class SylatorTryGameUserBindRequestBean {

	private final String username;
	private final String password;
	private final String email;

	/**
	 * The password is kept as typed here. It becomes an MD5 digest only when the form is built.
	 */
	public SylatorTryGameUserBindRequestBean(String username, String password, String email) {
		this.username = username;
		this.password = password;
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getEmail() {
		return email;
	}

}
