package com.sylator.sdk_channel.sylator.sdk_command_model;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

/**
 * Command that sends its request bean through the network engine and reports the respond bean or
 * the error through the shared SDK success or failure callbacks. Subclasses only fix the types.
 */
public abstract class NetRequestCommand<K, V> extends SDKCommand<K, V> {

    /**
     * This is the runtime subclass name, so logs and failure reports name the concrete command,
     * for example "ChangePasswordCommand".
     */
    protected final String TAG = getClass().getSimpleName();

    @Override protected void execute() {

        DebugLog.i(TAG,"<----------------          开始执行 "+"\""+TAG+"\""+" 指令         --------------->");

        // requestBean is handed to the engine as it is. The outcome reaches the caller only
        // through these callbacks.
        SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<V>() {

            @Override public void onSuccess(V respondBean) {

                // 符合SDK执行的统一格式返回合法，通知主程序即可
                onSdkSuccess(respondBean);
            }

            // TAG is passed along so that the failure can be traced to this command.
            @Override public void onFailure(SylatorErrorBean errorBean) {

                //完全按照SDK的统一格式返回同样非法数据，只不过这里是已经捕获到了Error的出现
                onSdkFailure(TAG,errorBean);
            }
        });
    }
}
