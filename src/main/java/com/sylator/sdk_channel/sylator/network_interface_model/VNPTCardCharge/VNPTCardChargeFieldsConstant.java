/*
 * Constant names, read with name(), are the literal keys sent and read; renaming one changes the
 * wire format.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

final class VNPTCardChargeFieldsConstant {

	private VNPTCardChargeFieldsConstant() {}

	public enum RequestBean {
		productId, uid, token, seri, mathe, MNCC, platformOrderID
	}

	public enum RespondBean {
		transid, amount
	}
}
