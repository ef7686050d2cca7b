package com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin;

public final class SylatorThirdPartyLoginRequestBean {

	/**
	 * What the third party vouches for the user with, e.g. Facebook's token, user id and app id as a
	 * JSON string.
	 */
	private final String checkSign;
	/**
	 * Names the third party, e.g. "facebook"; the account name ends in "@" + suffix.
	 */
	private final String suffix;

	/**
	 * Both values are stored as given. Nothing here checks checkSign or parses its JSON.
	 */
	public SylatorThirdPartyLoginRequestBean(String checkSign, String suffix) {
		this.checkSign = checkSign;
		this.suffix = suffix;
	}

	public String getCheckSign() {
		return checkSign;
	}

	public String getSuffix() {
		return suffix;
	}

}
