/*
 * Collects a prepaid card (serial, optional PIN and carrier) for a pay command whose platform
 * order already exists, and charges it with a request bean the subclass builds. On a successful
 * charge it builds a SylatorNativePayRespondBean from the pay request and the transaction number
 * the subclass extracts, ends the pay command with onSdkSuccess and closes. A failed charge only
 * shows a toast and leaves the dialog open for another try. Back ends the command with a
 * user-cancel error. Each subclass supplies the request bean and the transaction-number extraction
 * for its card network.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.FastDoubleClickTest;

/**
 * 充值卡输入框 (VNPT / UPay 共用) : 卡序列号, 卡密码 (withPin 时显示), 运营商, 充值按钮.
 * 充值成功后结束充值指令, 交易凭证为充值卡的交易号; 返回键结束充值指令 (用户取消).
 *
 * @param <V> 充值卡网络请求的返回类型
 */
public abstract class CardChargeDialog<V> extends Dialog {

    private final String TAG = getClass().getSimpleName();
    private final Context context;
    private final SDKCommand<?, SylatorNativePayRespondBean> command;
    private final SylatorPayRequestBean payRequestBean;   //已获取平台订单号的充值请求
    private final boolean withPin;

    public CardChargeDialog(Context context, SDKCommand<?, SylatorNativePayRespondBean> command, SylatorPayRequestBean payRequestBean, boolean withPin) {
        super(context);
        // A touch outside would close the dialog without ending the command, so it is turned off;
        // back is handled in onKeyDown instead.
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.command = command;
        this.payRequestBean = payRequestBean;
        this.withPin = withPin;
    }

    /**
     * 充值卡的网络请求
     */
    protected abstract Object newChargeRequestBean(String seri, String pin, String telco);

    /**
     * 充值卡网络请求返回的交易号
     */
    protected abstract String getTransid(V chargeRespondBean);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.card_charge_dialog);
        // Without a PIN the field is only hidden; it is still read on submit and gives an empty
        // string to newChargeRequestBean.
        if (!withPin) {
            findViewById(R.id.card_charge_pin).setVisibility(View.GONE);
        }
        findViewById(R.id.card_charge_button).setOnClickListener(chargeClickListener);
    }

    private View.OnClickListener chargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Quick repeated taps are dropped so one card is not submitted twice;
            // FastDoubleClickTest decides what counts as quick.
            if (!FastDoubleClickTest.isFastDoubleClick()) {
                String seri = ((EditText) findViewById(R.id.card_charge_serial)).getText().toString();
                String pin = ((EditText) findViewById(R.id.card_charge_pin)).getText().toString();
                // getSelectedItem returns null on an empty spinner, so the carrier list must hold
                // at least one entry.
                String telco = ((Spinner) findViewById(R.id.card_charge_telco)).getSelectedItem().toString();
                SylatorSDK.getInstance.requestCommand(context, newChargeRequestBean(seri, pin, telco), new IRespondBeanAsyncResponseListenerWithUIControl<V>() {
                    @Override
                    public void onSuccess(V respondBean) {
                        // Example: goods "g1", platform order "S1", partner order "P1" and transid
                        // "T9" give SylatorNativePayRespondBean("g1", "1", "S1", "P1", "T9"), with
                        // the receipt also set to "T9".
                        String transid = getTransid(respondBean);
                        SylatorNativePayRespondBean result = new SylatorNativePayRespondBean(payRequestBean.getGoodsId(), "1",
                                payRequestBean.getSylatorOrderID(), payRequestBean.getPartenerOrderID(), transid);
                        result.setTransactionReceipt(transid);
                        // The command is ended before the dialog closes. On failure the dialog
                        // stays open and the command stays pending until a later success or back.
                        command.onSdkSuccess(result);
                        dismiss();
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBegin() {
                        // onBegin and onEnd bracket the request with the game progress dialog, so
                        // the user sees the charge in progress.
                        SylatorSDK.getInstance.showGameProgressDialog(context);
                    }

                    @Override
                    public void onEnd() {
                        SylatorSDK.getInstance.dismissGameProgressDialog();
                    }
                });
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means holding back ends the command only once. The cancel uses -101
        // with the user-cancel message, as the MOL PIN cancel does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            command.onSdkFailure(TAG, new SylatorErrorBean(-101, SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage()));
            dismiss();
            // Returning true keeps the default back handling from also cancelling the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
