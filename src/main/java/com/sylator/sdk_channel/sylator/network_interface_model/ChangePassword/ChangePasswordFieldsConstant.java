/*
 * Request keys for changing a password; each constant's name() becomes a map key.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

final class ChangePasswordFieldsConstant {

	private ChangePasswordFieldsConstant() {}

	public enum RequestBean {
		uid, token, username, oldPassword, newPassword
	}
}
