/*
 * Key names for the role-level report map and the action field of its answer.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.RoleLevelChanged;

final class RoleChangedFieldsConstant {

	private RoleChangedFieldsConstant() {}

	public enum RequestBean {
		productId, seid, roleid, level, uid, token
	}

	public enum RespondBean {
		action
	}
}
