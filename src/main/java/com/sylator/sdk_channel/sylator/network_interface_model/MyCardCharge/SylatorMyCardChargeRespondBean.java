/*
 * Immutable MyCard charge answer with a transaction ID and an amount, both plain strings; unlike
 * its sibling answers it does not override toString.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge;

import com.sylator.platform_sdk.SylatorBaseModel;

/**MyCard充值的网络响应数据类
 * 
 */
public final class SylatorMyCardChargeRespondBean extends SylatorBaseModel {

	private final String transid;
	private final String amount;

	public SylatorMyCardChargeRespondBean(String transid, String amount) {
		this.transid = transid;
		this.amount = amount;
	}

	public String getTransid() {
		return transid;
	}

	public String getAmount() {
		return amount;
	}

}
