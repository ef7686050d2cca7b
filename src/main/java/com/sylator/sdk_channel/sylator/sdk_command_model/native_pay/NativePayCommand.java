/*
 * Opens the SDK's unified recharge screen for one purchase, or falls back to Google Play billing.
 * execute first checks that the recharge center is enabled. It then asks the server which payment
 * method to use. The nested listener sends method "11", or a failed lookup, to RechargeActivity,
 * and sends any other method to a Google Play command built from the same request. The static
 * isRechargeCenterOpen flag is shared by every instance. It blocks a second recharge screen until
 * the command registered in RechargeActivity.nativePayCommand reports success or failure through
 * the overridden callbacks.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.SylatorGetPaymentMethodRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.SylatorGetPaymentMethodRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.googlePay.SylatorGooglePayRequestBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;


/**
 * SDK指令 : "激活SDK提供的统一充值界面"
 */
public class NativePayCommand extends SDKCommand<SylatorNativePayRequestBean, SylatorNativePayRespondBean> {

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void execute() {
        DebugLog.i(TAG, "<----------------          开始执行 \"激活SDK提供的统一充值界面\" 指令         --------------->");
        // When the recharge center is disabled, no network request is made and the command fails
        // at once with code -1.
        if (SylatorSDK.getInstance.isShowRechargeCenter()) {
            SylatorGetPaymentMethodRequestBean rbean = new SylatorGetPaymentMethodRequestBean(SylatorSDK.getInstance.getSdkParams().getProductId());
            // The listener keeps a reference to this command so its async callbacks can read
            // requestBean and context and report the result.
            SylatorSDK.getInstance.requestCommand(context, rbean, new SylatorGetPaymentMethodListener(this));
        } else {
            String errorMessage = "Now Payment is closed";
            onSdkFailure(TAG, new SylatorErrorBean(-1, errorMessage));
        }

    }

    /**
     * Non-static inner class, so TAG here is the outer command's tag.
     */
    class SylatorGetPaymentMethodListener implements IRespondBeanAsyncResponseListener<SylatorGetPaymentMethodRespondBean> {


        private NativePayCommand nativePayCommand;

        public SylatorGetPaymentMethodListener(NativePayCommand nativePayCommand) {
            this.nativePayCommand = nativePayCommand;
        }

        @Override
        public void onSuccess(SylatorGetPaymentMethodRespondBean respondBean) {
            DebugLog.i(TAG, "获取平台充值方式, " + respondBean.toString());

            // Only the exact value "11" selects the recharge center; every other method value goes
            // straight to Google Play.
            if (respondBean.getMethod().equals("11")) {  //充值中心
                // A null return means RechargeActivity was launched, and the outcome is reported
                // later rather than here.
                String errorMessage = showCenter();
                if (errorMessage != null) {
                    nativePayCommand.onSdkFailure(TAG, new SylatorErrorBean(-1, errorMessage));
                }
            } else {   //直接走googlepay 充值方式
                justGooglePlay();
            }
        }


        @Override
        public void onFailure(SylatorErrorBean errorBean) {
            DebugLog.e(TAG, "获取平台充值方式失败, " + errorBean.toString());
            // A failed method lookup does not fail the command; it falls back to the recharge
            // center, so the screen can still open when the lookup call fails.
            String errorMessage = showCenter();
            if (errorMessage != null)
                nativePayCommand.onSdkFailure(TAG, new SylatorErrorBean(-1, errorMessage));
        }

        /**
         * 请求的充值中心
         */
        private String showCenter() {
            // null means the screen was started; any non-null value is the message the caller
            // wraps into an error with code -1.
            String errorMessage = null;
            // A screen that is already open for any command (the flag is static) makes this
            // request fail instead of stacking a second screen.
            if (isRechargeCenterOpen) {
                errorMessage = nativePayCommand.context.getResources().getString(R.string.framework_tips_recharge_error);
            } else {
                // Fields are checked in the order account, goodsName, price, serverID, and only
                // the first empty one is reported. For example, with account and goodsName set but
                // price empty, the message is the localized missing-parameter text followed by
                // "price".
                SylatorNativePayRequestBean payRequestBean = nativePayCommand.requestBean;
                //判断参数是否完整
                if (TextUtils.isEmpty(payRequestBean.getAccount())) {
                    errorMessage = nativePayCommand.context.getResources().getString(R.string.toast_key_parameters_missing) + "account";
                } else if (TextUtils.isEmpty(payRequestBean.getGoodsName())) {
                    errorMessage = nativePayCommand.context.getResources().getString(R.string.toast_key_parameters_missing) + "goodsName";
                } else if (TextUtils.isEmpty(payRequestBean.getPrice())) {
                    errorMessage = nativePayCommand.context.getResources().getString(R.string.toast_key_parameters_missing) + "price";
                } else if (TextUtils.isEmpty(payRequestBean.getServerID())) {
                    errorMessage = nativePayCommand.context.getResources().getString(R.string.toast_key_parameters_missing) + "serverID";
                } else {
                    Intent intent = new Intent();
                    intent.setClass(SylatorSDK.getInstance.getApplication(), RechargeActivity.class);
                    // Set before the flag is raised, so onSdkSuccess and onSdkFailure can match
                    // this command when they clear the flag.
                    RechargeActivity.nativePayCommand = nativePayCommand;
                    isRechargeCenterOpen = true;
                    intent.putExtra("requestBean", nativePayCommand.requestBean);
                    // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    nativePayCommand.context.startActivity(intent);
                }
            }
            return errorMessage;
        }

        /**
         * 请求只有Google Play
         */
        private void justGooglePlay() {
            //Google Play支付
            SylatorNativePayRequestBean payRequestBean = nativePayCommand.requestBean;
            // Copies the order id, goods name, server id, goods id, extra parameters and price
            // into the Google Play request; the account field is not carried over.
            SylatorGooglePayRequestBean requestBean = new SylatorGooglePayRequestBean(payRequestBean.getPartenerOrderID(), payRequestBean.getGoodsName(), payRequestBean.getServerID());
            requestBean.setGoodsId(payRequestBean.getGoodsId());
            requestBean.setExtraParameters(payRequestBean.getExtraParameters());
            requestBean.setPrice(payRequestBean.getPrice());
            // The listener is typed to SylatorNativePayRespondBean, so the Google Play result is
            // passed on as this command's own result.
            SylatorSDK.getInstance.requestCommand(nativePayCommand.context, requestBean, new IRespondBeanAsyncResponseListener<SylatorNativePayRespondBean>() {
                @Override
                public void onSuccess(SylatorNativePayRespondBean respondBean) {
                    Toast.makeText(SylatorSDK.getInstance.getApplication().getApplicationContext(),
                            SylatorSDK.getInstance.getApplication().getApplicationContext().getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                    nativePayCommand.onSdkSuccess(respondBean);

                }

                @Override
                public void onFailure(SylatorErrorBean errorBean) {
                    // The Google Play error code is replaced with -1; only the message is kept.
                    nativePayCommand.onSdkFailure(TAG, new SylatorErrorBean(-1, errorBean.getMsg()));
                }
            });

        }

    }


    @Override
    public void onSdkFailure(String tag, SylatorErrorBean errorBean) {
        super.onSdkFailure(tag, errorBean);
        // Only the command that launched the recharge screen clears the shared flag. A command
        // that failed early, for example because a screen was already open, leaves the flag of the
        // open screen untouched.
        if (RechargeActivity.nativePayCommand == this) {
            isRechargeCenterOpen = false;
        }
    }

    @Override
    public void onSdkSuccess(SylatorNativePayRespondBean respondBean) {
        super.onSdkSuccess(respondBean);
        if (RechargeActivity.nativePayCommand == this) {
            isRechargeCenterOpen = false;
        }
        //数据分析信息填写
        SylatorSDK.getInstance.tracePayment(respondBean);
    }

    /**
     * Static, so it is shared by every NativePayCommand in the process. It is true from the moment
     * RechargeActivity is launched until that command reports a result.
     */
    private static boolean isRechargeCenterOpen = false;

}
