/*
 * Each constant's name() is the literal wire key, so renaming a constant changes what the server
 * receives.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge;

final class UPayCardChargeFieldsConstant {

	private UPayCardChargeFieldsConstant() {}

	public enum RequestBean {
		productId, uid, token, seri, MNCC, platformOrderID
	}

	public enum RespondBean {
		transid, amount
	}
}
