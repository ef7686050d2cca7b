package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

/**
 * Changes the password of the logged-in account; uid, token and username are taken from the login
 * when the request is sent.
 */
public final class SylatorChangePasswordRequestBean {

	private final String oldPassword;
	private final String newPassword;

	/**
	 * Passwords are kept as typed. Emptiness checks and hashing happen when the form is built.
	 */
	public SylatorChangePasswordRequestBean(String oldPassword, String newPassword) {
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

}
