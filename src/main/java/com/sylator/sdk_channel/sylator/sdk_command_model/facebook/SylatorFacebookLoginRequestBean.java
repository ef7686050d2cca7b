package com.sylator.sdk_channel.sylator.sdk_command_model.facebook;

/**
 * Request bean of the Facebook login command (FacebookCommand): it carries no fields, the
 * Facebook sign-in in FBActivity supplies the account.
 */
public final class SylatorFacebookLoginRequestBean {
}
