/*
 * Turns a GetPayment request bean into a string map of POST parameters. Four fields are required,
 * and the SDK version is added from SylatorSDK rather than from the bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPayment;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class GetPaymentParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorGetPaymentRequestBean>{

	@Override
	public Map<String,String> parseNetRequestBeanToDataDictionary(
			SylatorGetPaymentRequestBean netRequestDomainBean)
					throws Exception {

		//取参数
		String productId =netRequestDomainBean.getProductId();
		// The bean is used without a null check, so the caller must pass a non-null bean.
		String userId = netRequestDomainBean.getUserId();
		String username =netRequestDomainBean.getUsername();
		String token = netRequestDomainBean.getToken();
		String orderID = netRequestDomainBean.getPlatformOrderID();

		//检查参数
		if (TextUtils.isEmpty(username) 
				|| TextUtils.isEmpty(token)
				|| TextUtils.isEmpty(productId)
				|| TextUtils.isEmpty(userId)){
			// One localized message is used for any of the four missing fields, so it does not say
			// which one failed.
			throw new Exception(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_usernameOrVerificationCodeIsNull));
		}

		Map<String,String> dictionary = new HashMap<String, String>();
		dictionary.put(GetPaymentFieldsConstant.RequestBean.productId.name(), productId);
		dictionary.put(GetPaymentFieldsConstant.RequestBean.userid.name(), userId);
		dictionary.put(GetPaymentFieldsConstant.RequestBean.username.name(), username);
		dictionary.put(GetPaymentFieldsConstant.RequestBean.token.name(), token);	
		dictionary.put(GetPaymentFieldsConstant.RequestBean.platformOrderID.name(), orderID);
		// sdkver always comes from the static SylatorSDK.sdkversion and cannot be set on the bean.
		dictionary.put(GetPaymentFieldsConstant.RequestBean.sdkver.name(),SylatorSDK.sdkversion);

		return dictionary;
	}

}
