/*
 * Turns a user verify request bean into the form map posted to the server, taking the user id and
 * token from the bean rather than the login state, and adding the SDK version.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class UserVerifyParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorUserVerifyRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorUserVerifyRequestBean netRequestDomainBean) throws Exception {

		String productId = netRequestDomainBean.getProductId();
		String userId = netRequestDomainBean.getUserId();
		String username = netRequestDomainBean.getUsername();
		String token = netRequestDomainBean.getToken();

		// All four must be non-empty; one shared localized message is thrown whichever is missing,
		// as a plain Exception rather than IllegalArgumentException.
		if (TextUtils.isEmpty(username)
				|| TextUtils.isEmpty(token)
				|| TextUtils.isEmpty(productId)
				|| TextUtils.isEmpty(userId)) {
			throw new Exception(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_usernameOrVerificationCodeIsNull));
		}

		Map<String, String> dictionary = new HashMap<String, String>();
		dictionary.put(UserVerifyFieldsConstant.RequestBean.productId.name(), productId);
		// The key is the constant name userid, all lowercase, though the getter is getUserId.
		dictionary.put(UserVerifyFieldsConstant.RequestBean.userid.name(), userId);
		dictionary.put(UserVerifyFieldsConstant.RequestBean.username.name(), username);
		dictionary.put(UserVerifyFieldsConstant.RequestBean.token.name(), token);
		// sdkver is not in the bean but comes from the SDK's static version field, giving five
		// entries in all.
		dictionary.put(UserVerifyFieldsConstant.RequestBean.sdkver.name(), SylatorSDK.sdkversion);
		return dictionary;
	}
}
