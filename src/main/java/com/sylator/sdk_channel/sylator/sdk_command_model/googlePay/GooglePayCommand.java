/*
 * Runs a Google Play purchase in two steps. First it asks the server for a platform order ID for
 * the partner order, goods and game server in the request bean, through SylatorSDK.requestCommand
 * with the channel name "google". Then it stores that ID in the request bean and opens
 * GoolePlayActivity to carry out the payment. The command places itself in a static field of that
 * activity before starting it, and the payment's outcome comes back through this command. If the
 * order ID cannot be fetched, the command ends at once through onSdkFailure with the server's
 * error.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.googlePay;

import android.content.Intent;
import android.content.res.Configuration;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

import java.io.Serializable;

/**
 * SDK指令 : Google Play充值操作 (获取平台订单ID, 然后打开 GoolePlayActivity)
 */
public class GooglePayCommand extends SDKCommand<SylatorGooglePayRequestBean, SylatorNativePayRespondBean>
{
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void execute()
    {
        DebugLog.i(TAG, "<----------------          开始执行 \"Google Play充值操作\" 指令         --------------->");
        // The extra parameters are copied across, so the order-signature request carries the
        // caller's extra data along with the order fields.
        SylatorGetOrderSignatureRequestBean sylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean("google", requestBean.getPartenerOrderID(), requestBean.getGoodsId(), requestBean.getGoodsName(), requestBean.getServerID());
        sylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());
        SylatorSDK.getInstance.requestCommand(context, sylatorGetOrderSignatureRequestBean, new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>()
        {
            @Override
            public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean)
            {
                DebugLog.i(TAG, "获取平台订单ID成功, " + respondBean.toString());
                // Set before the bean goes into the intent, so the activity receives a bean that
                // already holds the platform order ID.
                requestBean.setSylatorOrderID(respondBean.getSylatorOrderID());
                Intent intent = new Intent();
                intent.setClass(SylatorSDK.getInstance.getApplication().getApplicationContext(), GoolePlayActivity.class);
                // Assigned before startActivity, so the command is already in place when
                // GoolePlayActivity runs.
                GoolePlayActivity.googlePayCommand = GooglePayCommand.this;
                intent.putExtra("requestBean", (Serializable) requestBean);
                // Passes whether the caller's screen is currently landscape.
                intent.putExtra("isLandscape", context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
                // Needed because context need not be an Activity, and starting an activity from a
                // non-Activity context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(SylatorErrorBean errorBean)
            {
                DebugLog.e(TAG, "获取平台订单ID失败, " + errorBean.toString());
                onSdkFailure(TAG, errorBean);
            }
        });
    }
}
