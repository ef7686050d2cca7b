/*
 * A title-less activity that carries out a Facebook login and reports the outcome to the static
 * facebookCommand. onCreate initialises the Facebook SDK, registers a login callback, logs out any
 * existing Facebook session and starts a read-permission login. The Facebook result arrives
 * through onActivityResult, which must be forwarded to the CallbackManager for the callback to
 * fire. A successful Facebook login is then exchanged with the game server through a third-party
 * login request, and the server's login bean or error goes to the command. Cancellation, Facebook
 * errors and server replies each finish the activity.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.facebook;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin.SylatorThirdPartyLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public class FBActivity extends FragmentActivity {

    /**
     * Must be set before this activity starts. Every path checks it for null before reporting.
     */
    static public FacebookCommand facebookCommand;
    private final String TAG = getClass().getSimpleName();

    /**
     * Created in onCreate; it receives the forwarded activity results that drive the registered
     * login callback.
     */
    private CallbackManager callbackManager;
    private LoginManager loginManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        callbackManager = CallbackManager.Factory.create();
        // Goes through getLoginManager, which lazily fills the field with the shared LoginManager
        // instance.
        loginManager = getLoginManager();
        loginManager.registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Hands the access token, user ID and app ID on to the server instead of
                        // finishing here; the activity finishes once the server answers.
                        thirdPartyLogin(loginResult.getAccessToken().getToken(), loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getApplicationId());
                    }

                    @Override
                    public void onCancel() {
                        if (facebookCommand != null) {

                            // User cancellation is reported with the SDK's user-canceled code and
                            // message.
                            SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(), SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
                            facebookCommand.onSdkFailure(TAG, errorBean);
                        }

                        finish();
                    }

                    @Override
                    public void onError(FacebookException exception) {

                        if (facebookCommand != null) {

                            // Facebook failures reuse the channel pay SDK error code, with the
                            // exception's message as the error text.
                            SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_Channel_Pay_SDK_Error.getCode(), exception.getMessage());
                            facebookCommand.onSdkFailure(TAG, errorBean);
                        }
                        finish();
                    }
                });

        // Logging out first means the following login call starts a new Facebook login instead of
        // continuing an existing session.
        loginManager.logOut();
        loginManager.logInWithReadPermissions(this,
                Arrays.asList("user_friends", "public_profile"));

    }

    /**
     * 清除 accessTokens 缓存中以 userInfo + 用户名中"@facebook"之前部分 为键的用户信息
     */
    private void clearPrevUsercache() {

        try {

            String uname = SylatorSDK.getInstance.getUserLoginInfo().getUname();
            int i = uname.lastIndexOf("@facebook");
            if(i > 0) {
                String namePrefix =uname.substring(0, i);

                String userInfoCacheKey = "userInfo" + namePrefix;

                SharedPreferences.Editor editor = SylatorSDK.getInstance.getApplication().getSharedPreferences("accessTokens", Context.MODE_PRIVATE).edit();
                editor.remove(userInfoCacheKey);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the Facebook credentials into a JSON string of appid, uid, token and platform
     * "android", tags the request as a "facebook" login and sends it via the network engine. The
     * result goes to facebookCommand if it is set, and the activity finishes either way.
     */
    private void thirdPartyLogin(String token, String uid, String appid) {

        Map<String, String> parms = Maps.newHashMap();

        parms.put("appid", appid);
        parms.put("uid", uid);
        parms.put("token", token);
        parms.put("platform", "android");
        JSONObject jsonObject = new JSONObject(parms);

        SylatorThirdPartyLoginRequestBean requestBean = new SylatorThirdPartyLoginRequestBean(jsonObject.toString(),
                "facebook");
        SimpleNetworkEngineSingleton.getInstance.requestDomainBean(
                requestBean, new IRespondBeanAsyncResponseListener<SylatorLoginRespondBean>() {

                    @Override
                    public void onSuccess(SylatorLoginRespondBean respondBean) {

                        if (facebookCommand != null) {
                            facebookCommand.onSdkSuccess(respondBean);
                        }

                        finish();
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {

                        if (facebookCommand != null) {
                            facebookCommand.onSdkFailure(TAG, errorBean);
                        }

                        finish();
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Activation here is paired with deactivation in onPause for Facebook app-event tracking.
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here is required; without it the Facebook login callback registered in
        // onCreate never runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    LoginManager getLoginManager() {
        if (loginManager == null) {
            loginManager = LoginManager.getInstance();
        }
        return loginManager;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press is consumed, including Back, so the activity only closes through the
        // login outcomes that call finish.
        return true;
    }
}
