/*
 * Reads the platform order ID out of the engine's answer and wraps it in a respond bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

/**GetOrderSignature的网络请求解析类
 * 
 */
public final class GetOrderSignatureParseNetResponseDataToNetRespondBean implements
		IParseNetResponseDataToNetRespondBean<SylatorGetOrderSignatureRespondBean> {

	@Override
	public SylatorGetOrderSignatureRespondBean parseNetResponseDataToNetRespondBean(
			Object netRespondData) throws SylatorException {

		// The answer must be a JSONObject or this cast throws ClassCastException; the ID sits one
		// level down, so {"data":{"sylatorOrderID":"A1"}} yields "A1".
		JSONObject rootJsonObject = JSONTools.optJSONObject((JSONObject)netRespondData, "data");
		String sylatorOrderID = JSONTools.optString(rootJsonObject, GetOrderSignatureDatabaseFieldsConstant.RespondBean.sylatorOrderID.name());

		return new SylatorGetOrderSignatureRespondBean(sylatorOrderID);
	}

}
