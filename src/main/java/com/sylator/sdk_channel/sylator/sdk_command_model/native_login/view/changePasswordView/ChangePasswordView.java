/*
 * Builds the change-password form from change_password_view_layout and checks it on submit. The
 * old and new passwords must both be filled, and the new one must equal its repeat. Only then is a
 * SylatorChangePasswordRequestBean of old and new password handed to IChangePassword.submitChange.
 * A failed check shows one short toast and sends nothing. Cancel goes straight to
 * IChangePassword.cancel, and show() empties the three fields before each use.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;

/**
 * Change-password form for the logged-in user: validates the old password and the new one
 * (entered twice) locally, then hands the change to IChangePassword.
 */
public class ChangePasswordView extends LinearLayout {

    private EditText changePasswordOldPswEditText;
    private EditText changePasswordNewPswEditText;
    private EditText changePasswordCheckPswEditText;

    public ChangePasswordView(final Context context, final IChangePassword iChangePassword) {
        super(context);

        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the returned view is this view itself.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.change_password_view_layout , this , true);

        changePasswordOldPswEditText = (EditText) layoutView.findViewById(R.id.change_password_old_psw_editText);
        changePasswordNewPswEditText = (EditText) layoutView.findViewById(R.id.change_password_new_psw_editText);
        changePasswordCheckPswEditText = (EditText) layoutView.findViewById(R.id.change_password_check_psw_editText);

        layoutView.findViewById(R.id.cancel_change_password_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iChangePassword.cancel();
            }
        });

        layoutView.findViewById(R.id.submit_change_password_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPsw = changePasswordOldPswEditText.getText().toString();
                String newPsw = changePasswordNewPswEditText.getText().toString();
                String checkPsw = changePasswordCheckPswEditText.getText().toString();

                String errorMessageString = null;
                // The repeat field is not checked for emptiness: with a non-empty new password, an
                // empty repeat fails the equals test below and shows the mismatch toast.
                if( TextUtils.isEmpty(oldPsw) || TextUtils.isEmpty(newPsw) ){
                    errorMessageString = context.getResources().getString(R.string.toast_password_not_be_empty);
                }else if( newPsw.equals(checkPsw) ){
                    SylatorChangePasswordRequestBean changePasswordRequestBean = new SylatorChangePasswordRequestBean(oldPsw , newPsw);
                    iChangePassword.submitChange(changePasswordRequestBean);
                    // The return skips the toast; the typed values stay in the fields until show()
                    // clears them.
                    return;
                }else{
                    errorMessageString = context.getResources().getString(R.string.toast_enter_different_password_twice);
                }
                Toast.makeText(context, errorMessageString, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts the form empty each time the transit view opens it.
     */
    public void show(){
        changePasswordOldPswEditText.setText("");
        changePasswordNewPswEditText.setText("");
        changePasswordCheckPswEditText.setText("");
    }

}
