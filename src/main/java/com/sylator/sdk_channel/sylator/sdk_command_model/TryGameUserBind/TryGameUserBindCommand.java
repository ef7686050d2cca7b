package com.sylator.sdk_channel.sylator.sdk_command_model.TryGameUserBind;

import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.login.LoginTypeCommand;

/**
 * Binds the logged-in trial account to a username and keeps the bound login.
 */
public class TryGameUserBindCommand extends LoginTypeCommand<SylatorTryGameUserBindRequestBean> {
}
