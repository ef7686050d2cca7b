package com.sylator.simple_network_engine.error_bean;

/**
 * Thrown by a response parser when the answer cannot be turned into its respond bean.
 */
public class SylatorException extends Exception {

	private final int code;

	public SylatorException(int code, String message) {
		super(message);
		this.code = code;
	}

	/**
	 * Without a code, the error is reported as a server data error (-1005).
	 */
	public SylatorException(String message) {
		this(SylatorErrorCodeEnum.kErrorCodeEnum_Server_Data_Error.getCode(), message);
	}

	public int getCode() {
		return code;
	}
}
