package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

import android.text.TextUtils;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the form fields for the get-payment-method call; productId and the login are checked here.
 */
final class GetPaymentMethodParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorGetPaymentMethodRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorGetPaymentMethodRequestBean netRequestDomainBean) throws Exception {
		
		String productId = netRequestDomainBean.getProductId();
		
		// An empty productId is rejected before any field is built, so no request is sent without
		// it.
		if(TextUtils.isEmpty(productId)){
			throw new Exception("ProductId is null");
		}
		Map<String, String> dataDictionary = new HashMap<String, String>();
		dataDictionary.put(GetPaymentMethodFieldsConstant.RequestBean.productId.name(), productId);
		dataDictionary.put(GetPaymentMethodFieldsConstant.RequestBean.deviceType.name(), "ANDROID");
		// The user id comes from the SDK login state, not from the request bean, so a user must be
		// logged in.
		if(SylatorSDK.getInstance.getUserLoginInfo() == null){
			throw new IllegalArgumentException("Please log in to call API");
		}
		dataDictionary.put(GetPaymentMethodFieldsConstant.RequestBean.userId.name(), SylatorSDK.getInstance.getUserLoginInfo().getUid());
		return dataDictionary;
	}
}
