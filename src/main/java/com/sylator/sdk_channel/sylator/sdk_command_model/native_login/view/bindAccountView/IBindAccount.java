package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView;

import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;

/**
 * BindAccountView's actions: bind the trial account, or cancel back to the transit view.
 */
public interface IBindAccount {

    /**
     * Called with the request built from BindAccountView's form; cancel sends nothing.
     */
    void submitBind(SylatorTryGameUserBindRequestBean tryGameUserBindRequestBean);

    void cancel();
}
