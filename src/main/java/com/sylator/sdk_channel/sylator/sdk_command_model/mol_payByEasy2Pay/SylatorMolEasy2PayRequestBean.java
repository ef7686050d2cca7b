/*
 * Request parameters of the MOL Easy2Pay pay command; it takes the same three constructor values
 * as SylatorPayRequestBean and adds nothing else.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mol_payByEasy2Pay;

import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorPayRequestBean;

/**
 * SDK指令 "mol Easy2Pay充值" 的请求参数
 */
public final class SylatorMolEasy2PayRequestBean extends SylatorPayRequestBean
{

	private static final long serialVersionUID = 1L;

	public SylatorMolEasy2PayRequestBean(String partenerOrderID, String goodsName, String serverID)
	{
		super(partenerOrderID, goodsName, serverID);
	}
}
