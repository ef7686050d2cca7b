/*
 * Converts a third-party login request bean into the string map of request parameters. checkSign
 * and suffix must both be non-empty, or an IllegalArgumentException is thrown. Each check reads
 * its message from the SDK application's string resources. Both values are copied into the map
 * unchanged, and the SDK's ref code is added when it is set.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class  ThirdPartyLoginParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorThirdPartyLoginRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorThirdPartyLoginRequestBean netRequestBean) throws Exception {
		if (netRequestBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}
		
		if (netRequestBean instanceof SylatorThirdPartyLoginRequestBean == false) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_RequestBeanTypeError));
		}
		
		String checkSign = netRequestBean.getCheckSign();
		String suffix = netRequestBean.getSuffix();
		
		// checkSign is tested before suffix, so if both are empty only the checkSign message is
		// reported.
		if (TextUtils.isEmpty(checkSign)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_checkSignIsNull));
		}
		if (TextUtils.isEmpty(suffix)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_suffixIsNull));
		}
		
		
		Map<String, String> result = new HashMap<String, String>();
		result.put(ThirdPartyLoginDatabaseFieldsConstant.RequestBean.checkSign.name(), checkSign);
		result.put(ThirdPartyLoginDatabaseFieldsConstant.RequestBean.suffix.name(), suffix);
		// Same rule as the other request mappers: a null ref code omits the key, while an empty
		// string is still put in the map.
		if (SylatorSDK.getInstance.getRefCode() != null) {
			result.put(ThirdPartyLoginDatabaseFieldsConstant.RequestBean.refcode.name(), SylatorSDK.getInstance.getRefCode());
		}
		return result;
	}
}
