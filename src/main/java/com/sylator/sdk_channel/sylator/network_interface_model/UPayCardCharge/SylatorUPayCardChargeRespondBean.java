/*
 * Immutable result of a card charge, built by the response parser from the reply's transid and
 * amount.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge;

import com.sylator.platform_sdk.SylatorBaseModel;

public final class SylatorUPayCardChargeRespondBean extends SylatorBaseModel {

	/**
	 * Never empty when built by the parser.
	 */
	private final String transid;
	private final String amount;

	public SylatorUPayCardChargeRespondBean(String transid, String amount) {
		this.transid = transid;
		this.amount = amount;
	}

	public String getTransid() {
		return transid;
	}

}
