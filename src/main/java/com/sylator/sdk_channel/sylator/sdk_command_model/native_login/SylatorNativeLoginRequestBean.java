package com.sylator.sdk_channel.sylator.sdk_command_model.native_login;

/**
 * Request bean of the "native login" command (NativeLoginCommand): it carries no fields, the
 * command opens AccountDialog and answers with the login info.
 */
public final class SylatorNativeLoginRequestBean {
}
