/*
 * Pays for an order with a MOL prepaid-card PIN. execute first asks the server for a platform
 * order ID under the channel "mol_pin". molPinPay then reads the MOL secret key and application
 * code from manifest meta-data, using the sandbox keys in debug mode, and opens the MOL PIN
 * payment with that order ID as its reference. MOL answers through the paymentListener field,
 * which turns its result code into onSdkSuccess or onSdkFailure. A failed order request, missing
 * keys or a failed MOL payment each end the command through onSdkFailure.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin;

import android.os.Bundle;
import android.text.TextUtils;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.DebugLog;
import com.sylator.toolutils.ToolsFunctionForThisProgect;
import com.mol.payment.MOLPayment;
import com.mol.payment.PaymentListener;

/**
 * SDK指令 : mol_pin充值操作 (获取平台订单ID, 然后用 MOL 点卡 pin 码支付)
 */
public class MolPinCommand extends SDKCommand<SylatorMolPinRequestBean, SylatorNativePayRespondBean>
{
	private final String TAG = getClass().getSimpleName();
	/**
	 * The listener reads requestBean when MOL calls back, not when the payment starts.
	 */
	private PaymentListener paymentListener = new PaymentListener()
	{
		@Override
		public void onBack(int action, Bundle outputBundle)
		{
			DebugLog.i(TAG, "molPinPay PaymentListener onBack : action = " + action + ", outputBundle = " + outputBundle.toString());
			String result = outputBundle.getString(MolDatabaseFieldsConstant.respond.result.name());
			// Comparing against the literal keeps a missing result (null) from throwing; such a
			// result falls through to the last branch.
			if ("A10000".equals(result))
			{
				// 支付成功
				DebugLog.i(TAG, "molPinPay : A10000 支付成功.");
				String referenceId = outputBundle.getString(MolDatabaseFieldsConstant.respond.referenceId.name());
				// The MOL referenceId fills both the platform-order slot and the transaction slot.
				// CardChargeDialog fills these slots with the platform order ID and the card's
				// transaction number.
				onSdkSuccess(new SylatorNativePayRespondBean(requestBean.getGoodsId(), "1", referenceId, requestBean.getPartenerOrderID(), referenceId));
			}else if ("A10002".equals(result))
			{
				// 用户取消了支付
				DebugLog.i(TAG, "molPinPay : A10002 用户取消了支付");
				// Code -101 with the user-cancel message, the same pair CardChargeDialog sends on
				// back, so a cancel can be told apart from a payment error (-102).
				onSdkFailure(TAG, new SylatorErrorBean(-101, SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage()));
			}else
			{
				DebugLog.i(TAG, "molPinPay : " + result);
				// Bundle.getString gives null when resultInfo is absent, and the error then
				// carries no message.
				onSdkFailure(TAG, new SylatorErrorBean(-102, outputBundle.getString(MolDatabaseFieldsConstant.respond.resultInfo.name())));
			}
		}
	};

	@Override
	protected void execute()
	{
		DebugLog.i(TAG, "<----------------          开始执行 \"mol_pin充值操作\" 指令         --------------->");

		SylatorGetOrderSignatureRequestBean sylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean("mol_pin", requestBean.getPartenerOrderID(),
				requestBean.getGoodsId(), requestBean.getGoodsName(),
				requestBean.getServerID());
		sylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());
		SylatorSDK.getInstance.requestCommand(context, sylatorGetOrderSignatureRequestBean, new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>()
		{
			@Override
			public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean)
			{
				DebugLog.i(TAG, "获取平台订单ID成功, " + respondBean.toString());
				molPinPay(respondBean);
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
	 * 使用mol点卡 pin 码进行充值
	 *
	 * @param respondBean 获取平台订单ID返回的参数
	 */
	private void molPinPay(SylatorGetOrderSignatureRespondBean respondBean)
	{
		boolean testMode = SylatorSDK.getInstance.isDebugModel();
		// In debug mode the _sandbox keys are read, so test credentials go with MOL's test mode.
		String secretKey = ToolsFunctionForThisProgect.getMetaDataString(testMode ? "EAgame.molSecretKey_sandbox" : "EAgame.molSecretKey");
		String applicationCode = ToolsFunctionForThisProgect.getMetaDataString(testMode ? "EAgame.molApplicationCode_sandbox" : "EAgame.molApplicationCode");

		// Set before the key check, so MOL's test mode follows the SDK debug flag even when the
		// payment then stops.
		MOLPayment.setTestMode(testMode);
		// If either key is empty or absent, the command ends with code -1 before any MOL object is
		// made.
		if (TextUtils.isEmpty(secretKey) || TextUtils.isEmpty(applicationCode))
		{
			String errorMessageString = "SECRET_KEY or APPLICATION_CODE is null;" + "Unable to find explicit meta-data “EAgame.molSecretKey” / “EAgame.molApplicationCode”" + " " + " have you declared this meta-data in your AndroidManifest.xml?";
			DebugLog.e(TAG, "发起molPayByPin支付请求失败, 原因 = " + errorMessageString);
			onSdkFailure(TAG, new SylatorErrorBean(-1, errorMessageString));
			return;
		}
		MOLPayment molPayment = new MOLPayment(context, secretKey, applicationCode);
		Bundle inputBundle = new Bundle();
		// The server's platform order ID becomes MOL's referenceId, tying the MOL payment to that
		// order; the goods ID goes in as customerId.
		inputBundle.putString("referenceId", respondBean.getSylatorOrderID());
		inputBundle.putString("customerId", requestBean.getGoodsId());
		inputBundle.putString("description", requestBean.getGoodsName());
		molPayment.pinPay(context, inputBundle, paymentListener);
	}
}
