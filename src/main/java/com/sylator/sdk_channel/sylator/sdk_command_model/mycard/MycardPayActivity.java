/*
 * Collects a MyCard serial, PIN and telco in a dialog and charges them against the platform order
 * from MycardCommand. Each charge goes through SylatorSDK.requestCommand with a progress dialog
 * shown around it. A failed charge only shows a message and leaves the dialog open for another
 * try. A successful charge reports a native-pay result to the waiting command and closes the
 * dialog, while the back key reports a user cancel. The static command is cleared after either
 * report.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mycard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.SylatorMyCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.SylatorMyCardChargeRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.FastDoubleClickTest;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

public class MycardPayActivity extends Dialog
{
	private final String TAG = getClass().getSimpleName();
	/**
	 * Set by MycardCommand.payByPin before the dialog is shown, and set back to null once a result
	 * or cancel has been reported.
	 */
	public static MycardCommand command;
	public static SylatorGetOrderSignatureRespondBean respondBean;
	private Button payButton;
	private Context context;
	private SylatorMycardRequestBean requestBean;
	private View.OnClickListener chargeClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Taps that FastDoubleClickTest reports as a fast double click are ignored, so a quick
			// second tap does not send a second charge.
			if (!FastDoubleClickTest.isFastDoubleClick())
			{
				final String productId = SylatorSDK.getInstance.getSdkParams().getProductId();
				final String uid = SylatorSDK.getInstance.getUserLoginInfo().getUid();
				final String token = SylatorSDK.getInstance.getUserLoginInfo().getToken();
				EditText seriText = (EditText) findViewById(R.id.mycard_serial_no);
				final String seri = seriText.getText().toString();
				EditText pinText = (EditText) findViewById(R.id.mycard_pin_code);
				final String pin = pinText.getText().toString();
				Spinner telcoText = (Spinner) findViewById(R.id.mycard_telco_code);
				// The fields are sent as entered, with no local check; empty values go to the
				// server, and its error comes back through onFailure.
				final String telco = telcoText.getSelectedItem().toString();
				// The order ID from the signature step binds this card charge to the platform
				// order created for the purchase.
				SylatorMyCardChargeRequestBean requestBean = new SylatorMyCardChargeRequestBean(productId, uid, token, seri, pin, telco, respondBean.getSylatorOrderID());
				SylatorSDK.getInstance.requestCommand(context, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorMyCardChargeRespondBean>()
				{
					@Override
					public void onSuccess(SylatorMyCardChargeRespondBean respondBean)
					{
						Toast.makeText(context, SylatorSDK.getInstance.getApplication().getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
						sendConfirmToServer(respondBean.getTransid(), respondBean.getAmount());
					}

					@Override
					public void onFailure(SylatorErrorBean errorBean)
					{
						// Codes above 90000 get a modal alert and all others a short toast; in
						// both cases the dialog stays open and the command is not reported, so the
						// user can retry.
						if (errorBean.getCode() > 90000)
						{
							new AlertDialog.Builder(context)
									.setTitle(R.string.alterDialogTitle)
									.setMessage(errorBean.getMsg())
									.setPositiveButton(R.string.alterDialogConfirm, null)
									.show();
						}else
						{
							Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onBegin()
					{
						// onBegin and onEnd bracket the request, so the progress dialog is
						// dismissed after both success and failure.
						SylatorSDK.getInstance.showGameProgressDialog(context);
					}

					@Override
					public void onEnd()
					{
						SylatorSDK.getInstance.dismissGameProgressDialog();
					}
				});
			}
		}
	};

	public MycardPayActivity(Context context, SylatorMycardRequestBean requestBean)
	{
		super(context);
		// Outside touches cannot close the dialog, leaving the back key or a successful charge as
		// the only ways to end the command.
		setCanceledOnTouchOutside(false);
		this.context = context;
		this.requestBean = requestBean;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.mycard_input_dialog);
		Spinner telcoText = (Spinner) findViewById(R.id.mycard_telco_code);
		// Preselects the seventh entry of the layout's telco list.
		telcoText.setSelection(6);
		payButton = (Button) findViewById(R.id.mycard_pin_charge);
		payButton.setOnClickListener(chargeClickListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Checking for a zero repeat count means a held back key reports the cancel only once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			SylatorErrorBean errorBean = new SylatorErrorBean(-101, SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
			command.onSdkFailure(TAG, errorBean);
			command = null;
			dismiss();
		}
		return false;
	}

	private void sendConfirmToServer(String transId, String amount)
	{
		String currency = ToolsFunctionForThisProgect.getMetaDataString("EAgame.vnpt.currency");
		SylatorPaymentCallBackRequestBean requestBean = new SylatorPaymentCallBackRequestBean(SylatorSDK.getInstance.getUserLoginInfo().getUid(),
				SylatorSDK.getInstance.getUserLoginInfo().getUname(), transId, transId,
				this.requestBean.getGoodsId(), "1",
				respondBean.getSylatorOrderID(), this.requestBean.getPartenerOrderID(),
				amount, currency);
		// The platform and partner order IDs are read back from the callback bean just built; the
		// transaction ID serves as both the transaction and the receipt.
		SylatorNativePayRespondBean sylatorNativePayRespondBean = new SylatorNativePayRespondBean(this.requestBean.getGoodsId(),
				"1", requestBean.getPlatformOrderID(), requestBean.getPartnerOrderID(), transId);
		sylatorNativePayRespondBean.setTransactionReceipt(transId);
		// The null check and reset ensure the command receives at most one result from this
		// dialog.
		if (command != null)
		{
			command.onSdkSuccess(sylatorNativePayRespondBean);
			command = null;
		}
		dismiss();

	}
}
