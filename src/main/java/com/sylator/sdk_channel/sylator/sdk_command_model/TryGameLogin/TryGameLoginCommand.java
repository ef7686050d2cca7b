package com.sylator.sdk_channel.sylator.sdk_command_model.TryGameLogin;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin.SylatorThirdPartyLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK指令 : 试玩登录
 * <p>
 * A trial login is a third-party login with the suffix "mobile" whose checkSign names this
 * device; the server keeps one account "<device id>@mobile" per device.
 */
public class TryGameLoginCommand extends SDKCommand<SylatorTryGameLoginRequestBean, SylatorLoginRespondBean> {

    /**
     * Tag is the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void execute() {
        DebugLog.i(TAG, "<----------------          开始执行 \"试玩登录\" 指令         --------------->");

        // The OpenUDID stays the same on this device, so each trial login reuses the same account.
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("uid", ToolsFunctionForThisProgect.getOpenUDID());
        parms.put("platform", "android");
        JSONObject jsonObject = new JSONObject(parms);

        // The device JSON goes in as the first argument, with the suffix "mobile"; per the class
        // note the server keys the trial account on this pair.
        SylatorThirdPartyLoginRequestBean thirdPartyLoginRequestBean = new SylatorThirdPartyLoginRequestBean(jsonObject.toString(), "mobile");
        SimpleNetworkEngineSingleton.getInstance.requestDomainBean(thirdPartyLoginRequestBean, new IRespondBeanAsyncResponseListener<SylatorLoginRespondBean>() {

            @Override
            public void onSuccess(SylatorLoginRespondBean respondBean) {
                // Stored before onSdkSuccess so that listeners reading the login from SylatorSDK
                // already see it, as LoginTypeCommand does.
                SylatorSDK.getInstance.setUserLoginInfo(respondBean);
                onSdkSuccess(respondBean);
            }

            @Override
            public void onFailure(SylatorErrorBean errorBean) {
                // On failure no login is stored, so SylatorSDK keeps whatever login it held
                // before.
                onSdkFailure(TAG, errorBean);
            }
        });
    }
}
