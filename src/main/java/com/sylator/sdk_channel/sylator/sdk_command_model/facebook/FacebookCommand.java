package com.sylator.sdk_channel.sylator.sdk_command_model.facebook;

import android.content.Intent;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.toolutils.DebugLog;

/**
 * SDK指令 : Facebook登录
 * <p>
 * Starts FBActivity, which signs in with Facebook, logs in to the server with ThirdPartyLogin
 * and reports back through onSdkSuccess / onSdkFailure.
 */
public class FacebookCommand extends SDKCommand<SylatorFacebookLoginRequestBean, SylatorLoginRespondBean> {

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void execute() {
        DebugLog.i(TAG, "<----------------          开始执行 \"Facebook登录\" 指令         --------------->");
        // Static hand-off: FBActivity reports back through this field, so a second Facebook login
        // started before the first ends takes over the result.
        FBActivity.facebookCommand = this;
        Intent intent = new Intent(context, FBActivity.class);
        // NEW_TASK is needed because context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Keeps the Facebook login before the listener hears of it, since the listener reads it back
     * from SylatorSDK.
     */
    @Override
    public void onSdkSuccess(SylatorLoginRespondBean respondBean) {
        SylatorSDK.getInstance.setUserLoginInfo(respondBean);
        super.onSdkSuccess(respondBean);
    }
}
