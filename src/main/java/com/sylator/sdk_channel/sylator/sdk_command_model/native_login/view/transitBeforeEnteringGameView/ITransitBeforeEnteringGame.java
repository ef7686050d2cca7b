package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView;

/**
 * TransitBeforeEnteringGameView's actions, taken before the game is entered.
 */
public interface ITransitBeforeEnteringGame {

    void facebookShare();

    /**
     * Leads to ChangePasswordView, whose cancel comes back here.
     */
    void changePassword();

    void changeAccount();

    void bindAccount();
}
