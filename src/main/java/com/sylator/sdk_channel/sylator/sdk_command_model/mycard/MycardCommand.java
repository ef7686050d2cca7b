/*
 * Starts a MyCard top-up in two steps. It first requests a platform order signature tagged
 * "mycard"; a failure there goes straight to onSdkFailure. On success it opens the PIN-entry
 * dialog, which later reports success or a user cancel back on this command. The command and the
 * signature response reach the dialog through its static fields, not through the constructor.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mycard;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class MycardCommand extends SDKCommand<SylatorMycardRequestBean, SylatorNativePayRespondBean>
{
	private final String TAG = getClass().getSimpleName();

	@Override
	protected void execute()
	{
		DebugLog.i(TAG, "<----------------          开始执行 \"MyCard充值操作\" 指令         --------------->");
		SylatorGetOrderSignatureRequestBean sylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean("mycard", requestBean.getPartenerOrderID(),
				requestBean.getGoodsId(), requestBean.getGoodsName(),
				requestBean.getServerID());
		sylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());
		// Asynchronous: execute returns before the order ID is known, and the command stays open
		// until the dialog reports.
		SylatorSDK.getInstance.requestCommand(context, sylatorGetOrderSignatureRequestBean, new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>()
		{
			@Override
			public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean)
			{
				DebugLog.i(TAG, "获取平台订单ID成功, " + respondBean.toString());
				payByPin(respondBean);
			}

			@Override
			public void onFailure(SylatorErrorBean errorBean)
			{
				DebugLog.e(TAG, "获取平台订单ID失败, " + errorBean.toString());
				onSdkFailure(TAG, errorBean);
			}
		});

	}

	/**
	 * 使用Pin码进行充值
	 *
	 * @param respondBean 获取平台订单ID返回的参数
	 */
	private void payByPin(final SylatorGetOrderSignatureRespondBean respondBean)
	{
		// These statics must be set before show(), because the dialog's click listener reads
		// respondBean and its success and back-key paths call command. Starting a second payment
		// while a dialog is open overwrites both.
		MycardPayActivity.command = this;
		MycardPayActivity.respondBean = respondBean;
		MycardPayActivity dlg = new MycardPayActivity(context, requestBean);
		dlg.show();
	}
}
