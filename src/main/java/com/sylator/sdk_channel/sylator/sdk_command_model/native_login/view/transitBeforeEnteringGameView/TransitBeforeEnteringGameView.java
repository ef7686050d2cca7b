/*
 * Shows the screen between login and entering the game: the account name plus bind-account,
 * change-password and change-account buttons whose taps go to ITransitBeforeEnteringGame. Its
 * state is set through setters and setMessage and only takes effect when show() runs, so those
 * calls must come first. setMessage parses a pipe-separated string. When that string qualifies,
 * show() switches to a jump mode that hides the account buttons and displays the message, and
 * getJumpUrl exposes the target.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;

public class TransitBeforeEnteringGameView extends LinearLayout {

    /**
     * Defaults: bind account is hidden and change password is shown until the setters change them.
     */
    private boolean isShowBindAccount = false;
    private boolean isShowChangePassword = true;
    private  boolean isShowFacebookShare = true;
    
    public TransitBeforeEnteringGameView(final Context context, final ITransitBeforeEnteringGame iTransitBeforeEnteringGame) {
        super(context);

        View layoutView = LayoutInflater.from(context).inflate(R.layout.transit_before_entering_game_view_layout , this , true);

        entergameTextView = (TextView) layoutView.findViewById(R.id.entergame_textview);
        bindAccountTextView = (TextView) layoutView.findViewById(R.id.bind_account_textView);
        changePasswordTextView = (TextView) layoutView.findViewById(R.id.change_password_textView);
        changeAccountTextView = (TextView) layoutView.findViewById(R.id.change_account_textView);
        accountTextView = (TextView) layoutView.findViewById(R.id.account_textView);

        // Kept so show() can close the soft keyboard.
        inputMethodManager = (InputMethodManager)context.getSystemService( Context.INPUT_METHOD_SERVICE );

        bindAccountTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iTransitBeforeEnteringGame.bindAccount();
            }
        });

        changePasswordTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iTransitBeforeEnteringGame.changePassword();
            }
        });

        changeAccountTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iTransitBeforeEnteringGame.changeAccount();
            }
        });
    }

    private TextView entergameTextView;
    private TextView bindAccountTextView;
    private TextView changePasswordTextView;
    private TextView facebookShareTextView;
    private TextView changeAccountTextView;
    private TextView accountTextView;
    private InputMethodManager inputMethodManager;

    /**
     * Only setMessage sets this, and nothing here sets it back to false.
     */
    private boolean showJump = false;
    private String message = null;
    private String jumpUrl = null;
    public void show(){
        try{
            if( showJump ){
                // INVISIBLE rather than GONE, so the hidden buttons still take their space in the
                // layout.
                changeAccountTextView.setVisibility(INVISIBLE);
                changePasswordTextView.setVisibility(INVISIBLE);
                bindAccountTextView.setVisibility(INVISIBLE);
                entergameTextView.setText(message);
            }else{
                bindAccountTextView.setVisibility(isShowBindAccount ? VISIBLE : INVISIBLE);
                changePasswordTextView.setVisibility(isShowChangePassword ? VISIBLE : INVISIBLE);
            }

            inputMethodManager.hideSoftInputFromWindow(bindAccountTextView.getWindowToken(), 0);
        }catch(Exception e){
        }

        // The account label is written only when login info exists; otherwise the layout's own
        // text stays.
        if( SylatorSDK.getInstance.getUserLoginInfo() != null ){
            accountTextView.setText(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.accountUname) + "\n" + SylatorSDK.getInstance.getUserLoginInfo().getUname());
        }
    }

    public void setShowChangePassword(boolean isShowChangePassword){
        this.isShowChangePassword = isShowChangePassword;
    }

    public void setShowBindAccount(boolean isShowBindAccount){
        this.isShowBindAccount = isShowBindAccount;
    }

    // Expected format: "flag|message|jumpUrl"
    public void setMessage(String showMessage){
        if( showMessage != null ){
            // split takes a regex, so the pipe is escaped, and trailing empty fields are dropped:
            // "*|Hi|" splits to two parts and does not qualify.
            String[] showMessageDetail = showMessage.split("\\|");
            // && binds tighter than ||, so this reads as "at least 3 parts with first part *" or
            // "recharge center hidden and exactly 3 parts". For example "*|Hi|x" enables jump mode
            // with message "Hi" and URL "x". "a|Hi|x" does so only when the recharge center is
            // hidden.
            if( showMessageDetail.length >= 3 && showMessageDetail[0].equals("*") || !SylatorSDK.getInstance.isShowRechargeCenter() && showMessageDetail.length == 3 ){
                showJump = true;
                message = showMessageDetail[1];
                jumpUrl = showMessageDetail[2];
            }
        }
    }

    /**
     * Stays null until setMessage accepts a message.
     */
    public String getJumpUrl(){
        return jumpUrl;
    }

}
