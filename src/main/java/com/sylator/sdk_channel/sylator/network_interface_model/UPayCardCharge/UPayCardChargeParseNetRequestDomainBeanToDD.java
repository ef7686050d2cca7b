/*
 * Validates a card charge request bean and flattens it into the six-entry form map the engine
 * posts; every failure is an IllegalArgumentException whose message says what is missing.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks and builds the UPay card charge form fields, as the MyCard charge does: uid and token
 * come from the logged-in user, and the first missing field is reported.
 */
final class UPayCardChargeParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorUPayCardChargeRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorUPayCardChargeRequestBean netRequestDomainBean) throws Exception {

		// Checked first so that the getters below never run on null.
		if(netRequestDomainBean == null){
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}
		// Must come before the reads of uid and token, which call methods on the login info
		// directly and would otherwise throw NullPointerException instead of this message.
		if(SylatorSDK.getInstance.getUserLoginInfo() == null){
			throw new IllegalArgumentException("Please log in to call API");
		}

		String productId = netRequestDomainBean.getProductId();
		String uid = SylatorSDK.getInstance.getUserLoginInfo().getUid();
		String token = SylatorSDK.getInstance.getUserLoginInfo().getToken();
		String seri = netRequestDomainBean.getSeri();
		String MNCC = netRequestDomainBean.getMNCC();
		String platformOrderID = netRequestDomainBean.getPlatformOrderID();

		// TextUtils.isEmpty treats null and "" alike; for example, logged in with productId set
		// but seri empty, the first three checks pass and the seri check throws.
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
			// Only this message comes from the application's string resources and so is localized;
			// the others are fixed English text naming the key.
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.toast_vnpt_serial_miss));
		}
		if(TextUtils.isEmpty(MNCC)){
			throw new IllegalArgumentException("Key parameters missing :MNCC");
		}
		if(TextUtils.isEmpty(platformOrderID)){
			throw new IllegalArgumentException("Key parameters missing :platformOrderID");
		}

		// Keys are the constant names, so at this point the map holds exactly six non-empty
		// values.
		Map<String, String> dataDictionary = new HashMap<String, String>();
		dataDictionary.put(UPayCardChargeFieldsConstant.RequestBean.productId.name(), productId);
		dataDictionary.put(UPayCardChargeFieldsConstant.RequestBean.uid.name(), uid);
		dataDictionary.put(UPayCardChargeFieldsConstant.RequestBean.token.name(), token);
		dataDictionary.put(UPayCardChargeFieldsConstant.RequestBean.seri.name(), seri);
		dataDictionary.put(UPayCardChargeFieldsConstant.RequestBean.MNCC.name(), MNCC);
		dataDictionary.put(UPayCardChargeFieldsConstant.RequestBean.platformOrderID.name(), platformOrderID);
		return dataDictionary;
	}
}
