/*
 * An immutable charge result carrying a transaction id and an amount, both as Strings, built on
 * SylatorBaseModel.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

import com.sylator.platform_sdk.SylatorBaseModel;

public final class SylatorVNPTCardChargeRespondBean extends SylatorBaseModel {
	
	private final String transid;
	private final String amount;
	
	public SylatorVNPTCardChargeRespondBean(String transid, String amount) {
		super();
		this.transid = transid;
		this.amount = amount;
	}

	public String getAmount() {
		return amount;
	}

	public String getTransid() {
		return transid;
	}

	@Override
	public String toString() {
		return "SylatorMyCardChargeRespondBean [transid=" + transid
				+ "]";
	}
	
}
