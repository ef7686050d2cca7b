/*
 * Serves as the single entry point of an Android game SDK. initSDK reads the app's manifest
 * meta-data into SylatorSdkParams, starts background work and reports the result on the main
 * thread; requestCommand then maps request beans to command classes and runs them on a thread
 * pool. Referral data from the launching Intent is parsed into refCode and handed to a
 * GameAppLink, either at once or when setGameLink is called later. Tracking helpers send init,
 * level and payment events to AppsFlyer and to a delayed GetPaymentTask, and share helpers open
 * Facebook link dialogs. Most methods read sdkParams, application or isInitialized, so initSDK
 * must succeed before they are used.
 */
package com.sylator.platform_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.sylator.R;
import com.sylator.global_data_cache.GlobalDataCacheForNeedSaveToDisk;
import com.sylator.sdk_channel.sylator.SylatorSdkParams;
import com.sylator.sdk_channel.sylator.EngineHelperForSylator;
import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.sdk_channel.sylator.network_interface_model.RoleLevelChanged.SylatorRoleChangedRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.GetPayment.GetPaymentTask;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.RechargeActivity;
import com.sylator.sdk_log_collection.SdkLogCollectionSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.simple_network_engine.net_layer.INetRequestHandle;
import com.sylator.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.sylator.toolutils.DebugLog;
import com.sylator.toolutils.ToolsFunctionForThisProgect;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * An enum with one constant, so the JVM creates exactly one instance per class loader; all state
 * below is shared by every caller through getInstance.
 */
public enum SylatorSDK {

    getInstance;
    /**
     * Shown in the debug-mode toast raised during initSDK.
     */
    public static String sdkversion = "225";
    /**
     * Manifest meta-data keys; initSDK aborts with a failure callback if IS_DEBUG_MODEL or
     * IS_SHOW_RECHARGECENTER is absent.
     */
    private final String IS_DEBUG_MODEL = "Sylator.isDebugModel";
    private final String IS_SHOW_DEBUG_LOG = "Sylator.isShowDebugLog";
    private final String IS_SHOW_RECHARGECENTER = "Sylator.isShowReChargeCenter";
    private final String TAG = this.getClass().getSimpleName();
    private boolean isDebugModel;
    private String version = "1.0";
    private SylatorSdkParams sdkParams;
    private SylatorLoginRespondBean userLoginInfo;
    private Application application;
    private String upayAppId = null;

    /**
     * Holds the referral as "tag@rel" after a matching deep link, or null when the last parsed
     * Intent carried none.
     */
    private String refCode = null;
    private GameAppLink link = null;
    /**
     * Set when a matching deep link arrived while no GameAppLink was registered, so setGameLink
     * can deliver the referral once afterwards.
     */
    private boolean refCodeTigger = false;
    private ToolsFunctionForThisProgect.EaGameProgressDialog eaGameProgressDialog;
    /**
     * 接口回调 在主线程执行回调函数
     * 原理： 创建Handler指定在主线程的Handler.将UI控制权限从子线程转移到主线程
     */
    private Handler handlerInMainLooper = new Handler(Looper.getMainLooper());

    /**
     * Becomes true only at the end of a successful initSDK; requestCommand refuses to run commands
     * while it is false.
     */
    private boolean isInitialized = false;
    private transient boolean upayIsInitialized = false;
    /**
     * Written by the background advertising-ID thread started in initSDK, so it stays null until
     * that lookup finishes or if it fails.
     */
    private String advId = null;
    /**
     * A cached pool starts new threads when every existing one is busy, so concurrent commands
     * never wait for each other.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    /** Runs each payment's GetPaymentTask once the payment callback has had time to reach the server. */
    private final Timer paymentTimer = new Timer(true);
    /**
     * 3000 ms gap between tracePayment and the GetPaymentTask run.
     */
    private static final long PAYMENT_TRACE_DELAY_MILLIS = 3000;
    /**
     * Built lazily by getDeviceId and then reused for the life of the process.
     */
    private String deviceId= null;

    private boolean isShowRechargeCenter;

    public String getVersion() {
        return version;
    }

    public boolean isDebugModel() {
        return isDebugModel;
    }

    /**
     * Unchecked cast: the caller picks the subtype, and a wrong choice fails with
     * ClassCastException where the result is assigned, not here.
     */
    public <T extends SylatorSdkParams> T getSdkParams() {
        return (T) sdkParams;
    }

    public SylatorLoginRespondBean getUserLoginInfo() {
        return userLoginInfo;
    }

    /**
     * Keeps the login in memory and on disk; initSDK reloads the disk copy, so a login survives an
     * app restart.
     */
    public void setUserLoginInfo(SylatorLoginRespondBean userLoginInfo) {
        this.userLoginInfo = userLoginInfo;
        //保存登陆信息
        GlobalDataCacheForNeedSaveToDisk.setUserLoginInfo(userLoginInfo);
    }

    public String getRefCode() {
        return refCode;
    }

    public Application getApplication() {
        // Java assertions run only when enabled, so with assertions off this can return null
        // before initSDK has stored the application.
        assert (application != null) : "getApplication() 返回null, application还未初始化完成.";
        return application;
    }

    public void setApplication(Application application) {
        assert (this.application == null) : "不能重复调用setApplication()方法";
        this.application = application;
    }

    /**
     * @param link 接收GameLink回调
     */
    public void setGameLink(GameAppLink link) {
        // A pending referral is delivered here: for refCode "abc@42" the callback receives "abc"
        // and "42". The flag is cleared before the length check, so a referral whose tag or rel
        // contains "@" (split gives more than two parts) is dropped, not kept for later.
        this.link = link;
        if (refCodeTigger && refCode != null) {
            refCodeTigger = false;
            String[] d = refCode.split("@");
            if (d.length == 2) {
                link.callback(d[0], d[1]);
            }
        }
    }

    /**
     * On a repeat call only the deep link and locale are refreshed; because isInitialized is
     * already true, control falls through to the success report and returns true. A first call
     * returns false and posts onFailure when validation or meta-data reading fails.
     */
    public synchronized boolean initSDK(final Application application, Activity mainActivity, final IRespondBeanAsyncResponseListener<String> initResultListener) {
        String errorMessage = null;
        // Cleared on every call, so the game must register its GameAppLink again after initSDK; a
        // referral parsed below then waits in refCodeTigger.
        link = null;
        if (isInitialized) {
            errorMessage = application.getResources().getString(R.string.toast_cannot_repeat_calling_initSDK_method);
            setFacebookLink(mainActivity,mainActivity.getIntent());
            setLocale();
        } else {
            if (!(application instanceof Application)) {
                errorMessage = application.getResources().getString(R.string.toast_parameters_activity_type_is_incorrect);
            } else if (initResultListener == null) {
                errorMessage = application.getResources().getString(R.string.toast_key_parameters_missing) + "initResultListener";
            } else {
                this.application = application;
                try {
                    // GET_META_DATA is needed for the metaData bundle to be filled; an empty or
                    // missing bundle aborts initialization.
                    ApplicationInfo applicationInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo == null || applicationInfo.metaData == null || applicationInfo.metaData.isEmpty()) {
                        throw new Exception(application.getResources().getString(R.string.toast_sdk_parameters_init_failed));
                    }
                    if (!applicationInfo.metaData.containsKey(IS_DEBUG_MODEL)) {
                        throw new Exception(application.getResources().getString(R.string.toast_sdk_key_parameters_missing) + IS_DEBUG_MODEL);
                    }
                    isDebugModel = applicationInfo.metaData.getBoolean(IS_DEBUG_MODEL);

                    if(!applicationInfo.metaData.containsKey(IS_SHOW_RECHARGECENTER)){
                        throw new Exception(application.getResources().getString(R.string.toast_sdk_key_parameters_missing) + IS_SHOW_RECHARGECENTER);
                    }
                    isShowRechargeCenter = applicationInfo.metaData.getBoolean(IS_SHOW_RECHARGECENTER);


                    //在子线程中获取advID
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                // application was already stored above, so getApplication()
                                // returns it here.
                                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplication().getApplicationContext());
                                advId = adInfo.getId();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    t.start();

                    // Checked through the project helper rather than applicationInfo; a missing
                    // key aborts initialization like the keys above.
                    if (!ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowUPAY")) {
                        throw new Exception(application.getResources().getString(R.string.toast_sdk_key_parameters_missing) + "Sylator.payChannel.isShowUPAY");
                    }

                    ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowUPAY");


                    // sdkParams must be set before setFacebookLink, traceInit and setLocale, which
                    // all read it.
                    sdkParams = new SylatorSdkParams(applicationInfo.metaData);
                    // Must precede setFacebookLink, which does nothing unless FacebookSdk reports
                    // itself initialized.
                    FacebookSdk.sdkInitialize(application.getApplicationContext());
                    setFacebookLink(mainActivity,mainActivity.getIntent());
                    DebugLog.i(TAG, sdkParams.toString());
                    URLConfigForSylator.setMainUrlString();
                    this.traceInit();
                    if (this.isDebugModel()) {
                        Toast.makeText(this.getApplication(), "目前SDK处于Debug模式，请发布正式包时关闭："+sdkversion + "\n\rHashKey:"+ ToolsFunctionForThisProgect.getHash(application.getApplicationContext(),this.getApplication().getApplicationInfo().packageName),Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    errorMessage = e.getLocalizedMessage();
                    if (!isInitialized) {
                        final SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_Init_Error.getCode(), errorMessage);
                        if (initResultListener != null) {
                            handlerInMainLooper.post(new Runnable() {
                                @Override
                                public void run() {
                                    initResultListener.onFailure(errorBean);
                                }
                            });
                        }
                        return false;
                    }
                }
                // Restores the login saved by setUserLoginInfo in an earlier session.
                userLoginInfo = GlobalDataCacheForNeedSaveToDisk.getUserLoginInfo();

                //设置语言
                setLocale();

                isInitialized = true;


                // Created only on the first successful init; the task runs at once and then every
                // 1000*60*5 = 300000 ms, on a non-daemon timer thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        //处理本地数字文件的充值队列
                        GlobalDataCacheForNeedSaveToDisk.processPaymentFromDeviceFileSystem();
                    }
                }, 0, 1000 * 60 * 5);
            }
        }

        if (!isInitialized) {
            final SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_Init_Error.getCode(), errorMessage);
            if (initResultListener != null) {
                handlerInMainLooper.post(new Runnable() {
                    @Override
                    public void run() {
                        initResultListener.onFailure(errorBean);
                    }
                });
            }
            return false;
        } else {
            // Callbacks are posted to the main looper so the game can update its UI from them.
            handlerInMainLooper.post(new Runnable() {
                @Override
                public void run() {
                    initResultListener.onSuccess(application.getResources().getString(R.string.toast_sdk_init_success));
                }
            });
        }
        return true;
    }

    private void setFacebookLink(Activity mainActivity,Intent intent) {
        if (FacebookSdk.isInitialized()) {
            String myScheme = "ea" + this.getSdkParams().getProductId().substring(0, 7);
            Uri targetUrl = intent.getData();
            refCode = null;
            if (targetUrl != null) {
                String scheme = targetUrl.getScheme();
                String tag = targetUrl.getQueryParameter("tag");
                String rel = targetUrl.getQueryParameter("rel");
                if (scheme.equals(myScheme)) {
                    if (tag != null && rel != null) {
                        refCode = tag + "@" + rel;
                    }

                    if (link != null && refCode != null) {
                        DebugLog.i(TAG, "GameLink Call --> " + refCode);
                        refCodeTigger = false;
                        link.callback(tag, rel);
                    } else {
                        refCodeTigger = true;
                    }
                }
            }
        }
    }

    /**
     * Null until the background advertising-ID lookup started by initSDK has finished.
     */
    public String getAdvId() {
        return advId;
    }

    /**
     * SDK初始化时调用
     */
    public void traceInit() {
        // An AppsFlyer id of "0" turns off AppsFlyer use here, in getDeviceId and in
        // traceRoleLevelChanged.
        if (!sdkParams.getAppsFlyerId().equals("0")) {
            //归因跟踪
            AppsFlyerLib.setAppsFlyerKey(sdkParams.getAppsFlyerId());
            AppsFlyerLib.sendTracking(this.getApplication().getApplicationContext());
        }
    }

    /**
     * Facebook分享
     *
     * @param activity
     * @param title    分享标题
     * @param desc     分享描述
     * @param URL      链接
     * @param imageurl 分享的图片路径
     */
    public void FacebookShareLink(Activity activity, String title, String desc, String URL, String imageurl) {
        /**
         * 开始分享
         */
        ShareDialog shareDialog = new ShareDialog(activity);
        // The dialog is shown only when ShareDialog reports it can show link content; otherwise
        // the call does nothing.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(URL))
                    .setContentTitle(title)
                    .setContentDescription(desc);
            // The image is optional; a null imageurl leaves the builder's image unset.
            if (imageurl != null) {
                builder.setImageUrl(Uri.parse(imageurl));
            }
            ShareLinkContent linkContent = builder.build();

            shareDialog.show(linkContent);
        }
    }

    public void FacebookShareLinkWithTag(Activity activity, String title, String desc, String imageurl, String tag, String id) {
        ShareDialog shareDialog = new ShareDialog(activity);
        if (ShareDialog.canShow(ShareLinkContent.class)) {

            // The link is appLink/first seven product-id characters/tag/id, for example tag
            // "invite", id null and uid "u1" give appLink + "/1002345/invite/u1". With a null id a
            // user must be logged in, since the uid is read from userLoginInfo.
            String URL = URLConfigForSylator.appLink + "/" + this.getSdkParams().getProductId().substring(0, 7) + "/" + tag + "/" + (id == null ? this.getUserLoginInfo().getUid() : id);
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(URL))
                    .setContentTitle(title)

                    .setContentDescription(desc);
            if (imageurl != null) {
                builder.setImageUrl(Uri.parse(imageurl));
            }
            ShareLinkContent linkContent = builder.build();
            shareDialog.show(linkContent);
        }
    }

    /**
     * 获得设备识别号
     *
     * @return 设备识别号
     */
    public String getDeviceId() {
        // Built once and cached, as "A$U$" plus the AppsFlyer UID when AppsFlyer is on, or "A$D$"
        // plus the OpenUDID otherwise, followed by "$" and advId. If advId is still null on the
        // first call, string concatenation writes "null" and that value stays cached.
        if (deviceId == null) {
            String id = "A$";
            //判断一下是否存在appflyerid
            if (!sdkParams.getAppsFlyerId().equals("0")) {
                id += "U$" + AppsFlyerLib.getAppsFlyerUID(this.getApplication().getApplicationContext()) + "$" + advId;
            } else {
                id += "D$" + ToolsFunctionForThisProgect.getOpenUDID() + "$" + advId;
            }

            deviceId = id;
        }
        return deviceId;
    }

    public void tracePayment(SylatorNativePayRespondBean nativePayRespondBean) {
        // paymentTimer is a daemon Timer with one thread, so queued GetPaymentTasks run one after
        // another and never keep the process alive.
        paymentTimer.schedule(new GetPaymentTask(nativePayRespondBean), PAYMENT_TRACE_DELAY_MILLIS);
    }

    /**
     * 提交角色升级数据
     *
     * @param level 当前等级
     */
    public void traceRoleLevelChanged(String seid, String roleid, int level) {
        // Sends the level change through requestCommand without a listener, so a failed request is
        // only logged. The AppsFlyer event is then chosen from getRoleLevel(), keyed by the level
        // as text: a level absent from that map sends no event, id "0" sends "Character", and,
        // say, id "3" sends "Levelup3".
        DebugLog.i(TAG, "开始执行traceRoleLevelChanged --> " + seid + ":" + roleid + ":" + level);

        SylatorRoleChangedRequestBean roleChangedRequestBean = new SylatorRoleChangedRequestBean(seid, roleid, level);
        this.requestCommand(getApplication().getApplicationContext(), roleChangedRequestBean);

        if (!sdkParams.getAppsFlyerId().equals("0")) {
            //提交等级信息
            String eventId = (String) this.getSdkParams().getRoleLevel().get(String.valueOf(level));
            if (eventId != null) {
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("af_level", level);

                // Sets the customer id before the event so AppsFlyer attributes it to the
                // logged-in user.
                if (userLoginInfo != null) {
                    AppsFlyerLib.setCustomerUserId(userLoginInfo.getUid());
                }
                String eventName;
                if (eventId.equalsIgnoreCase("0")) {
                    eventName = "Character";
                } else {
                    eventName = "Levelup" + eventId;
                }
                DebugLog.i(TAG, "EventName --> " + eventName);

                AppsFlyerLib.trackEvent(getApplication().getApplicationContext(), eventName, eventValue);
            }
        }
    }

    public boolean isShowRechargeCenter(){
        return isShowRechargeCenter;
    }

    /**
     * Maps the configured code to a Locale, e.g. "tw" gives Locale.TAIWAN; an unknown code keeps
     * the current default. Locale.setDefault changes the whole process, and updateConfiguration
     * makes later resource lookups on the application use the chosen language.
     */
    private void setLocale() {
        String languageToLoad         = this.sdkParams.getLocation(); // your language
        Locale          locale                 = Locale.ENGLISH;
        if(languageToLoad.equalsIgnoreCase("zh")){
            locale                 = Locale.CHINA;
        }else if(languageToLoad.equalsIgnoreCase("tw")){
            locale                 = Locale.TAIWAN;
        }else if(languageToLoad.equalsIgnoreCase("en")){
            locale                 = Locale.ENGLISH;
        }else if(languageToLoad.equalsIgnoreCase("vi")){
            locale                 = new Locale("vi", "VN");
        }else if(languageToLoad.equalsIgnoreCase("th")){
            locale                 = new Locale("th", "TH");
        }else{
            locale                 = Locale.getDefault();
        }



        Locale.setDefault(locale);
        Resources resources = this.application.getResources();
        Configuration config = resources.getConfiguration();

        DisplayMetrics dm                  = resources.getDisplayMetrics();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    /**
     * Fire-and-forget form: outcomes reach no caller, and failures are only printed and logged.
     */
    public <K> INetRequestHandle requestCommand(Context context, K requestBean) {
        return requestCommand(context, requestBean, null);
    }

    /**
     * Finds the command class by the request bean's class name in sdkCommadMapping and
     * instantiates it through newInstance, which needs a public no-argument constructor. On any
     * failure it returns a NetRequestHandleNilObject and calls onFailure and then onEnd
     * synchronously on the caller's thread.
     */
    public <K, V> INetRequestHandle requestCommand(Context context, K requestBean, IRespondBeanAsyncResponseListener<V> respondBeanAsyncResponseListener) {
        DebugLog.i(TAG, "开始执行Command --> ");
        INetRequestHandle netRequestHandle = new NetRequestHandleNilObject();
        try {
            if (!isInitialized) {
                throw new IllegalStateException(application.getResources().getString(R.string.toast_sdk_has_not_been_initialized));
            }
            if (requestBean == null) {
                throw new NullPointerException(application.getResources().getString(R.string.toast_key_parameters_missing) + " requestBean");
            }
            String keyOfCommand = requestBean.getClass().getName();
            if (!EngineHelperForSylator.getInstance.sdkCommadMapping().containsKey(keyOfCommand)) {
                throw new Exception("入参 requestBean[" + keyOfCommand + "]找不到与其对应的 SDKCommand.");
            }
            Class<? extends SDKCommand<K, V>> commandClass = (Class<? extends SDKCommand<K, V>>) EngineHelperForSylator.getInstance.sdkCommadMapping().get(keyOfCommand);
            SDKCommand<K, V> command = commandClass.newInstance();
            DebugLog.i(TAG, "command = " + command.toString());
             /*
                开始执行命令
             */
            FutureTask<V> futureTask = new FutureTask<>(command, null);
            command.setContext(context);
            command.setHandlerInMainLooper(handlerInMainLooper);
            command.setFuture(futureTask);
            command.setNetRequestBean(requestBean);
            command.setRespondBeanAsyncResponseListener(respondBeanAsyncResponseListener);
            executorService.execute(futureTask);
            // onBegin is called after submission, so it may run while the command is already
            // executing on a pool thread.
            if (respondBeanAsyncResponseListener instanceof IRespondBeanAsyncResponseListenerWithUIControl) {
                ((IRespondBeanAsyncResponseListenerWithUIControl) respondBeanAsyncResponseListener).onBegin();
            }
            // The returned handle wraps the same FutureTask that was submitted to the pool.
            netRequestHandle = new NetRequestHandleOfFuture(futureTask);
        } catch (Exception e) {
            e.printStackTrace();
            SdkLogCollectionSingleton.getInstance.recordLog(TAG, "requestDomainBean", e.getLocalizedMessage());
            if (respondBeanAsyncResponseListener != null) {
                respondBeanAsyncResponseListener.onFailure(new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_Client_Error.getCode(), e.getLocalizedMessage()));
            }
            if (respondBeanAsyncResponseListener instanceof IRespondBeanAsyncResponseListenerWithUIControl) {
                ((IRespondBeanAsyncResponseListenerWithUIControl) respondBeanAsyncResponseListener).onEnd();
            }
        }
        return netRequestHandle;
    }

    /**
     * 显示转盘提示框
     */
    public void showGameProgressDialog(Context context) {
        // One dialog is kept and reused while the same context is passed; a different context gets
        // a fresh dialog in place of the stored one.
        if (eaGameProgressDialog == null) {
            eaGameProgressDialog = new ToolsFunctionForThisProgect.EaGameProgressDialog(context);
        }else if(!eaGameProgressDialog.getContext().equals(context)){
            eaGameProgressDialog = new ToolsFunctionForThisProgect.EaGameProgressDialog(context);
        }
        if (!eaGameProgressDialog.isShowing()) {
            eaGameProgressDialog.show();
        }

    }

    /**
     * 隐藏旋转盘提示框
     */
    public void dismissGameProgressDialog() {
        // Safe to call when no dialog was ever shown; it then does nothing.
        if (eaGameProgressDialog != null && eaGameProgressDialog.isShowing()) {
            eaGameProgressDialog.dismiss();
        }
    }

    /**
     * 谷歌支付展示控制
     * @param isShowGooglePay
     */
    public void isShowGooglePay(boolean isShowGooglePay){
        // Writes a static field, so the setting applies to every later use of RechargeActivity in
        // the process.
        RechargeActivity.isShowGooglePay = isShowGooglePay;
    }

    /**
     * molpay 展示控制
     * @param isShowMolPay
     */
    public void isShowMolPay(boolean isShowMolPay){
        // Static like the Google Pay flag, so it affects every later RechargeActivity in the
        // process.
        RechargeActivity.isShowMolPay = isShowMolPay;
    }

    /**
     * paypal 展示控制
     * @param isShowPaypal
     */
    public void isShowPaypal(boolean isShowPaypal){
        // Static like the other payment flags, so it affects every later RechargeActivity in the
        // process.
        RechargeActivity.isShowPaypal = isShowPaypal;
    }

}
