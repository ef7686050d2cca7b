/*
 * Key names for the log upload request, one per enum constant.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Log;

final class LogFieldsConstant {

	private LogFieldsConstant() {}

	public enum RequestBean {
		productId, userid, token, logmessage
	}
}
