/*
 * Shows a recharge screen where the player picks one payment channel for an order passed in by
 * intent, then forwards that order to the chosen channel through the SDK. onCreate reads the
 * SylatorNativePayRequestBean stored under the "requestBean" extra, fills the account, goods name
 * and price labels, and hides any channel that app metadata switches off. Each button's listener
 * copies the shared order fields into a channel-specific request bean and calls
 * SylatorSDK.getInstance.requestCommand, dimming the panel while the request runs. Outcomes reach
 * the caller through the static nativePayCommand: onSdkSuccess after a completed payment, and
 * onSdkFailure when the user confirms leaving with the back key. The two MOL channels first check
 * the phone-state permission and resume through onRequestPermissionsResult once it is granted.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.sdk_command_model.googlePay.SylatorGooglePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_payByEasy2Pay.SylatorMolEasy2PayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin.SylatorMolPinRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_wallet.SylatorMolWalletRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mycard.SylatorMycardRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.SylatorPaypalRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.upayweb.SylatorUPayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.SylatorVNPTRequestBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.FastDoubleClickTest;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

import java.util.Locale;

/**
 * Implements the permission result callback so the MOL PIN and MOL wallet flows, which stop to
 * request READ_PHONE_STATE, can continue from onRequestPermissionsResult once the user answers the
 * system dialog.
 */
public class RechargeActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Holds the runtime simple class name, so it reads "RechargeActivity" here; the quit dialog
     * passes it as the source tag to onSdkFailure.
     */
    private final String TAG = getClass().getSimpleName();

    //region 变量
    public static NativePayCommand nativePayCommand;
    /**
     * Order being paid, read from the launching intent in onCreate. Every channel listener copies
     * order id, goods name, server id, goods id, price and extra parameters from it, so it must be
     * set before any button can be clicked.
     */
    private SylatorNativePayRequestBean sylatorNativePayRequestBean;

    /**
     * One button per channel. Each is looked up in onCreate, wired to its listener, and set to
     * GONE when its metadata flag turns the channel off.
     */
    private Button paypalButton;
    private Button molPinButton;
    private Button molWalletButton;
    private Button googlePlayButton;
    private Button vnptpayButton;
    private Button upayButton;
    private Button mycardButton;
    /**
     * Parent of the channel buttons. The onBegin callback of every request disables it and drops
     * its alpha to 0.5, and onEnd restores enabled state and alpha 1, giving a visible busy state
     * while a request runs.
     */
    private LinearLayout payPanelLayout;

    /**
     * Read-only labels, filled once in onCreate from the request bean's account, goods name and
     * price; nothing updates them later.
     */
    private TextView rechargeCenterAccountTextView;
    private TextView rechargecenterGoodsNameTextView;
    private TextView rechargeCenterAmountsPayableTextView;

    /**
     * Defaults of true mean a channel shows unless metadata turns it off. Because these flags are
     * static, a value loaded from metadata stays in place for later instances in the same process,
     * and onCreate only overwrites a flag whose key exists.
     */
    public static boolean isShowGooglePay = true;
    public static boolean isShowMolPay = true;
    public static boolean isShowPaypal = true;
    public static boolean isShowVNPT = true;
    public static boolean isShowUPAY = true;          //控制是否显示UPAY
    public static boolean isShowMycard = true;
    //endregion

    //region 1. 入口
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before setContentView so the inflated layout and the strings it
        // loads resolve against the chosen language.
        setLocale();             //设置语言

        // Fullscreen and no-title are both set before setContentView, because requestWindowFeature
        // throws once content has been added to the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.recharge_layout);

        payPanelLayout = (LinearLayout) findViewById(R.id.pay_panel_Layout);
        //获取请求目标
        sylatorNativePayRequestBean = (SylatorNativePayRequestBean) this.getIntent().getSerializableExtra("requestBean");

        rechargeCenterAccountTextView = (TextView) this.findViewById(R.id.recharge_center_account_textView);
        // The bean is used without a null check, so the activity must be started with a
        // "requestBean" extra of this type or onCreate fails here.
        rechargeCenterAccountTextView.setText(sylatorNativePayRequestBean.getAccount());

        rechargecenterGoodsNameTextView = (TextView) this.findViewById(R.id.recharge_center_goods_name_textView);
        rechargecenterGoodsNameTextView.setText(sylatorNativePayRequestBean.getGoodsName());

        rechargeCenterAmountsPayableTextView = (TextView) this.findViewById(R.id.recharge_center_amounts_payable_textView);
        // The price string is shown exactly as received; each channel request later receives the
        // same unchanged value through setPrice.
        rechargeCenterAmountsPayableTextView.setText(sylatorNativePayRequestBean.getPrice());

        // Each flag is replaced only when its metadata key is present. For example, with no
        // isShowVNPT key the VNPT entry keeps the default true and stays visible, while the key
        // set to false hides the button and its divider.
        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowGoogle"))
            isShowGooglePay = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowGoogle");

        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowMol"))
            isShowMolPay = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowMol");

        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowPaypal"))
            isShowPaypal = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowPaypal");

        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowVNPT"))
            isShowVNPT = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowVNPT");

        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowUPAY"))
            isShowUPAY = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowUPAY");

        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowMyCard"))
            isShowMycard = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowMyCard");

        // Listeners are attached before the visibility check, so a hidden button still carries its
        // handler; GONE also removes the button's space from the layout.
        paypalButton = (Button) this.findViewById(R.id.paypal_Button);
        paypalButton.setOnClickListener(payPalClickListener);
        if (!isShowPaypal) {
            paypalButton.setVisibility(View.GONE);
        }


        molPinButton = (Button) this.findViewById(R.id.mol_pin_Button);
        molPinButton.setOnClickListener(molPinClickListener);
        molWalletButton = (Button) this.findViewById(R.id.mol_wallet_Button);
        molWalletButton.setOnClickListener(molWalletClickListener);
        // A single flag governs both MOL buttons and the mol_line divider, so the PIN and wallet
        // entries always show or hide together.
        if (!isShowMolPay) {
            molPinButton.setVisibility(View.GONE);
            molWalletButton.setVisibility(View.GONE);
            View mol_line = this.findViewById(R.id.mol_line);
            mol_line.setVisibility(View.GONE);
        }


        // Like PayPal, the Google Play entry hides only its button; the VNPT, UPAY and MyCard
        // entries also hide a separator view.
        googlePlayButton = (Button) this.findViewById(R.id.google_play_Button);
        googlePlayButton.setOnClickListener(googleClickListener);
        if (!isShowGooglePay) {
            googlePlayButton.setVisibility(View.GONE);
        }

        // When the flag is false, the VNPT button and vnpt_line are both set to GONE so no stray
        // divider remains.
        vnptpayButton = (Button) this.findViewById(R.id.vnpt_pay_Button);
        vnptpayButton.setOnClickListener(VNPTClickListener);
        if (!isShowVNPT) {
            vnptpayButton.setVisibility(View.GONE);
            View vnpt_line = this.findViewById(R.id.vnpt_line);
            vnpt_line.setVisibility(View.GONE);

        }

        // UPAY follows the same pattern: the button and upay_line disappear together when
        // isShowUPAY is false.
        upayButton = (Button) this.findViewById(R.id.UPay_Button);
        upayButton.setOnClickListener(UPAYClickListener);
        if (!isShowUPAY) {
            upayButton.setVisibility(View.GONE);
            View upay_line = this.findViewById(R.id.upay_line);
            upay_line.setVisibility(View.GONE);
        }

        // The MyCard entry reads the metadata key ending in isShowMyCard into isShowMycard and
        // hides the button and mycard_line together.
        mycardButton = (Button) this.findViewById(R.id.Mycard_Button);
        mycardButton.setOnClickListener(MycardClickListener);
        if (!isShowMycard) {
            mycardButton.setVisibility(View.GONE);
            View mycard_line = this.findViewById(R.id.mycard_line);
            mycard_line.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the SDK's location code to a Locale, makes it the JVM default, and pushes it into this
     * activity's resource configuration. Matching ignores case, so "TW" gives Locale.TAIWAN, "vi"
     * gives vi_VN, "th" gives th_TH, and an unlisted code such as "fr" falls back to the device
     * default. The code must be non-null, since equalsIgnoreCase is called on it.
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
        } else if (languageToLoad.equalsIgnoreCase("vi")) {
            locale = new Locale("vi", "VN");
        } else if (languageToLoad.equalsIgnoreCase("th")) {
            locale = new Locale("th", "TH");
        } else {
            locale = Locale.getDefault();
        }
        // Locale.setDefault is process-wide, so formatting elsewhere in the app also follows this
        // choice, not just this screen.
        Locale.setDefault(locale);
        Resources res = this.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();

        // 应用用户选择语言
        config.locale = locale;
        // Resources fetched from this Resources object afterwards, including the layout set in
        // onCreate, resolve against the new locale.
        res.updateConfiguration(config, dm);
    }

    // 检查读取手机状态权限，未授予时请求权限或弹出提示，返回是否已授予
    private boolean askPermission(int requestcode) {
        // Missing permissions are collected into an "@"-joined string, and the trailing separator
        // is stripped before splitting. With only READ_PHONE_STATE missing, the string becomes
        // that single permission name and the array holds one entry.
        String premissionlist = null;
        // Below API 23 permissions are granted at install time, so the method returns true without
        // any runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                premissionlist = Manifest.permission.READ_PHONE_STATE + "@";
            }
            if (premissionlist != null) {
                premissionlist = premissionlist.substring(0, premissionlist
                        .length() - 1);
                String[] permisssionarray = premissionlist.split("@");
                // The rationale check is passed the joined string, which is a valid permission
                // name only while the list holds a single entry. Until the user has refused once
                // the system dialog is shown; after that only an informational dialog appears and
                // no request is made.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        premissionlist)) {
                    // The request code comes back in onRequestPermissionsResult, where it selects
                    // which MOL button to click again.
                    ActivityCompat.requestPermissions(this, permisssionarray,
                            requestcode);
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.alterDialogTitle)
                            .setMessage(
                                    R.string.framework_tips_permission_error)
                            .setPositiveButton(
                                    R.string.alterDialogConfirm, null)
                            .show();

                }
                // False tells the caller to stop. The flow resumes only through
                // onRequestPermissionsResult, which is reached after a system request but not
                // after the informational dialog.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }

    }


    //region 生命周期
    @Override
    public void onStop() {
        // These lifecycle overrides only call the base class and keep no extra state.
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    //endregion

    //region 事件回调方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is handled here; every result is passed only to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
    //endregion

    public void quit() {
        // Asks before leaving, and the cancel button just dismisses the dialog. Confirming builds
        // a failure with code -1 and the localized cancel text, reports it to nativePayCommand
        // under TAG, then finishes, so the caller gets an outcome even when no channel was tried.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.toast_quit_pay_platform_ask))
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.quite), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SylatorErrorBean sylatorError = new SylatorErrorBean(-1, getResources().getString(R.string.cancel));
                        nativePayCommand.onSdkFailure(TAG, sylatorError);
                        RechargeActivity.this.finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown; it only opens the quit dialog. Other keys
        // get the base handling and its return value.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quit();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Codes 110 and 111 are the ones the MOL PIN and MOL wallet listeners pass to
        // askPermission. The grant is checked again directly instead of reading grantResults. When
        // it is granted, clicking the matching button again re-runs its listener, where
        // askPermission now returns true; when it is denied, nothing happens and the panel stays
        // open.
        if (requestCode == 110 || requestCode == 111) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 110) {
                    molPinButton.performClick();
                } else {
                    molWalletButton.performClick();
                }
            }
        }
    }


    //endregion

    //region 事件监听器
    private View.OnClickListener payPalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that FastDoubleClickTest reports as fast double clicks are ignored, so no
            // request is built for them.
            if (!FastDoubleClickTest.isFastDoubleClick()) {
                // The PayPal request takes order id, goods name and server id in its constructor,
                // then receives goods id, currency, price and extra parameters through setters.
                SylatorPaypalRequestBean request = new SylatorPaypalRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(), sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                request.setGoodsId(sylatorNativePayRequestBean.getGoodsId());

                // Currency comes from the EAgame.paypal.currency metadata entry and is read again
                // on every click rather than cached.
                String curreny = ToolsFunctionForThisProgect.getMetaDataString("EAgame.paypal.currency");
                request.setCurrency(curreny);
                request.setPrice(sylatorNativePayRequestBean.getPrice());

                request.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                // The UI-control listener reports start and end through onBegin and onEnd, which
                // lock and unlock the panel around the request.
                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, request, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onSuccess(SylatorNativePayRespondBean result) {
                        // Success shows a completion toast, hands the result to nativePayCommand,
                        // and finishes, so one payment closes the screen.
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        nativePayCommand.onSdkSuccess(result);
                        RechargeActivity.this.finish();
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        // Failure only shows the error message. nativePayCommand is not told, and
                        // the screen stays open so the user can try again or pick another channel.
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBegin() {
                        // Disabling the panel and halving its alpha marks it busy until onEnd
                        // runs.
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        // Restores the panel to enabled and fully opaque, whether the request
                        // succeeded or failed.
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1f);
                    }
                });
            }
        }
    };

    private View.OnClickListener molPinClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!FastDoubleClickTest.isFastDoubleClick()) {
                // On API 23 and above the flow pauses for the phone-state permission; on older
                // releases the request is built straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Code 110 lets a later grant in onRequestPermissionsResult click this PIN
                    // button again.
                    if (!askPermission(110)) {
                        return;
                    }
                }
                // The MOL PIN request sets no currency, unlike the MOL wallet and Easy2Pay
                // requests; otherwise it carries the same order fields.
                SylatorMolPinRequestBean request = new SylatorMolPinRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(), sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                request.setGoodsId(sylatorNativePayRequestBean.getGoodsId());

                request.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                request.setPrice(sylatorNativePayRequestBean.getPrice());

                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, request, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onSuccess(SylatorNativePayRespondBean result) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        // Same completion path as every other channel: toast, report the result to
                        // nativePayCommand, then close the screen.
                        nativePayCommand.onSdkSuccess(result);

                        RechargeActivity.this.finish();
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1f);
                    }
                });
            }
        }
    };

    private View.OnClickListener molWalletClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!FastDoubleClickTest.isFastDoubleClick()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Code 111 lets a later grant in onRequestPermissionsResult click the wallet
                    // button again.
                    if (!askPermission(111)) {
                        return;
                    }
                }
                SylatorMolWalletRequestBean request = new SylatorMolWalletRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(), sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                request.setGoodsId(sylatorNativePayRequestBean.getGoodsId());

                // MOL wallet reads its currency from EAgame.mol.currency, the same metadata key
                // the Easy2Pay listener uses.
                String curreny = ToolsFunctionForThisProgect.getMetaDataString("EAgame.mol.currency");
                request.setCurrency(curreny);
                request.setPrice(sylatorNativePayRequestBean.getPrice());

                request.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());
                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, request, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onSuccess(SylatorNativePayRespondBean result) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        // After success the result goes to nativePayCommand before finish closes
                        // the screen.
                        nativePayCommand.onSdkSuccess(result);
                        RechargeActivity.this.finish();
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1f);
                    }
                });
            }
        }
    };

    private View.OnClickListener VNPTClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!FastDoubleClickTest.isFastDoubleClick()) {
                SylatorVNPTRequestBean request = new SylatorVNPTRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(), sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                request.setGoodsId(sylatorNativePayRequestBean.getGoodsId());

                // VNPT takes its currency from the EAgame.vnpt.currency metadata entry, read on
                // each click.
                String curreny = ToolsFunctionForThisProgect.getMetaDataString("EAgame.vnpt.currency");
                request.setCurrency(curreny);
                request.setPrice(sylatorNativePayRequestBean.getPrice());

                request.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, request, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onSuccess(SylatorNativePayRespondBean result) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        nativePayCommand.onSdkSuccess(result);
                        RechargeActivity.this.finish();
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        // A VNPT failure only shows the error text and leaves the panel open.
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1f);
                    }
                });
            }
        }
    };

    private View.OnClickListener UPAYClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!FastDoubleClickTest.isFastDoubleClick()) {

                SylatorUPayRequestBean request = new SylatorUPayRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(), sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                request.setGoodsId(sylatorNativePayRequestBean.getGoodsId());

                // UPAY uses the fixed currency "USD" instead of a metadata key, so the price from
                // the order bean is sent under USD as given.
                request.setCurrency("USD");
                request.setPrice(sylatorNativePayRequestBean.getPrice());

                request.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, request, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onSuccess(SylatorNativePayRespondBean result) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        // Same completion path as the other channels.
                        nativePayCommand.onSdkSuccess(result);
                        RechargeActivity.this.finish();
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1f);
                    }
                });
            }
        }
    };

    private View.OnClickListener MycardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!FastDoubleClickTest.isFastDoubleClick()) {

                SylatorMycardRequestBean request = new SylatorMycardRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(), sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                request.setGoodsId(sylatorNativePayRequestBean.getGoodsId());

                // MyCard also uses the fixed currency "USD"; the price is passed unchanged from
                // the order bean.
                request.setCurrency("USD");
                request.setPrice(sylatorNativePayRequestBean.getPrice());

                request.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, request, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onSuccess(SylatorNativePayRespondBean result) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        nativePayCommand.onSdkSuccess(result);
                        RechargeActivity.this.finish();
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        // MyCard failures only show the error message, keeping the screen open.
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1f);
                    }
                });
            }
        }
    };

    /**
     * Builds a MOL Easy2Pay request with the same order fields and the same MOL currency key as
     * the wallet flow, but with no phone-state permission step before it.
     */
    private View.OnClickListener molEasy2payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!FastDoubleClickTest.isFastDoubleClick()) {
                SylatorMolEasy2PayRequestBean request = new SylatorMolEasy2PayRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(), sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                request.setGoodsId(sylatorNativePayRequestBean.getGoodsId());

                // Currency comes from EAgame.mol.currency, shared with the MOL wallet flow.
                String curreny = ToolsFunctionForThisProgect.getMetaDataString("EAgame.mol.currency");
                request.setCurrency(curreny);
                request.setPrice(sylatorNativePayRequestBean.getPrice());

                request.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, request, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onSuccess(SylatorNativePayRespondBean result) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        nativePayCommand.onSdkSuccess(result);
                        RechargeActivity.this.finish();
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1f);
                    }
                });
            }
        }
    };

    private View.OnClickListener googleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!FastDoubleClickTest.isFastDoubleClick()) {

                // The Google Play request carries no currency, only the order fields, goods id,
                // extra parameters and price.
                SylatorGooglePayRequestBean request = new SylatorGooglePayRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(), sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                request.setGoodsId(sylatorNativePayRequestBean.getGoodsId());
                request.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());
                request.setPrice(sylatorNativePayRequestBean.getPrice());

                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, request, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onSuccess(SylatorNativePayRespondBean result) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        // Success is reported to nativePayCommand, then the screen closes.
                        nativePayCommand.onSdkSuccess(result);
                        RechargeActivity.this.finish();
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        // On failure the error message is shown, and the panel is re-enabled
                        // through onEnd so another channel can be chosen.
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBegin() {
                        // The same busy state as the other channels: panel disabled at half alpha
                        // until onEnd restores it.
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1f);
                    }
                });
            }
        }
    };
    //endregion

}
