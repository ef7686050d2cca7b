/*
 * Request keys for a password reset; each name() becomes a map key.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword;

final class ForgotPasswordFieldsConstant {

	private ForgotPasswordFieldsConstant() {}

	public enum RequestBean {
		username, email
	}
}
