/*
 * Sends a MyCard charge request straight through the shared network engine and hands the result
 * back unchanged: a respond bean goes to onSdkSuccess, and an error bean goes to onSdkFailure with
 * this class's tag.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mycard;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.SylatorMyCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.SylatorMyCardChargeRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

public class MycardChargeCommand extends SDKCommand<SylatorMyCardChargeRequestBean, SylatorMyCardChargeRespondBean>
{
	private final String TAG = getClass().getSimpleName();

	@Override
	protected void execute()
	{
		// Unlike the charge sent from MycardPayActivity, this bypasses SylatorSDK.requestCommand,
		// so no progress dialog is shown around the request.
		SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<SylatorMyCardChargeRespondBean>()
		{
			@Override
			public void onSuccess(SylatorMyCardChargeRespondBean respondBean)
			{
				onSdkSuccess(respondBean);
			}

			@Override
			public void onFailure(SylatorErrorBean errorBean)
			{
				onSdkFailure(TAG, errorBean);
			}
		});
	}
}
