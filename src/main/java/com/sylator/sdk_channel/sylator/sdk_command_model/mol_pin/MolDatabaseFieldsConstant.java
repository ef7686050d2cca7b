package com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin;

/**
 * MOL 支付 (pin / wallet) 回调 Bundle 的键值
 */
public final class MolDatabaseFieldsConstant
{

	private MolDatabaseFieldsConstant() {}

	public enum respond
	{
		/**
		 * Used as Bundle keys through name(), so renaming a constant changes its key.
		 */
		result, resultInfo, referenceId
	}
}
