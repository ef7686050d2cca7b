/*
 * Builds the forgot-password form from forgot_password_view_layout. On submit it requires a
 * username and then an email, and passes a SylatorForgotPasswordRequestBean of the two to
 * IForgotPassword.submit. Only the first empty field is reported, as a short toast, and nothing is
 * sent in that case. Back calls IForgotPassword.back; this view never clears its fields.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.forgotPasswordView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRequestBean;

/**
 * Forgot-password form: validates username and email locally, then hands the request to
 * IForgotPassword.
 */
public class ForgotPasswordView extends LinearLayout {

    private EditText forgotPasswordUsernameEditText;
    private EditText forgotPasswordEmailEditText;

    public ForgotPasswordView(final Context context, final IForgotPassword iForgotPassword) {
        super(context);

        // attachToRoot true makes the inflated views children of this LinearLayout, so
        // findViewById on the returned view searches this view.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.forgot_password_view_layout , this , true);

        forgotPasswordUsernameEditText = (EditText) layoutView.findViewById(R.id.forgot_password_username_editText);
        forgotPasswordEmailEditText = (EditText) layoutView.findViewById(R.id.forgot_password_email_editText);

        layoutView.findViewById(R.id.back_forgot_password_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iForgotPassword.back();
            }
        });

        layoutView.findViewById(R.id.submit_forgot_password_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = forgotPasswordUsernameEditText.getText().toString();
                String email = forgotPasswordEmailEditText.getText().toString();

                String errorMessageString = null;
                // Username is checked first, so with both fields empty only the username toast
                // shows. The email is only checked for being non-empty, not for its format.
                if( TextUtils.isEmpty(username) ){
                    errorMessageString = context.getResources().getString(R.string.toast_username_not_be_empty);
                }else if( TextUtils.isEmpty(email) ){
                    errorMessageString = context.getResources().getString(R.string.toast_email_not_be_empty);
                }else{
                    // The bean takes the username first, then the email.
                    SylatorForgotPasswordRequestBean forgotPasswordRequestBean = new SylatorForgotPasswordRequestBean(username , email);
                    iForgotPassword.submit(forgotPasswordRequestBean);
                    // The return skips the toast line; errorMessageString stays null only on this
                    // path.
                    return;
                }
                Toast.makeText(context, errorMessageString, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
