/*
 * Negative codes with default messages for failures detected inside the SDK. send in the network
 * engine uses the network, server-data and client codes, and it passes any other nonzero code from
 * the server through unchanged.
 */
package com.sylator.simple_network_engine.error_bean;

/**
 * The SDK's own error codes; a server error keeps the code the server gave.
 */
public enum SylatorErrorCodeEnum {

	kErrorCodeEnum_Init_Error(-1000, "SDK init failed"),
	kErrorCodeEnum_Client_Error(-1001, "client error"),
	kErrorCodeEnum_User_Canceled_Error(-1002, "user canceled"),
	kErrorCodeEnum_Channel_Pay_SDK_Error(-1003, "channel SDK error"),
	kErrorCodeEnum_Net_Error(-1004, "network unavailable"),
	/**
	 * send also uses -1005 when the server's JSON has no code field.
	 */
	kErrorCodeEnum_Server_Data_Error(-1005, "bad answer from the server");

	private final int code;
	private final String message;

	SylatorErrorCodeEnum(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
