/*
 * Enum names that serve as user-verify request and response field keys.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

final class UserVerifyFieldsConstant {

	private UserVerifyFieldsConstant() {}
	
	public enum RequestBean {
		productId,userid,username,token, sdkver
	}
	
	public enum RespondBean {
		message
	}
}
