package com.sylator.sdk_channel.sylator.network_interface_model.RoleLevelChanged;

/**
 * Immutable. The strings are checked for emptiness only when the form is built.
 */
public final class SylatorRoleChangedRequestBean {

	private final String seid;
	private final String roleid;
	private final int level;

	/**
	 * @param seid   the game server's id
	 * @param roleid the role's id on that server
	 * @param level  the role's new level
	 */
	public SylatorRoleChangedRequestBean(String seid, String roleid, int level) {
		this.seid = seid;
		this.roleid = roleid;
		this.level = level;
	}

	public String getSeid() {
		return seid;
	}

	public String getRoleid() {
		return roleid;
	}

	public int getLevel() {
		return level;
	}

}
