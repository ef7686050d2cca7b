/*
 * Executes the unified-login command by choosing how AccountDialog opens. Stored login info is
 * first checked with a user-verify request, and only a passing check opens the dialog on the
 * transit view with the server's message; every other case forces the login view. The command
 * passes itself as the dialog's callback target, which later receives onSdkSuccess.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class NativeLoginCommand extends SDKCommand<SylatorNativeLoginRequestBean, SylatorLoginRespondBean> {
	private final String TAG = this.getClass().getSimpleName();
	
	@Override
	protected void execute() {
		DebugLog.i(TAG, "<----------------          开始执行 \"激活统一登录界面\" 指令         --------------->");
		if (SylatorSDK.getInstance.getUserLoginInfo() != null) {
			SylatorUserVerifyRequestBean request = new SylatorUserVerifyRequestBean(SylatorSDK.getInstance.getSdkParams().getProductId(),
					SylatorSDK.getInstance.getUserLoginInfo().getUid(),
					SylatorSDK.getInstance.getUserLoginInfo().getUname(),
					SylatorSDK.getInstance.getUserLoginInfo().getToken());
			SylatorSDK.getInstance.requestCommand(context, request, new IRespondBeanAsyncResponseListener<SylatorUserVerifyRespondBean>() {
				
				@Override
				public void onSuccess(SylatorUserVerifyRespondBean respondBean) {
					// Passing false lets onCreate skip the login screen and enter the game
					// automatically after 2000 ms.
					AccountDialog accountDialog = new AccountDialog(context, NativeLoginCommand.this, false, respondBean.getMessage());
					accountDialog.show();
				}
				
				@Override
				public void onFailure(SylatorErrorBean errorBean) {
					// A failed check forces the login view, so a message is not needed and null is
					// passed.
					AccountDialog accountDialog = new AccountDialog(context, NativeLoginCommand.this, true, null);
					accountDialog.show();
				}
			});
		} else {
			// With no stored info there is nothing to verify, so the login view opens directly.
			AccountDialog accountDialog = new AccountDialog(context, NativeLoginCommand.this, true, null);
			accountDialog.show();
		}
	}

}
