/*
 * Runs the "role level changed" command. It posts the role change to the server. When the reply's
 * action field is "1", it also fires a separate log-report command built from the product ID and
 * the current user's UID and token. That log request is sent through SylatorSDK.requestCommand
 * without a listener, and onSdkSuccess is called right after dispatch, so the caller's success
 * neither waits for nor depends on the log report. Server failures go straight to onSdkFailure.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.RoleLevelChanged;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.Log.SylatorLogRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.RoleLevelChanged.SylatorRoleChangedRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.RoleLevelChanged.SylatorRoleChangedRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class RoleChangedCommand extends SDKCommand<SylatorRoleChangedRequestBean, SylatorRoleChangedRespondBean>{

    private final String TAG = getClass().getSimpleName();

    /**
     * <p>执行"玩家等级变化"指令
     *
     *  <li>服务器返回的 action 为 "1" 时，还会额外发起一次日志信息上报
     */
    @Override protected void execute() {

        DebugLog.i(TAG,"<----------------          开始执行 "+"\"玩家等级变化\""+" 指令         --------------->");

        SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<SylatorRoleChangedRespondBean>() {

            @Override public void onSuccess(SylatorRoleChangedRespondBean respondBean) {


                // Only the exact string "1" triggers the extra log report; any other action value
                // just completes the command normally.
                if(respondBean.getAction().equals("1")){

                    SylatorLogRequestBean bean = new SylatorLogRequestBean(SylatorSDK.getInstance.getSdkParams().getProductId(), SylatorSDK.getInstance.getUserLoginInfo().getUid(), SylatorSDK.getInstance.getUserLoginInfo().getToken());
                    SylatorSDK.getInstance.requestCommand(SylatorSDK.getInstance.getApplication().getApplicationContext(),bean);
                }
                // 符合SDK执行的统一格式返回合法，通知主程序即可
                onSdkSuccess(respondBean);
            }

            @Override public void onFailure(SylatorErrorBean errorBean) {

                //完全按照SDK的统一格式返回同样非法数据，只不过这里是已经捕获到了Error的出现
                onSdkFailure(TAG,errorBean);
            }
        });
    }
}
