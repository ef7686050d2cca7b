package com.sylator.sdk_channel.sylator.network_interface_model.RoleLevelChanged;

import com.sylator.platform_sdk.SylatorBaseModel;

public final class SylatorRoleChangedRespondBean extends SylatorBaseModel {

	/**
	 * "1" when the server wants the SDK's collected log, else "0".
	 */
	private final String action;

	public SylatorRoleChangedRespondBean(String action) {
		this.action = action;
	}

	/**
	 * Compare as "1".equals(getAction()) so a null action reads as no log wanted.
	 */
	public String getAction() {
		return action;
	}

}
