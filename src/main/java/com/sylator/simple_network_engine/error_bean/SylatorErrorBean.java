package com.sylator.simple_network_engine.error_bean;

/**
 * An error code and its message, as handed to IRespondBeanAsyncResponseListener.onFailure.
 */
public final class SylatorErrorBean {

	/**
	 * The SDK's own codes are the negative ones in SylatorErrorCodeEnum; server errors keep the
	 * server's code.
	 */
	private final int code;
	private final String msg;

	public SylatorErrorBean(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		return "SylatorErrorBean [code=" + code + ", msg=" + msg + "]";
	}
}
