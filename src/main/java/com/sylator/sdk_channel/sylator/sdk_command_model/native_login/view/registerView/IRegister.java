package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.registerView;

import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;

/**
 * RegisterView's actions: submit a checked register form, or go back to the login view.
 */
public interface IRegister {

    /**
     * Called only after RegisterView's local checks pass; back sends nothing.
     */
    void submit(SylatorRegisterRequestBean registerRequestBean);

    void back();
}
