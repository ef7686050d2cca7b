/*
 * Checks a forgot-password request and copies its username and email into the string map that gets
 * sent. Unlike the change-password flow it needs no login, so both values come only from the bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class ForgotPasswordParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorForgotPasswordRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorForgotPasswordRequestBean netRequestBean) throws Exception {
		if (netRequestBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}
		String username = netRequestBean.getUsername();
		String email = netRequestBean.getEmail();

		// TextUtils.isEmpty rejects null and "" but not blanks; the username is checked first, so
		// with both empty only its message appears.
		if (TextUtils.isEmpty(username)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_UsernameIsNull));
		}
		if (TextUtils.isEmpty(email)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_EmailIsNull));
		}

		// Values go in unchanged; only the key names come from the enum.
		Map<String, String> result = new HashMap<String, String>();
		result.put(ForgotPasswordFieldsConstant.RequestBean.username.name(), username);
		result.put(ForgotPasswordFieldsConstant.RequestBean.email.name(), email);
		return result;
	}
}
