package com.sylator.sdk_channel.sylator.sdk_command_model.TryGameLogin;

/**
 * Request bean of the "try the game" command (TryGameLoginCommand): it carries no fields, the
 * trial account comes from the device.
 */
public final class SylatorTryGameLoginRequestBean {
}
