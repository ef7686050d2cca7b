/*
 * Runs a MOL wallet top-up as an SDK command. It first asks the platform for an order signature
 * tagged "mol_wallet", then starts a MOL wallet payment using the returned platform order ID, and
 * reports the outcome through onSdkSuccess or onSdkFailure. The steps are chained by asynchronous
 * callbacks: the signature listener calls molPointsWalletPay, and the MOL library later calls
 * paymentListener. Credentials come from manifest meta-data, with a sandbox pair chosen when the
 * SDK is in debug mode.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mol_wallet;

import android.os.Bundle;
import android.text.TextUtils;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin.MolDatabaseFieldsConstant;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.DebugLog;
import com.sylator.toolutils.ToolsFunctionForThisProgect;
import com.mol.payment.MOLPayment;
import com.mol.payment.PaymentListener;

public class MolWelletCommand extends SDKCommand<SylatorMolWalletRequestBean, SylatorNativePayRespondBean>
{
	private final String TAG = getClass().getSimpleName();
	/**
	 * Shared by every walletPay call this command makes. Only action 1 is handled; any other
	 * action is logged and produces no success or failure report.
	 */
	private PaymentListener paymentListener = new PaymentListener()
	{
		@Override
		public void onBack(int action, Bundle outputBundle)
		{
			DebugLog.i(TAG, "molPointsWalletPay PaymentListener onBack : action = " + action + ", outputBundle = " + outputBundle.toString());
			switch (action)
			{
				// 钱包支付的回调
				case 1:
				{
					// The result code is read under the key given by the enum constant's name().
					if ("A10000".equals(outputBundle.getString(MolDatabaseFieldsConstant.respond.result.name())))
					{
						// 玩家支付成功后，需要发送订单号
						DebugLog.i(TAG, "MOLConst.Action_WalletPay : A10000 支付成功.");
						sendConfirmToServer(outputBundle);
					}else if ("A10002".equals(outputBundle.getString(MolDatabaseFieldsConstant.respond.result.name())))
					{
						// 牵扯到用户手动取消支付订单
						DebugLog.i(TAG, "MOLConst.Action_WalletPay : A10002 用户取消了支付");
						// -101 is the same code the MyCard dialog uses on a back-key cancel, so
						// callers can treat both cancels alike.
						SylatorErrorBean errorBean = new SylatorErrorBean(-101, SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
						onSdkFailure(TAG, errorBean);
					}else
					{
						DebugLog.i(TAG, "MOLConst.Action_WalletPay : " + outputBundle.getString(MolDatabaseFieldsConstant.respond.result.name()));
						// Any other result code maps to -102, with the library's resultInfo text
						// as the message; Bundle.getString returns null if that key is absent.
						SylatorErrorBean errorBean = new SylatorErrorBean(-102, outputBundle.getString(MolDatabaseFieldsConstant.respond.resultInfo.name()));
						onSdkFailure(TAG, errorBean);
					}
					break;
				}
			}
		}
	};

	@Override
	protected void execute()
	{
		DebugLog.i(TAG, "<----------------          开始执行 \"mol_wallet充值操作\" 指令         --------------->");

		// The signature request takes the partner order, goods and server from the caller's
		// request bean; the extra parameters are copied separately.
		SylatorGetOrderSignatureRequestBean sylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean("mol_wallet", requestBean.getPartenerOrderID(),
				requestBean.getGoodsId(), requestBean.getGoodsName(),
				requestBean.getServerID());
		sylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());
		// Asynchronous: execute returns at once, and a server error is passed on to the caller
		// unchanged.
		SylatorSDK.getInstance.requestCommand(context, sylatorGetOrderSignatureRequestBean, new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>()
		{
			@Override
			public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean)
			{
				DebugLog.i(TAG, "获取平台订单ID成功, " + respondBean.toString());
				molPointsWalletPay(respondBean);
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
	 * 使用mol-wallet进行充值
	 *
	 * @param respondBean 获取平台订单ID返回的参数
	 */
	private void molPointsWalletPay(SylatorGetOrderSignatureRespondBean respondBean)
	{
		// One flag drives both the credential choice and MOLPayment.setTestMode, so sandbox keys
		// are only ever paired with test mode.
		boolean testMode = SylatorSDK.getInstance.isDebugModel();
		String secretKey = ToolsFunctionForThisProgect.getMetaDataString("EAgame.molSecretKey");
		String applicationCode = ToolsFunctionForThisProgect.getMetaDataString("EAgame.molApplicationCode");
		if (testMode)
		{
			secretKey = ToolsFunctionForThisProgect.getMetaDataString("EAgame.molSecretKey_sandbox");
			applicationCode = ToolsFunctionForThisProgect.getMetaDataString("EAgame.molApplicationCode_sandbox");
		}

		MOLPayment.setTestMode(testMode);
		// Each branch that does not return assigns this, so the failure report at the end always
		// has a message (possibly null from an exception).
		String errorMessageString;
		// The secret key is checked first, so when both values are missing only the secret-key
		// message is reported.
		if (TextUtils.isEmpty(secretKey))
		{
			errorMessageString = "SECRET_KEY is null;" + "Unable to find explicit meta-data “EAgame.molSecretKey”" + " " + " have you declared this meta-data in your AndroidManifest.xml?";
		}else if (TextUtils.isEmpty(applicationCode))
		{
			errorMessageString = "APPLICATION_CODE is null;" + "Unable to find explicit meta-data “EAgame.molApplicationCode”" + " " + " have you declared this meta-data in your AndroidManifest.xml?";
		}else
		{
			MOLPayment molPayment = new MOLPayment(context, secretKey, applicationCode);
			Bundle inputBundle = new Bundle();
			// The platform order ID is sent as the reference, which ties the wallet payment back
			// to the order the server created.
			inputBundle.putString("referenceId", respondBean.getSylatorOrderID());
			inputBundle.putString("currencyCode", requestBean.getCurrency());
			inputBundle.putString("customerId", requestBean.getGoodsId());
			inputBundle.putString("description", requestBean.getGoodsName());
			try
			{
				// Price is a decimal string in major units, converted to minor units: "12.99"
				// parses to about 12.99f, times 100 gives 1298.9999, and Math.round yields 1299. A
				// null or non-numeric price throws, is caught below, and becomes the failure
				// message.
				float floatPrice = Float.parseFloat(requestBean.getPrice());
				inputBundle.putLong("amount", Math.round(floatPrice * 100));
				molPayment.walletPay(context, inputBundle, paymentListener);
				// Returning here skips the failure report; from now on the outcome arrives only
				// through paymentListener.
				return;
			}catch (Exception e)
			{
				DebugLog.e(TAG, e.getMessage());
				errorMessageString = e.getMessage();
			}
		}
		DebugLog.e(TAG, "发起molPayByPin支付请求失败, 原因 = " + errorMessageString);
		onSdkFailure(TAG, new SylatorErrorBean(-1, errorMessageString));
	}

	/**
	 * Builds the caller's result from the request's goods and partner order plus the reference IDs
	 * from the MOL callback bundle.
	 */
	private void sendConfirmToServer(Bundle outputBundle)
	{
		String currency = ToolsFunctionForThisProgect.getMetaDataString("EAgame.mol.currency");
		new SylatorPaymentCallBackRequestBean(SylatorSDK.getInstance.getUserLoginInfo().getUid(), SylatorSDK.getInstance.getUserLoginInfo().getUname(),
				ToolsFunctionForThisProgect.base64encode(outputBundle.getString(MolDatabaseFieldsConstant.respond.referenceId.name())),
				outputBundle.getString(MolDatabaseFieldsConstant.respond.referenceId.name()), requestBean.getGoodsId(), "1",
				outputBundle.getString("referenceId"), requestBean.getPartenerOrderID(), (requestBean.getPrice() + ""), currency);
		// 直接通知游戏侧支付完成了,无需再向服务器确认.
		SylatorNativePayRespondBean sylatorNativePayRespondBean = new SylatorNativePayRespondBean(requestBean.getGoodsId(), "1",
				outputBundle.getString("referenceId"), requestBean.getPartenerOrderID(), outputBundle.getString(MolDatabaseFieldsConstant.respond.referenceId.name()));
		onSdkSuccess(sylatorNativePayRespondBean);
	}
}
