/*
 * Checks a log request bean and copies its four values into the string map that the engine sends
 * as the request fields.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Log;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class LogParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorLogRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorLogRequestBean netRequestDomainBean) throws Exception {
		
		String productId = netRequestDomainBean.getProductId();
		String userid = netRequestDomainBean.getUserId();
		String token = netRequestDomainBean.getToken();
		String logmessage = netRequestDomainBean.getLogMessage();
		// All four values are required. TextUtils.isEmpty treats both null and "" as missing, so
		// any one absent value stops the request before a map is built.
		if(TextUtils.isEmpty(logmessage) || TextUtils.isEmpty(token) || TextUtils.isEmpty(productId) || TextUtils.isEmpty(userid)){
			// The message is read from the app's string resources through the SDK's Application,
			// so the SDK must already hold one for this line to work.
			throw new Exception(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_usernameOrVerificationCodeIsNull));
		}
		Map<String, String> dataDictionary = new HashMap<String, String>();
		dataDictionary.put(LogFieldsConstant.RequestBean.productId.name(), productId);
		dataDictionary.put(LogFieldsConstant.RequestBean.userid.name(), userid);
		dataDictionary.put(LogFieldsConstant.RequestBean.token.name(), token);
		dataDictionary.put(LogFieldsConstant.RequestBean.logmessage.name(), logmessage);
		return dataDictionary;
	}
	
}
