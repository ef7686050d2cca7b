/*
 * Reads the MyCard charge reply. The engine's response object is cast to JSONObject and its "data"
 * object is taken, then transid and amount are copied from it as strings into a new
 * SylatorMyCardChargeRespondBean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

/**MyCardCharge的网络请求解析类
 * 
 * 
 */
public final class MyCardChargeParseNetResponseDataToNetRespondBean implements
		IParseNetResponseDataToNetRespondBean<SylatorMyCardChargeRespondBean> {

	@Override
	public SylatorMyCardChargeRespondBean parseNetResponseDataToNetRespondBean(Object netRespondData) throws SylatorException {
		
		SylatorMyCardChargeRespondBean respondBean;
		
		JSONObject rootJsonObject = JSONTools.optJSONObject((JSONObject)netRespondData, "data");
         
		String transid = null;
		String amount = null;
		//获取给用户返回的信息
		try {
			transid = JSONTools.optString(rootJsonObject, MyCardChargeDatabaseFieldsConstant.RespondBean.transid.name());
			amount = JSONTools.optString(rootJsonObject, MyCardChargeDatabaseFieldsConstant.RespondBean.amount.name());
		} catch(Exception e){}
		
		respondBean = new SylatorMyCardChargeRespondBean(transid,amount);
		
		return respondBean;
	}

}
