/*
 * Builds the map for a role-level report from the game's server and role IDs, the level, the
 * product ID held by the SDK, and the login if there is one. The three IDs must be non-empty,
 * while the level and the account fields are not checked.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.RoleLevelChanged;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class RoleChangedParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorRoleChangedRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorRoleChangedRequestBean netRequestBean) throws Exception {
		if (netRequestBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}
		// The product ID is read from the SDK's parameters rather than the bean, so those
		// parameters must be set up before any report is built.
		String productId = SylatorSDK.getInstance.getSdkParams().getProductId();
		String seid = netRequestBean.getSeid();
		String roleid = netRequestBean.getRoleid();

		// Checked in this order, so with product ID and seid both empty only the product ID
		// message shows; TextUtils.isEmpty lets blank strings through.
		if (TextUtils.isEmpty(productId)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_productIdIsNull));
		}
		if (TextUtils.isEmpty(seid)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_serverIDIsNull));
		}
		if (TextUtils.isEmpty(roleid)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_roleidIsNull));
		}

		Map<String, String> result = new HashMap<String, String>();
		result.put(RoleChangedFieldsConstant.RequestBean.productId.name(), productId);
		result.put(RoleChangedFieldsConstant.RequestBean.seid.name(), seid);
		result.put(RoleChangedFieldsConstant.RequestBean.roleid.name(), roleid);
		// The int is turned into text, e.g. level 12 becomes "12"; zero and negative levels pass
		// unchecked.
		result.put(RoleChangedFieldsConstant.RequestBean.level.name(), String.valueOf(netRequestBean.getLevel()));
		// Levels may change before anyone logs in; the account is sent only when there is one.
		SylatorLoginRespondBean userLoginInfo = SylatorSDK.getInstance.getUserLoginInfo();
		// With a login present, uid and token go in as they are, even if empty; without one both
		// keys are left out of the map.
		if (userLoginInfo != null) {
			result.put(RoleChangedFieldsConstant.RequestBean.uid.name(), userLoginInfo.getUid());
			result.put(RoleChangedFieldsConstant.RequestBean.token.name(), userLoginInfo.getToken());
		}
		return result;
	}
}
