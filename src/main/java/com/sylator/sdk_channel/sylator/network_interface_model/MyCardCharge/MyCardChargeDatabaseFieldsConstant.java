/*
 * Key names for the MyCard charge request and for its answer's transid and amount.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge;

final class MyCardChargeDatabaseFieldsConstant {

	private MyCardChargeDatabaseFieldsConstant() {}

	public enum RequestBean {
		productId, uid, token, seri, mathe, MNCC, platformOrderID
	}

	public enum RespondBean {
		transid, amount
	}
}
