/*
 * Builds the register form from register_view_layout and checks it on submit. Username, email and
 * password must be filled, and the password must equal its repeat. A form that passes becomes a
 * SylatorRegisterRequestBean handed to IRegister.submit; one that fails shows a single toast and
 * sends nothing. Back calls IRegister.back. The view holds no state besides its four fields, which
 * it never clears.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.registerView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;

/**
 * Register form: validates username, email and password (entered twice) locally, then hands a
 * register request to IRegister.
 */
public class RegisterView extends LinearLayout {

    private EditText registerUsernameEditText;
    private EditText registerEmailEditText;
    private EditText registerPswEditText;
    private EditText registerCheckPswEditText;

    public RegisterView(final Context context, final IRegister iRegister) {
        super(context);

        // attachToRoot true adds the inflated layout under this LinearLayout, so the field lookups
        // below search this view.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.register_view_layout , this , true);

        registerUsernameEditText = (EditText) layoutView.findViewById(R.id.register_username_editText);
        registerEmailEditText = (EditText) layoutView.findViewById(R.id.register_email_editText);
        registerPswEditText = (EditText) layoutView.findViewById(R.id.register_psw_editText);
        registerCheckPswEditText = (EditText) layoutView.findViewById(R.id.register_check_psw_editText);

        layoutView.findViewById(R.id.back_register_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iRegister.back();
            }
        });

        layoutView.findViewById(R.id.submit_register_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String registerUsername = registerUsernameEditText.getText().toString();
                String registerEmail = registerEmailEditText.getText().toString();
                String registerPsw = registerPswEditText.getText().toString();
                String registerCheckPsw = registerCheckPswEditText.getText().toString();

                String errorMessageString = null;
                // Checked in order; only the first failure is shown and no request is sent.
                if( TextUtils.isEmpty(registerUsername) ){
                    errorMessageString = context.getResources().getString(R.string.toast_username_not_be_empty);
                }else if( TextUtils.isEmpty(registerEmail) ){
                    errorMessageString = context.getResources().getString(R.string.toast_email_not_be_empty);
                }else if( TextUtils.isEmpty(registerPsw) ){
                    errorMessageString = context.getResources().getString(R.string.toast_password_not_be_empty);
                }else if( registerPsw.equals(registerCheckPsw) ){
                    // The constructor order is username, password, email, which differs from the
                    // order the fields are read above.
                    SylatorRegisterRequestBean registerRequestBean = new SylatorRegisterRequestBean(registerUsername , registerPsw , registerEmail);
                    iRegister.submit(registerRequestBean);
                    return;
                }else{
                    errorMessageString = context.getResources().getString(R.string.toast_enter_different_password_twice);
                }
                // Reached only when a check failed, so errorMessageString is never null here.
                Toast.makeText(context, errorMessageString, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
