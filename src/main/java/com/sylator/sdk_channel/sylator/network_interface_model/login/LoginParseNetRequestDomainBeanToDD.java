/*
 * Checks a login bean and builds a two-entry form map whose password value is the MD5 string of
 * the typed password.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.toolutils.MD5Util;

import java.util.HashMap;
import java.util.Map;

final class LoginParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorLoginRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorLoginRequestBean netRequestBean) throws Exception {
		// A null bean is rejected before any getter is called.
		if (netRequestBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}
		String username = netRequestBean.getUsername();
		String password = netRequestBean.getPassword();

		// Username is checked first, so with both empty only the username message is thrown; both
		// messages are localized string resources.
		if (TextUtils.isEmpty(username)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_UsernameIsNull));
		}
		if (TextUtils.isEmpty(password)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_PasswordIsNull));
		}

		Map<String, String> result = new HashMap<String, String>();
		result.put(LoginFieldsConstant.RequestBean.username.name(), username);
		// The raw password never enters the map; only MD5Util's result is posted.
		result.put(LoginFieldsConstant.RequestBean.password.name(), MD5Util.getMD5String(password));
		return result;
	}
}
