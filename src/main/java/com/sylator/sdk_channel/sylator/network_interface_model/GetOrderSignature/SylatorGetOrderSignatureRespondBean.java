/*
 * Immutable result holding the platform order ID read from the answer's data; toString shows it as
 * SylatorGetOrderSignatureRespondBean [sylatorOrderID=value].
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

import com.sylator.platform_sdk.SylatorBaseModel;

/**获取平台订单ID的网络响应数据类
 * 
 */
public final class SylatorGetOrderSignatureRespondBean extends SylatorBaseModel {

	private final String sylatorOrderID;

	public SylatorGetOrderSignatureRespondBean(String sylatorOrderID) {
		this.sylatorOrderID = sylatorOrderID;
	}

	public String getSylatorOrderID() {
		return sylatorOrderID;
	}

	@Override
	public String toString() {
		return "SylatorGetOrderSignatureRespondBean [sylatorOrderID=" + sylatorOrderID + "]";
	}

}
