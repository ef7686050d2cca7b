package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView;

import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;

/**
 * ChangePasswordView's actions: submit a checked change, or cancel back to the transit view.
 */
public interface IChangePassword {

    /**
     * Called only with a non-empty old and new password whose confirmation matched.
     */
    void submitChange(SylatorChangePasswordRequestBean changePasswordRequestBean);

    void cancel();
}
