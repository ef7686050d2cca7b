package com.sylator.sdk_channel.sylator.sdk_command_model.ForgotPassword;

import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.NetRequestCommand;

/**
 * Asks the server to reset the password of a known account.
 */
public class ForgotPasswordCommand extends NetRequestCommand<SylatorForgotPasswordRequestBean, SylatorForgotPasswordRespondBean> {
}
