package com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword;

import com.sylator.platform_sdk.SylatorBaseModel;

/**
 * The answer carries no fields; getting one means the server took the request.
 */
public final class SylatorForgotPasswordRespondBean extends SylatorBaseModel {

}
