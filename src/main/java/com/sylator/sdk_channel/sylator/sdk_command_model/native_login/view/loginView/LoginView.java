/*
 * Builds the login screen and turns each tap into a call on the ILogin callback. It uses a
 * separate layout when the SDK location is "vi". When the Facebook id is "0", the Facebook button
 * takes over as the plain login button, the normal login row is hidden, and no Facebook handler is
 * attached. Before a login request is built, the username and password are checked for emptiness.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;

public class LoginView extends LinearLayout {

    private EditText loginUsernameEditText;
    private EditText loginPasswordEditText;

    public LoginView(final Context context,final ILogin iLogin) {
        super(context);

        View layoutView = null;
        // The match ignores case, so "VI" also selects the Vietnamese layout.
        if( SylatorSDK.getInstance.getSdkParams().getLocation().equalsIgnoreCase("vi") ){
            layoutView = LayoutInflater.from(context).inflate(R.layout.vi_login_view_layout , this , true);
        }else{
            layoutView = LayoutInflater.from(context).inflate(R.layout.login_view_layout , this , true);
        }

        loginUsernameEditText = (EditText) layoutView.findViewById(R.id.login_username_editText);
        loginPasswordEditText = (EditText) layoutView.findViewById(R.id.login_password_editText);

        TextView login_textView = null;
        // This stays null in the no-Facebook branch, and the null check further down relies on
        // that to skip the Facebook handler.
        TextView facebook_login_textView = null;
        TextView try_game_textView = null;
        if( SylatorSDK.getInstance.getSdkParams().getFacebookId().equals("0") ){
            // Without Facebook, the Facebook button serves as the plain login button
            login_textView = (TextView) findViewById(R.id.facebook_login_textView);
            try_game_textView = (TextView) findViewById(R.id.try_game_textView);
            login_textView.setText(R.string.loginButton);
            findViewById(R.id.login_textView_layout).setVisibility(GONE);
        }else{
            login_textView = (TextView) findViewById(R.id.login_textView);
            try_game_textView = (TextView) findViewById(R.id.try_game_textView);
            facebook_login_textView = (TextView) findViewById(R.id.facebook_login_textView);
        }

        layoutView.findViewById(R.id.login_forgot_passwort_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iLogin.loginForgotPasswort();
            }
        });

        login_textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = loginUsernameEditText.getText().toString();
                String password = loginPasswordEditText.getText().toString();

                String errorMessageString = null;
                // Username is checked before password, so when both are empty only the username
                // message shows. Whitespace-only input counts as non-empty.
                if( TextUtils.isEmpty(username) ){
                    errorMessageString = context.getResources().getString(R.string.toast_username_not_be_empty);
                }else if( TextUtils.isEmpty(password) ){
                    errorMessageString = context.getResources().getString(R.string.toast_password_not_be_empty);
                }else{
                    // The values go into the request exactly as typed, with no trimming, and the
                    // return skips the toast.
                    SylatorLoginRequestBean requestBean = new SylatorLoginRequestBean(username,password);
                    iLogin.login(requestBean);
                    return;
                }
                Toast.makeText(context, errorMessageString, Toast.LENGTH_SHORT).show();
            }
        });

        if( facebook_login_textView != null ){
            facebook_login_textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    iLogin.facebookLogin();
                }
            });
        }

        layoutView.findViewById(R.id.register_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iLogin.register();
            }
        });

        // The try-game button is wired in both Facebook configurations, because both branches look
        // it up.
        try_game_textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iLogin.tryGame();
            }
        });

    }

    public void show(){

    }
}
