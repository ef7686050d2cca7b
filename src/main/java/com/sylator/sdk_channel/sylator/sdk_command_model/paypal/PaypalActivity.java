/*
 * Runs one PayPal payment. It sets the app locale, configures the PayPal SDK from manifest
 * meta-data, starts PayPalService, and immediately launches PayPal's PaymentActivity for the
 * request passed under the "requestBean" extra. When the result comes back, it sends verification
 * data to the server and notifies the static paypalCommand, which PaypalCommand sets before
 * starting this activity. Each branch that notifies the command also nulls it, so the command is
 * not notified twice. The static environment, CLIENT_ID and config fields are rewritten on every
 * onCreate and read by onBuyPressed, which relies on config having been built first.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.DebugLog;
import com.sylator.toolutils.JSONTools;
import com.sylator.toolutils.ToolsFunctionForThisProgect;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PaypalActivity extends Activity {


    private final String TAG = getClass().getSimpleName();

    //sandbox" is for development/testing, "live" is for release.
    private static String environment = PayPalConfiguration.ENVIRONMENT_SANDBOX;
    //client_id
    private static String CLIENT_ID = null;

    /**
     * paypal 配置
     */
    private static PayPalConfiguration config;


    private SylatorPaypalRequestBean sylatorPaypalRequestBean;

    /**
     * Set by PaypalCommand before launch; cleared to null right after it receives a success or
     * failure.
     */
    public static PaypalCommand paypalCommand;

    /**
     * Maps the SDK location code, compared case-insensitively as "zh", "tw", "en", "vi" or "th",
     * to a Locale. Any other code falls back to the device default. The Locale is applied both as
     * the JVM default and to this activity's resources before any screen is shown.
     */
    private void setLocale() {
        String languageToLoad = SylatorSDK.getInstance.getSdkParams().getLocation();
        Locale locale = Locale.ENGLISH;
        if (languageToLoad.equalsIgnoreCase("zh")) {
            locale = Locale.CHINA;
        } else if (languageToLoad.equalsIgnoreCase("tw")) {
            locale = Locale.TAIWAN;
        } else if (languageToLoad.equalsIgnoreCase("en")) {
            locale = Locale.ENGLISH;
        } else if (languageToLoad.equalsIgnoreCase("vi")) {  //越南语
            locale = new Locale("vi", "VN");
        } else if (languageToLoad.equalsIgnoreCase("th")) {  //泰语
            locale = new Locale("th", "TH");
        } else {
            locale = Locale.getDefault();
        }
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        config.locale = locale;
        getResources().updateConfiguration(config, dm);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setLocale();


        //初始化Paypal客户端信息
        //判断是否调式模式
        if (SylatorSDK.getInstance.isDebugModel()) {
            // In debug mode the sandbox environment is used with the sandbox_client_id meta-data;
            // otherwise production is used with client_id. Both values are read from the manifest.
            environment = PayPalConfiguration.ENVIRONMENT_SANDBOX;
            CLIENT_ID = ToolsFunctionForThisProgect.getMetaDataString("Sylator.paypal.sandbox_client_id");
        } else {
            environment = PayPalConfiguration.ENVIRONMENT_PRODUCTION;//发布模式
            CLIENT_ID = ToolsFunctionForThisProgect.getMetaDataString("Sylator.paypal.client_id");//从AndroidManifest的meta-data读取
        }

        // A missing client id stops the flow here. Pressing OK reports code -1 to the command,
        // clears the command and finishes the activity, and the PayPal service is never started.
        if (CLIENT_ID == null) {

            new AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage("client_id is null;Unable to find explicit meta-data “Sylator.paypal.client_id”  have you declared this meta-data in your AndroidManifest.xml?")
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (paypalCommand != null) {
                                paypalCommand.onSdkFailure(TAG, new SylatorErrorBean(-1, "client_id is null"));
                                paypalCommand = null;
                            }
                            finish();
                        }

                    }).show();


        } else {

            // Kept in the static field because onBuyPressed passes the same configuration to
            // PaymentActivity.
            config = new PayPalConfiguration()
                    .environment(environment)
                    .clientId(CLIENT_ID);

            //disable credit cards
            config.acceptCreditCards(false);

            // The raw SDK location code is passed to PayPal, not the Locale chosen in setLocale.
            config.languageOrLocale(SylatorSDK.getInstance.getSdkParams().getLocation());


            //启动paypal服务,在onDestroy时停止
            Intent intent = new Intent(this, PayPalService.class);

            intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);

            // Started here and stopped in onDestroy, which runs whichever branch was taken.
            startService(intent);


            //获取充值商品信息
            sylatorPaypalRequestBean = (SylatorPaypalRequestBean) getIntent().getExtras().getSerializable("requestBean");

            //调用paypal支付界面
            onBuyPressed();
        }


    }


    /**
     * 调用paypal支付界面
     */
    public void onBuyPressed() {

        // The price string is parsed as a BigDecimal and fixed to two decimals with
        // ROUND_HALF_DOWN, so "9.995" becomes 9.99 while "9.996" becomes 10.00.
        // PAYMENT_INTENT_SALE asks PayPal to charge immediately.
        PayPalPayment payment = new PayPalPayment(new BigDecimal(sylatorPaypalRequestBean.getPrice()).setScale(2, BigDecimal.ROUND_HALF_DOWN), sylatorPaypalRequestBean.getCurrency(),
                sylatorPaypalRequestBean.getGoodsName(), PayPalPayment.PAYMENT_INTENT_SALE);


        //是否确定使用者的送货地址(默认为false)
        payment.enablePayPalShippingAddressesRetrieval(false);

        //设置自己的标识，用于支付完成后通知你的服务器更新玩家的商品信息(存取等)
        payment.custom(sylatorPaypalRequestBean.getGoodsId());


        Intent intent = new Intent(this, PaymentActivity.class);

        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);

        // Request code 0 is never checked in onActivityResult; the result code alone selects the
        // branch.
        startActivityForResult(intent, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.e(TAG, "onActivityResult:" + "requestCode + " + requestCode + ", resultCode = " + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            //支付成功后,解析返回的数据
            PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
            if (confirm != null) {
                DebugLog.e(TAG, confirm.toJSONObject().toString());
                // The confirmation JSON is parsed into a PaypalRespondBean, whose id is the PayPal
                // payment id used below.
                PaypalRespondBean paypalRespondBean = parserPaypalRespondInfo(confirm.toJSONObject().toString());

                //通知服务端验证订单
                String currency = ToolsFunctionForThisProgect.getMetaDataString("EAgame.paypal.currency");
                // The callback carries the user's uid and name, the payment id both Base64-encoded
                // and raw, the goods id, the fixed value "1", both order ids, the price as a
                // string and the currency read from manifest meta-data.
                SylatorPaymentCallBackRequestBean requestBean = new SylatorPaymentCallBackRequestBean(SylatorSDK.getInstance.getUserLoginInfo().getUid(), SylatorSDK.getInstance.getUserLoginInfo().getUname(), ToolsFunctionForThisProgect.base64encode(paypalRespondBean.getId()), paypalRespondBean.getId(),
                        sylatorPaypalRequestBean.getGoodsId(), "1",
                        sylatorPaypalRequestBean.getSylatorOrderID(), sylatorPaypalRequestBean.getPartenerOrderID(),
                        "" + sylatorPaypalRequestBean.getPrice(), currency);
                // The same payment id becomes part of the result handed back through
                // paypalCommand.
                SylatorNativePayRespondBean sylatorNativePayRespondBean = new SylatorNativePayRespondBean(sylatorPaypalRequestBean.getGoodsId(), "1",
                        sylatorPaypalRequestBean.getSylatorOrderID(), sylatorPaypalRequestBean.getPartenerOrderID(), paypalRespondBean.getId());

                // Sent without a listener, so the command's success below is reported without
                // waiting for the server's reply.
                SylatorSDK.getInstance.requestCommand(this, requestBean);
                if (paypalCommand != null) {
                    paypalCommand.onSdkSuccess(sylatorNativePayRespondBean);
                    paypalCommand = null;
                }

            }


        } else if (resultCode == Activity.RESULT_CANCELED) {   //玩家主动取消
            DebugLog.i(
                    "Paypal payment",
                    "The user canceled.");

            if (paypalCommand != null) {
                // The codes are -101 for a user cancel, -102 for an invalid payment or
                // configuration, and -1 for any other result code.
                SylatorErrorBean errorBean = new SylatorErrorBean(-101, SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
                paypalCommand.onSdkFailure(TAG, errorBean);
                paypalCommand = null;
            }

        } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {    //提交的支付参数或配置无效
            Toast.makeText(this, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.", Toast.LENGTH_SHORT).show();
            DebugLog.i(
                    "Paypal payment",
                    "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");

            if (paypalCommand != null) {
                SylatorErrorBean errorBean = new SylatorErrorBean(-102, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
                paypalCommand.onSdkFailure(TAG, errorBean);
                paypalCommand = null;
            }

        } else {
            if (paypalCommand != null) {
                SylatorErrorBean errorBean = new SylatorErrorBean(-1, "An unknown error.");
                paypalCommand.onSdkFailure(TAG, errorBean);
                paypalCommand = null;
            }
        }

        // Every branch ends here, and finishing leads to onDestroy, which stops the PayPal
        // service.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stop service when done
        stopService(new Intent(this, PayPalService.class));
        super.onDestroy();
    }

    /**
     * 解析Paypal返回的数据信息
     */
    private PaypalRespondBean parserPaypalRespondInfo(String jsonString) {
        // Every field defaults to an empty string. If parsing throws, fields read before the
        // failure keep their values and the rest stay empty, and a bean is still returned.
        String response_type = "";

        String state = "";
        String id = "";
        String create_time = "";
        String intent = "";

        String platform = "";
        String paypal_sdk_version = "";
        String product_name = "";
        String environment = "";

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            // response_type is read at the top level; state, id, create_time and intent come from
            // the nested response object, and the client fields from the nested client object. The
            // key strings are the enum constant names.
            response_type = jsonObject.optString(PaypalDatabaseFieldsConstant.respond.response_type.name());
            JSONObject respondJsonObject = JSONTools.optJSONObject(jsonObject,
                    PaypalDatabaseFieldsConstant.respond.response.name());
            state = JSONTools.optString(respondJsonObject, PaypalDatabaseFieldsConstant.response.state.name());
            id = JSONTools.optString(respondJsonObject, PaypalDatabaseFieldsConstant.response.id.name());
            create_time = JSONTools.optString(respondJsonObject,
                    PaypalDatabaseFieldsConstant.response.create_time.name());
            intent = JSONTools.optString(respondJsonObject, PaypalDatabaseFieldsConstant.response.intent.name());

            JSONObject clientJsonObject = JSONTools.optJSONObject(jsonObject,
                    PaypalDatabaseFieldsConstant.respond.client.name());
            platform = JSONTools.optString(clientJsonObject, PaypalDatabaseFieldsConstant.client.platform.name());
            paypal_sdk_version = JSONTools.optString(clientJsonObject,
                    PaypalDatabaseFieldsConstant.client.paypal_sdk_version.name());
            product_name = JSONTools.optString(clientJsonObject,
                    PaypalDatabaseFieldsConstant.client.product_name.name());
            environment = JSONTools.optString(clientJsonObject,
                    PaypalDatabaseFieldsConstant.client.environment.name());

        } catch (JSONException e) {
            // Parse errors are only printed; the caller then sees empty strings, for example an
            // empty payment id.
            e.printStackTrace();
        }

        PaypalRespondBean paypalRespondBean = new PaypalRespondBean(response_type, state, id, create_time, intent,
                platform, paypal_sdk_version, product_name, environment);
        return paypalRespondBean;
    }
}
