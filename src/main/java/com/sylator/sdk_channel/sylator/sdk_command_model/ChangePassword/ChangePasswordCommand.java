package com.sylator.sdk_channel.sylator.sdk_command_model.ChangePassword;

import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.NetRequestCommand;

/**
 * Changes the logged-in account's password; the login itself stays as it is.
 */
public class ChangePasswordCommand extends NetRequestCommand<SylatorChangePasswordRequestBean, SylatorChangePasswordRespondBean> {
}
