/*
 * Request parameters of the MOL wallet pay command; it passes its three constructor values to
 * SylatorPayRequestBean and adds no fields.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mol_wallet;

import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorPayRequestBean;

/**
 * SDK指令 "mol_wallet充值" 的请求参数
 */
public final class SylatorMolWalletRequestBean extends SylatorPayRequestBean
{

	private static final long serialVersionUID = 1L;

	public SylatorMolWalletRequestBean(String partenerOrderID, String goodsName, String serverID)
	{
		super(partenerOrderID, goodsName, serverID);
	}
}
