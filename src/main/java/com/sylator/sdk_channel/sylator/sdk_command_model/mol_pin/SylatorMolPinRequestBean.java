/*
 * Request parameters of the MOL PIN pay command read by MolPinCommand; it adds only its own type
 * and serial version to SylatorPayRequestBean.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin;

import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorPayRequestBean;

/**
 * SDK指令 "mol_pin充值" 的请求参数
 */
public final class SylatorMolPinRequestBean extends SylatorPayRequestBean
{

	private static final long serialVersionUID = 1L;

	public SylatorMolPinRequestBean(String partenerOrderID, String goodsName, String serverID)
	{
		super(partenerOrderID, goodsName, serverID);
	}
}
