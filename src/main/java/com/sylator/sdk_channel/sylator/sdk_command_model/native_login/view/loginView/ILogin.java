package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView;

import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;

/**
 * LoginView's actions: trial game, register, forgot password, account login and Facebook login.
 */
public interface ILogin {

    void tryGame();

    void register();

    void loginForgotPasswort();

    /**
     * Receives the username-and-password request that LoginCommand sends.
     */
    void login(SylatorLoginRequestBean loginRequestBean);

    void facebookLogin();
}
