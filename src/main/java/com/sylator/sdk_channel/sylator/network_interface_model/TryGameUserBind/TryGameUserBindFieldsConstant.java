/*
 * Key names for the trial-account bind request, each from name().
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind;

final class TryGameUserBindFieldsConstant {

	private TryGameUserBindFieldsConstant() {}

	public enum RequestBean {
		uid, token, username, password, email
	}
}
