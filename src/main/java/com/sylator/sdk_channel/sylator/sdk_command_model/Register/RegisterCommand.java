package com.sylator.sdk_channel.sylator.sdk_command_model.Register;

import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.login.LoginTypeCommand;

/**
 * Registers a new account and logs in as it.
 */
public class RegisterCommand extends LoginTypeCommand<SylatorRegisterRequestBean> {
}
