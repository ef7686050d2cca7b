/*
 * Builds the account-binding form, checks what the user typed, and passes a bind request to the
 * IBindAccount callback. Cancel and submit taps go straight to that callback. A second path logs
 * in through Facebook via SylatorSDK and then binds the account using the login info the SDK holds
 * afterwards. The Facebook row is hidden when the configured Facebook id is "0".
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView;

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
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.SylatorFacebookLoginRequestBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

public class BindAccountView extends LinearLayout {

    private final String TAG = this.getClass().getSimpleName();

    private EditText bindAccountUsernameEditText;
    private EditText bindAccountEmailEditText;
    private EditText bindAccountPswEditText;
    private EditText bindAccountCheckPswEditText;

    public BindAccountView(final Context context,final IBindAccount iBindAccount) {
        super(context);

        View layoutView = LayoutInflater.from(context).inflate(R.layout.bind_account_view_layout , this , true);

        bindAccountUsernameEditText = (EditText) layoutView.findViewById(R.id.bind_account_username_editText);
        bindAccountEmailEditText = (EditText) layoutView.findViewById(R.id.bind_account_email_editText);
        bindAccountPswEditText = (EditText) layoutView.findViewById(R.id.bind_account_psw_editText);
        bindAccountCheckPswEditText = (EditText) layoutView.findViewById(R.id.bind_account_check_psw_editText);

        TextView facebook_bind_textView = (TextView) findViewById(R.id.facebook_bind_textView);
        // A Facebook id of exactly "0" turns the Facebook option off by hiding its whole row.
        if( SylatorSDK.getInstance.getSdkParams().getFacebookId().equals("0") ){
            findViewById(R.id.facebook_bind_textView_layout).setVisibility(GONE);
        }else{
            facebook_bind_textView = (TextView) findViewById(R.id.facebook_bind_textView);
        }

        layoutView.findViewById(R.id.cancel_bind_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iBindAccount.cancel();
            }
        });

        layoutView.findViewById(R.id.submit_bind_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String bindAccountUsername = bindAccountUsernameEditText.getText().toString();
                String bindAccountEmail = bindAccountEmailEditText.getText().toString();
                String bindAccountPsw = bindAccountPswEditText.getText().toString();
                String bindAccountCheckPsw = bindAccountCheckPswEditText.getText().toString();

                String errorMessageString = null;
                // Checks run in a fixed order: username, email, password. Only the first empty
                // field gets a toast, so if both username and email are empty only the username
                // message shows. TextUtils.isEmpty is true only for null or zero length, so input
                // made of spaces passes.
                if( TextUtils.isEmpty(bindAccountUsername) ){
                    errorMessageString = context.getResources().getString(R.string.toast_username_not_be_empty);
                }else if( TextUtils.isEmpty(bindAccountEmail) ){
                    errorMessageString = context.getResources().getString(R.string.toast_email_not_be_empty);
                }else if( TextUtils.isEmpty(bindAccountPsw) ){
                    errorMessageString = context.getResources().getString(R.string.toast_password_not_be_empty);
                }else if( bindAccountPsw.equals(bindAccountCheckPsw) ){
                    SylatorTryGameUserBindRequestBean tryGameUserBindRequestBean = new SylatorTryGameUserBindRequestBean(bindAccountUsername , bindAccountPsw , bindAccountEmail);
                    iBindAccount.submitBind(tryGameUserBindRequestBean);
                    return;
                }else{
                    // Reached only when all three required fields are filled but the confirmation
                    // differs, and that includes an empty confirmation.
                    errorMessageString = context.getResources().getString(R.string.toast_enter_different_password_twice);
                }
                // One toast is shared by every failed check; each branch above only picks its
                // text.
                Toast.makeText(context, errorMessageString, Toast.LENGTH_SHORT).show();
            }
        });

        if( facebook_bind_textView != null ){
            facebook_bind_textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SylatorFacebookLoginRequestBean facebookLoginRequestBean = new SylatorFacebookLoginRequestBean();
                    // The SDK runs the Facebook login asynchronously, and onBegin and onEnd show
                    // and dismiss the progress dialog around it.
                    SylatorSDK.getInstance.requestCommand( context,facebookLoginRequestBean ,new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>(){
                        @Override
                        public void onSuccess(SylatorLoginRespondBean respondBean) {
                            // lastIndexOf greater than 0 means "@mobile" appears after the first
                            // character. For example "abc@mobile" gives 3, so the already-bound
                            // toast shows. A name starting with "@mobile" gives 0 and takes the
                            // bind path.
                            if( SylatorSDK.getInstance.getUserLoginInfo()
                                    .getUname().lastIndexOf("@mobile") > 0 ){
                                Toast.makeText( context,SylatorSDK.getInstance.getApplication().getResources().getString(R.string.binded),Toast.LENGTH_SHORT ).show();
                            }else{
                                // Binds the logged-in user name, with the session token in the
                                // password slot and a fixed email. It reads login info only after
                                // success, so it depends on the SDK having stored it by then.
                                SylatorTryGameUserBindRequestBean tryGameUserBindRequestBean = new SylatorTryGameUserBindRequestBean(SylatorSDK.getInstance.getUserLoginInfo()
                                        .getUname(),SylatorSDK.getInstance.getUserLoginInfo().getToken() ,"facebookuser@facebook.com");
                                iBindAccount.submitBind(tryGameUserBindRequestBean);
                            }
                        }

                        @Override
                        public void onFailure(SylatorErrorBean errorBean) {
                            // Shows the error bean's message text as it is.
                            Toast.makeText( context,errorBean.getMsg(),Toast.LENGTH_SHORT ).show();
                        }

                        @Override
                        public void onBegin() {
                            SylatorSDK.getInstance.showGameProgressDialog(context);
                        }

                        @Override
                        public void onEnd() {
                            SylatorSDK.getInstance.dismissGameProgressDialog();
                        }
                    } );
                }
            });
        }
    }

    public void show(){

    }

}
