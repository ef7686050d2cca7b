/*
 * Converts a registration request bean into the string map of request parameters. It checks in
 * turn that the bean is non-null, then that username, password and email are each non-empty. The
 * first failed check throws IllegalArgumentException; except for the null check, its message is a
 * string resource read through the SDK singleton's application. The password is sent as its MD5
 * string, never as entered, and the SDK's ref code is added when it is set.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Register;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.toolutils.MD5Util;

import java.util.HashMap;
import java.util.Map;

final class RegisterParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorRegisterRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorRegisterRequestBean netRequestBean) throws Exception {
		if (netRequestBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}
		if (netRequestBean instanceof SylatorRegisterRequestBean == false) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_RequestBeanTypeError));
		}
		String email =  netRequestBean.getEmail();
		String username = netRequestBean.getUserName();
		String password = netRequestBean.getPassword();
		
		// The checks run in the order username, password, email, so when several are empty only
		// the username error is reported. TextUtils.isEmpty treats both null and "" as missing.
		if (TextUtils.isEmpty(username)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_UsernameIsNull));
		}
		if (TextUtils.isEmpty(password)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_PasswordIsNull));
		}
		if (TextUtils.isEmpty(email)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_EmailIsNull));
		}
		
		// Each key is the name() of a RequestBean enum constant, so renaming a constant changes
		// the parameter name sent to the server.
		Map<String, String> result = new HashMap<String, String>();
		result.put(RegisterDatabaseFieldsConstant.RequestBean.username.name(), username);
		// Only the MD5 form of the password goes into the map; the plain value never leaves this
		// method.
		result.put(RegisterDatabaseFieldsConstant.RequestBean.password.name(), MD5Util.getMD5String(password));
		result.put(RegisterDatabaseFieldsConstant.RequestBean.email.name(), email);
		// A null ref code leaves the key out entirely, but an empty string is still sent as an
		// empty value.
		if (SylatorSDK.getInstance.getRefCode() != null) {
			result.put(RegisterDatabaseFieldsConstant.RequestBean.refcode.name(), SylatorSDK.getInstance.getRefCode());
		}
		return result;
	}
}
