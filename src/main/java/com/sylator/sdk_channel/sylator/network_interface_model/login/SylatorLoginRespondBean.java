package com.sylator.sdk_channel.sylator.network_interface_model.login;

import com.sylator.platform_sdk.SylatorBaseModel;

/**
 * The logged-in account; the login, register, third-party login and bind answers all parse into it,
 * and it is kept on disk between runs.
 */
public final class SylatorLoginRespondBean extends SylatorBaseModel {

	/**
	 * Keep this value fixed so that saved logins stay readable. With the same id, a field added
	 * later reads back as null from older saved data.
	 */
	private static final long serialVersionUID = 1L;

	private final String uid;
	private final String token;
	private final String uname;

	public SylatorLoginRespondBean(String uid, String token, String uname) {
		this.uid = uid;
		this.token = token;
		this.uname = uname;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public String getUname() {
		return uname;
	}

}
