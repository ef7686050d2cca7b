/*
 * Parses a GetPayment response by taking the "data" object from the response JSON and reading
 * payType, goodsId and amount as strings into a SylatorGetPaymentRespondBean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPayment;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

public final class GetPaymentParseNetResponseDataToNetRespondBean implements IParseNetResponseDataToNetRespondBean<SylatorGetPaymentRespondBean>{

	@Override
	public SylatorGetPaymentRespondBean parseNetResponseDataToNetRespondBean(
			Object netRespondData) throws SylatorException {

		// The response must be a JSONObject, or this cast throws ClassCastException before any
		// field is read.
		JSONObject rootJsonObject = JSONTools.optJSONObject((JSONObject)netRespondData, "data");
		String payType = null;
		String amount = null;
		String goodsId = null;
		// An exception while reading is swallowed, so any field not yet read stays null in the
		// returned bean.
		try {
			payType=JSONTools.optString(rootJsonObject, GetPaymentFieldsConstant.RespondBean.payType.name());		
			goodsId=JSONTools.optString(rootJsonObject, GetPaymentFieldsConstant.RespondBean.goodsId.name());
			amount=JSONTools.optString(rootJsonObject, GetPaymentFieldsConstant.RespondBean.amount.name());
		}catch (Exception e){

		}

		// The constructor takes payType, then goodsId, then amount.
		return new SylatorGetPaymentRespondBean(payType,goodsId,amount);
	}

}
