/*
 * Turns a change-password request into the string map the network engine sends. The account fields
 * uid, token and username come from the SDK's current login, not from the bean, while both
 * passwords come from the bean. Every value is checked before the map is built, and the first
 * empty one aborts with an IllegalArgumentException whose message is a localized string resource
 * of the application.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.toolutils.MD5Util;

import java.util.HashMap;
import java.util.Map;

final class ChangePasswordParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorChangePasswordRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorChangePasswordRequestBean netRequestBean) throws Exception {
		if (netRequestBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}
		// The password changed is the one of the account logged in now.
		SylatorLoginRespondBean userLoginInfo = SylatorSDK.getInstance.getUserLoginInfo();
		// Without a login there is no account to change, so this fails before any other field is
		// read.
		if (userLoginInfo == null) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_NotLoggedIn));
		}
		String uid = userLoginInfo.getUid();
		String token = userLoginInfo.getToken();
		String username = userLoginInfo.getUname();
		String oldPassword = netRequestBean.getOldPassword();
		String newPassword = netRequestBean.getNewPassword();

		// TextUtils.isEmpty counts null and "" as empty but lets a blank " " pass; the checks run
		// in this order, so with both uid and token empty only the uid message is shown.
		if (TextUtils.isEmpty(uid)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_uidIsNull));
		}
		if (TextUtils.isEmpty(token)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_tokenIsNull));
		}
		if (TextUtils.isEmpty(username)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_UsernameIsNull));
		}
		if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_PasswordIsNull));
		}

		// A fresh map is built on each call, keyed by the enum constant names, e.g. "oldPassword".
		Map<String, String> result = new HashMap<String, String>();
		result.put(ChangePasswordFieldsConstant.RequestBean.uid.name(), uid);
		result.put(ChangePasswordFieldsConstant.RequestBean.token.name(), token);
		result.put(ChangePasswordFieldsConstant.RequestBean.username.name(), username);
		// Both passwords go into the map only as the strings MD5Util.getMD5String returns, while
		// uid, token and username go in exactly as stored in the login.
		result.put(ChangePasswordFieldsConstant.RequestBean.oldPassword.name(), MD5Util.getMD5String(oldPassword));
		result.put(ChangePasswordFieldsConstant.RequestBean.newPassword.name(), MD5Util.getMD5String(newPassword));
		return result;
	}
}
