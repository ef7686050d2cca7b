/*
 * Turns the server's JSON reply for the get-payment-method call into a respond bean that holds
 * only the method string read from the reply's "data" object.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

/**getPaymentMethod的网络请求解析类
 * 
 */
public final class GetPaymentMethodParseNetResponseDataToNetRespondBean implements
		IParseNetResponseDataToNetRespondBean<SylatorGetPaymentMethodRespondBean> {

	@Override
	public SylatorGetPaymentMethodRespondBean parseNetResponseDataToNetRespondBean(
			Object netRespondData) throws SylatorException {
		
		SylatorGetPaymentMethodRespondBean respondBean;
		
		// The engine's response object is cast to JSONObject, so a response of any other type
		// throws ClassCastException here.
		JSONObject rootJsonObject = JSONTools.optJSONObject((JSONObject)netRespondData, "data");
		// 获取给用户返回的信息
		String method = null;
		try {
			method = JSONTools.optString(rootJsonObject, GetPaymentMethodFieldsConstant.RespondBean.method.name());
		} catch (Exception e) {}
		
		// If reading the field threw, method is still null and the bean is built with null.
		respondBean = new SylatorGetPaymentMethodRespondBean(method);
		return respondBean;
	}

}
