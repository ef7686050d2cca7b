/*
 * Key names for the registration request map, each from name().
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Register;

final class RegisterDatabaseFieldsConstant {

	private RegisterDatabaseFieldsConstant() {}

	public enum RequestBean {
		username, password, email, refcode
	}
}
