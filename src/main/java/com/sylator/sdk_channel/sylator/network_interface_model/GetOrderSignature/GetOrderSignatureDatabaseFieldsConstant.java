/*
 * Keys for the order-signature request map and its answer; RespondBean.sylatorOrderID.name() is
 * the key read from the answer's data.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

final class GetOrderSignatureDatabaseFieldsConstant {

	private GetOrderSignatureDatabaseFieldsConstant() {}

	public enum RequestBean {
		channel, partenerOrderID, goodsId, goodsName, uid, uname, serverID, extraParameters
	}

	public enum RespondBean {
		sylatorOrderID
	}
}
