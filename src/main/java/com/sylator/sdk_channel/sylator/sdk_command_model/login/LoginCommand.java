package com.sylator.sdk_channel.sylator.sdk_command_model.login;

import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;

/**
 * Logs in with a username and password.
 */
public class LoginCommand extends LoginTypeCommand<SylatorLoginRequestBean> {
}
