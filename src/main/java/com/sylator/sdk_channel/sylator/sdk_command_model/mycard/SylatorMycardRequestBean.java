/*
 * Request parameters of the MyCard pay command; like the other pay beans it only forwards partner
 * order, goods name and server ID.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mycard;

import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorPayRequestBean;

/**
 * SDK指令 "MyCard充值" 的请求参数
 */
public final class SylatorMycardRequestBean extends SylatorPayRequestBean
{

	private static final long serialVersionUID = 1L;

	public SylatorMycardRequestBean(String partenerOrderID, String goodsName, String serverID)
	{
		super(partenerOrderID, goodsName, serverID);
	}
}
