/*
 * Reads the action field from the "data" object of a JSON response and wraps it in a role-changed
 * respond bean. A missing action becomes "0".
 */
package com.sylator.sdk_channel.sylator.network_interface_model.RoleLevelChanged;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

public final class RoleChangedParseNetResponseDataToNetRespondBean implements IParseNetResponseDataToNetRespondBean<SylatorRoleChangedRespondBean> {

	@Override
	public SylatorRoleChangedRespondBean parseNetResponseDataToNetRespondBean(Object netRespondData) throws SylatorException {
		// The cast throws ClassCastException if the engine passes anything other than a
		// JSONObject; nothing here catches it.
		JSONObject rootJsonObject = JSONTools.optJSONObject((JSONObject) netRespondData, "data");
		String action = JSONTools.optString(rootJsonObject, RoleChangedFieldsConstant.RespondBean.action.name());
		// A null action is replaced by "0", so the bean never holds null when built here.
		if (action == null) {
			action = "0";
		}
		
		return new SylatorRoleChangedRespondBean(action);
	}
}
