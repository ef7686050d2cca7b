/*
 * Converts the charge reply into a respond bean by reading transid and amount from its "data"
 * object, failing with SylatorException when transid is empty.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge;

import android.text.TextUtils;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

/**UPayCardCharge的网络请求解析类; 没有 transid 的应答不算充值成功
 * 
 */
public final class UPayCardChargeParseNetResponseDataToNetRespondBean implements
		IParseNetResponseDataToNetRespondBean<SylatorUPayCardChargeRespondBean> {

	@Override
	public SylatorUPayCardChargeRespondBean parseNetResponseDataToNetRespondBean(Object netRespondData) throws SylatorException {

		// The cast assumes the engine passes a JSONObject; any other type throws
		// ClassCastException, not SylatorException.
		JSONObject rootJsonObject = JSONTools.optJSONObject((JSONObject)netRespondData, "data");
		String transid = JSONTools.optString(rootJsonObject, UPayCardChargeFieldsConstant.RespondBean.transid.name());
		// amount is passed through without any check.
		String amount = JSONTools.optString(rootJsonObject, UPayCardChargeFieldsConstant.RespondBean.amount.name());
		if(TextUtils.isEmpty(transid)){
			throw new SylatorException("Key parameters missing :transid");
		}

		// Only reached with a non-empty transid.
		return new SylatorUPayCardChargeRespondBean(transid, amount);
	}

}
