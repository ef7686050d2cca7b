/*
 * Constant names, via name(), are the literal login form and reply keys.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

final class LoginFieldsConstant {

	private LoginFieldsConstant() {}

	public enum RequestBean {
		username, password
	}

	public enum RespondBean {
		uid, token, uname
	}
}
