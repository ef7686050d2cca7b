package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

import com.sylator.platform_sdk.SylatorBaseModel;

/**
 * The answer carries no fields; getting one means the password was changed.
 */
public final class SylatorChangePasswordRespondBean extends SylatorBaseModel {

}
