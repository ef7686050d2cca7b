/*
 * Builds the map for binding the current trial account to a name: uid and token come from the
 * SDK's login, while username, password and email come from the bean. All five are checked for
 * emptiness in a fixed order before the map is built, and the first failure throws
 * IllegalArgumentException with a localized message from the application's resources.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.toolutils.MD5Util;

import java.util.HashMap;
import java.util.Map;

final class TryGameUserBindParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorTryGameUserBindRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorTryGameUserBindRequestBean netRequestBean) throws Exception {
		if (netRequestBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}
		// The account to bind is the one logged in now.
		SylatorLoginRespondBean userLoginInfo = SylatorSDK.getInstance.getUserLoginInfo();
		// No login means no trial account to bind, so it fails here before any field is read.
		if (userLoginInfo == null) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_NotLoggedIn));
		}
		String uid = userLoginInfo.getUid();
		String token = userLoginInfo.getToken();
		String username = netRequestBean.getUsername();
		String password = netRequestBean.getPassword();
		String email = netRequestBean.getEmail();

		// Login fields are checked before bean fields, so a missing token is reported even when
		// the username is also empty; TextUtils.isEmpty treats null and "" as empty but lets " "
		// pass.
		if (TextUtils.isEmpty(uid)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_uidIsNull));
		}
		if (TextUtils.isEmpty(token)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_tokenIsNull));
		}
		if (TextUtils.isEmpty(username)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_UsernameIsNull));
		}
		// Only emptiness is checked here; no length or format rule applies.
		if (TextUtils.isEmpty(password)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_PasswordIsNull));
		}
		if (TextUtils.isEmpty(email)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_EmailIsNull));
		}

		// A new map per call, keyed by the enum constant names such as "uid" and "email".
		Map<String, String> result = new HashMap<String, String>();
		result.put(TryGameUserBindFieldsConstant.RequestBean.uid.name(), uid);
		result.put(TryGameUserBindFieldsConstant.RequestBean.token.name(), token);
		result.put(TryGameUserBindFieldsConstant.RequestBean.username.name(), username);
		// Only the password is passed through MD5Util.getMD5String; the email, username, uid and
		// token go in as given.
		result.put(TryGameUserBindFieldsConstant.RequestBean.password.name(), MD5Util.getMD5String(password));
		result.put(TryGameUserBindFieldsConstant.RequestBean.email.name(), email);
		return result;
	}
}
