package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.forgotPasswordView;

import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRequestBean;

/**
 * ForgotPasswordView's actions: submit a checked form, or go back to the login view.
 */
public interface IForgotPassword {

    /**
     * Called only once username and email are both non-empty; back sends nothing.
     */
    void submit(SylatorForgotPasswordRequestBean forgotPasswordRequestBean);

    void back();
}
