/*
 * Validates a MyCard charge request and turns it into the string map that the engine posts. Values
 * come from two places: productId, seri, mathe, MNCC and platformOrderID come from the request
 * bean, while uid and token come from the SDK's current login info, so a user must be logged in
 * first. The checks run in a fixed order and the first failure throws IllegalArgumentException, so
 * a map is returned only when every value is present.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class MyCardChargeParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorMyCardChargeRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorMyCardChargeRequestBean netRequestDomainBean) throws Exception {

		if(netRequestDomainBean == null){
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}
		
		if(!(netRequestDomainBean instanceof SylatorMyCardChargeRequestBean)){
			// This message, like the seri and mathe messages below, is read from app string
			// resources through the SDK's Application, unlike the fixed English texts of the other
			// checks.
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_RequestBeanTypeError));
		}
		if(SylatorSDK.getInstance.getUserLoginInfo() == null){
			throw new IllegalArgumentException("Please log in to call API");
		}
		
		String productId = netRequestDomainBean.getProductId();
		// The uid and token stored in the bean are not used; the logged-in user's values are sent
		// instead.
		String uid = SylatorSDK.getInstance.getUserLoginInfo().getUid();
		String token = SylatorSDK.getInstance.getUserLoginInfo().getToken();
		String seri = netRequestDomainBean.getSeri();
		String MNCC = netRequestDomainBean.getMNCC();
		String mathe = netRequestDomainBean.getMathe();
		String platformOrderID = netRequestDomainBean.getPlatformOrderID();
		
		// Empty means null or "" under TextUtils.isEmpty. For example, a bean with seri set but
		// mathe empty passes the seri check and fails at the mathe check with the
		// toast_vnpt_pin_miss text.
		if(TextUtils.isEmpty(productId)){
			throw new IllegalArgumentException("Key parameters missing :productId");
		}
		if(TextUtils.isEmpty(uid)){
			throw new IllegalArgumentException("Key parameters missing :uid");
		}
		if(TextUtils.isEmpty(token)){
			throw new IllegalArgumentException("Key parameters missing :token");
		}
		if(TextUtils.isEmpty(seri)){
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.toast_vnpt_serial_miss));
		}
		if(TextUtils.isEmpty(mathe)){
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.toast_vnpt_pin_miss));
		}
		if(TextUtils.isEmpty(MNCC)){
			throw new IllegalArgumentException("Key parameters missing :MNCC");
		}
		if(TextUtils.isEmpty(platformOrderID)){
			throw new IllegalArgumentException("Key parameters missing :platformOrderID");
		}
		
		Map<String, String> dataDictionary = new HashMap<String, String>();
		dataDictionary.put(MyCardChargeDatabaseFieldsConstant.RequestBean.productId.name(), productId);
		dataDictionary.put(MyCardChargeDatabaseFieldsConstant.RequestBean.uid.name(), uid);
		dataDictionary.put(MyCardChargeDatabaseFieldsConstant.RequestBean.token.name(), token);
		dataDictionary.put(MyCardChargeDatabaseFieldsConstant.RequestBean.seri.name(), seri);
		dataDictionary.put(MyCardChargeDatabaseFieldsConstant.RequestBean.mathe.name(), mathe);
		dataDictionary.put(MyCardChargeDatabaseFieldsConstant.RequestBean.MNCC.name(), MNCC);
		dataDictionary.put(MyCardChargeDatabaseFieldsConstant.RequestBean.platformOrderID.name(), platformOrderID);
		return dataDictionary;
	}
}
