package com.sylator.sdk_channel.sylator.sdk_command_model.UserVerify;

import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.NetRequestCommand;

/**
 * Asks the server whether a login is still valid; success carries the server's notice.
 */
public class UserVerifyCommand extends NetRequestCommand<SylatorUserVerifyRequestBean, SylatorUserVerifyRespondBean> {
}
