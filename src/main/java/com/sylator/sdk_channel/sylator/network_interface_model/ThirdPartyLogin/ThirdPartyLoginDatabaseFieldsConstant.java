/*
 * Key names for the third-party login request map, each from name().
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin;

final class ThirdPartyLoginDatabaseFieldsConstant {

	private ThirdPartyLoginDatabaseFieldsConstant() {}

	public enum RequestBean {
		checkSign, suffix, refcode
	}
}
