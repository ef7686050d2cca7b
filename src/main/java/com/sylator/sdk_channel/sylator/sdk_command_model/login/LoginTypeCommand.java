package com.sylator.sdk_channel.sylator.sdk_command_model.login;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.NetRequestCommand;

/**
 * Base of the commands whose server answer is a login (login, register, trial account bind): sends
 * the request bean and keeps the answer as the SDK's login before reporting success.
 */
public abstract class LoginTypeCommand<K> extends NetRequestCommand<K, SylatorLoginRespondBean> {

    /**
     * Every login-type subclass stores the answer here. A subclass that overrides this must call
     * super, or the login is never stored.
     */
    @Override public void onSdkSuccess(SylatorLoginRespondBean respondBean) {

        // Stored first, since the listeners read the login from the SDK.
        SylatorSDK.getInstance.setUserLoginInfo(respondBean);
        super.onSdkSuccess(respondBean);
    }
}
