/*
 * Empty reply bean for the log call. It adds no fields and hands XML and JSON output to
 * SylatorBaseModel; only toString returns its own fixed string.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Log;

import com.sylator.platform_sdk.SylatorBaseModel;

import org.json.JSONObject;

/**Log的网络响应数据类
 * 
 */
public final class SylatorLogRespondBean extends SylatorBaseModel {
	@Override
	public String toString() {
		return "SylatorGetPaymentRespondBean]";
	}
	@Override
	public String toXMLString() {
		return super.toXMLString();
	}
	@Override
	public JSONObject toJSONObject() {
		return super.toJSONObject();
	}
}
