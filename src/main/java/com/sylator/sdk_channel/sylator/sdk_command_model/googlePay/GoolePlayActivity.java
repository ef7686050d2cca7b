/*
 * Runs one Google Play in-app purchase for the order passed in the launching Intent and reports
 * the outcome through the static googlePayCommand. onCreate reads the request bean, shows a wait
 * dialog and starts IabHelper setup. When setup succeeds, it registers a purchases-updated
 * receiver and queries inventory; any purchases still owned are consumed first, each consumed one
 * is reported to the server, and then the purchase flow is launched. The Play result comes back
 * through onActivityResult to mHelper, which calls the purchase listener; that listener validates
 * and consumes the purchase, and the consume listener confirms it to the server, notifies
 * googlePayCommand and finishes. The first path that reports to googlePayCommand sets it to null,
 * and later null-checked paths then skip their report.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.googlePay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.log.LogCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.DebugLog;
import com.sylator.toolutils.ToolsFunctionForThisProgect;
import com.sylator.toolutils.google_util.IabBroadcastReceiver;
import com.sylator.toolutils.google_util.IabHelper;
import com.sylator.toolutils.google_util.IabHelper.IabAsyncInProgressException;
import com.sylator.toolutils.google_util.IabResult;
import com.sylator.toolutils.google_util.Inventory;
import com.sylator.toolutils.google_util.Purchase;

import java.util.List;

public class GoolePlayActivity extends Activity implements IabBroadcastReceiver.IabBroadcastListener
{
    /**
     * Runtime simple class name, used both as the log tag and as the source tag passed to
     * onSdkFailure.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Set to this in onCreate; the dialog helpers check it against null and isFinishing before
     * showing anything.
     */
    private Activity             context;
    /**
     * Progress dialog created on the UI thread by setWaitScreen(true); it is null when no dialog
     * is held.
     */
    private ProgressDialog       waiting               = null;
    private SylatorGooglePayRequestBean           sylatorGooglePayRequestBean;
    /**
     * Static, so it must be assigned before this activity starts; the setup-failure path calls it
     * without a null check.
     */
    public static GooglePayCommand googlePayCommand = null; // save this object for send the pay result online
    
    /**
     * Message prefixes for complain; callers append the IabResult text, as in "Error purchasing:"
     * followed by the result.
     */
    String NOTICE_LANAGE_1 = "Problem setting up in-app billing:";
    String NOTICE_LANAGE_2 = "Error purchasing:";
    String NOTICE_LANAGE_3 = "Error purchasing. Authenticity verification failed.";
    String NOTICE_LANAGE_5 = "Error while consuming:";
    
    // The helper object
    private IabHelper mHelper;
    
    // Provides purchase notification while this app is running
    private IabBroadcastReceiver mBroadcastReceiver;
    
    // request code for the purchase flow
    static final int RC_REQUEST = 10001;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        // A negative value means no fixed orientation was requested, so the isLandscape extra
        // decides, defaulting to portrait.
        if(0 > this.getRequestedOrientation())
        {
            super.setRequestedOrientation(getIntent().getBooleanExtra("isLandscape", false) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Must run before any content is set; together with the transparent background, only the
        // dialogs are visible.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       
        // If the bean is missing, onCreate returns before a helper is created, so mHelper stays
        // null and no result is reported to googlePayCommand.
        sylatorGooglePayRequestBean=(SylatorGooglePayRequestBean) getIntent().getSerializableExtra("requestBean");
        if(sylatorGooglePayRequestBean == null)
        {
            Toast.makeText(GoolePlayActivity.this, "GoolePlayActivity Parameters incomplete", Toast.LENGTH_SHORT).show();
            return;
        }

        setWaitScreen(true);
        
        // Public key from the SDK params, handed to IabHelper for signature checks.
        String base64EncodedPublicKey = SylatorSDK.getInstance.getSdkParams().getGoogleSign();
        DebugLog.e(TAG, "Creating IAB helper.");
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        
        // enable debug logging (for a production application, you should set this to false).
        
        if(ToolsFunctionForThisProgect.containsKey("Sylator.isDebugModel"))
        {
            // Debug logging is changed only when the meta-data key exists; otherwise the helper
            // keeps its default.
            mHelper.enableDebugLogging(ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.isDebugModel"));
        }
        // Start setup. This is asynchronous and the specified listener will be called once setup completes.
        DebugLog.e(TAG, "Starting setup.");
        // Setup is asynchronous; every later billing step starts from this callback.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
        {
            public void onIabSetupFinished(IabResult result)
            {
                DebugLog.e(TAG, "Setup finished.");
                // Collects failures so both checks can run and share one report; a failed result,
                // for example, shows an alert, then sends the user-canceled error and clears the
                // command.
                boolean r = false;
                // Have we been disposed of in the meantime? If so, quit.
                if(mHelper == null)
                {
                    r = true;
                    complain("GooglePlayV3Activity terminated during callback listener");
                }
                
                if(result == null || (!result.isSuccess()))
                {
                    r = true;
                    complain(NOTICE_LANAGE_1 + result);
                }
                if(r)
                {
                    // Every setup failure is reported with the user-canceled code and message.
                    SylatorErrorBean errorObject = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(), SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
                    googlePayCommand.onSdkFailure(TAG, errorObject);
                    googlePayCommand = null;
                    return;
                }
                
                // Registered only after a successful setup; each purchases-updated broadcast calls
                // receivedBroadcast, which queries inventory again.
                mBroadcastReceiver = new IabBroadcastReceiver(GoolePlayActivity.this);
                IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                registerReceiver(mBroadcastReceiver, broadcastFilter);
                
                DebugLog.e(TAG, "Setup successful. Querying inventory.");
                try
                {
                    // The inventory result arrives in mGotInventoryListener; if another async
                    // operation is running, the user gets an alert instead.
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                }
                catch(IabAsyncInProgressException e1)
                {
                    complain("Error querying inventory. Another async operation in progress.");
                }
            }
        });
        
    }
    
    // We're being destroyed. It's important to dispose of the helper here!
    public void onDestroy()
    {
        super.onDestroy();
        
        // The wait dialog belongs to this activity, so it is dismissed while the helper is torn
        // down.
        setWaitScreen(false);
        DebugLog.e(TAG, "Destroying helper.");
        try
        {
            if(mHelper != null)
            {
                // The helper is disposed only when subscriptionsSupported is true, but mHelper is
                // nulled in every case so pending callbacks see null and stop.
                if(mHelper.subscriptionsSupported())
                {
                    mHelper.dispose();
                }
            }
            mHelper = null;
        }
        catch(Exception e1)
        {
            Log.e(TAG, "GooglePlayV3Activity onDestroy error", e1);
        }
        
    }
    
    // Enables or disables the "please wait" screen.
    private void setWaitScreen(boolean set)
    {
        // Showing is posted to the UI thread, while dismissing runs on the calling thread; errors
        // from dismiss are logged and swallowed.
        if(set)
        {
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    waiting = ProgressDialog.show(context, "", "Please wait...");
                }
            });
        }
        else
        {
            try
            {
                if(waiting != null)
                {
                    waiting.dismiss();
                    waiting = null;
                }
                
            }
            catch(Exception e)
            {
                DebugLog.e(TAG, "GooglePlayV3Activity finish error", e);
            }
        }
    }
    
    // Listener that's called when we finish querying the items we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
    {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory)
        {
            DebugLog.e(TAG, "Query inventory finished.");
            // Have we been disposed of in the meantime? If so, quit.
            if(mHelper == null)
            {
                Toast.makeText(GoolePlayActivity.this, "GooglePlayV3Activity terminated during callback listener", Toast.LENGTH_SHORT).show();
                return;
            }
            
            // Is it a failure?
            if(result == null || (!result.isSuccess()))
            {
                String tipsInfo = SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_gp_error);
                DebugLog.e(TAG, "Query inventory was failed:" + result);
                Toast.makeText(GoolePlayActivity.this, tipsInfo, Toast.LENGTH_LONG).show();
                return;
            }
            
            DebugLog.e(TAG, "Query inventory was successful.");
            
            // Consume any items still owned before starting a new purchase.
            List<Purchase> invs = inventory.getAllPurchases();
            // A null or empty list goes straight to the purchase; otherwise all owned items are
            // consumed and the purchase starts from the consume callback.
            if(invs == null || invs.size() <= 0)
            {
                payByGooglePlay();
            }
            else
            {
                try
                {
                    mHelper.consumeAsync(invs, mConsumeMultiFinishedListener);
                }
                catch(IabAsyncInProgressException e2)
                {
                    complain("Error consum inventory. Another async operation in progress.");
                }
            }
            
        }
        
    };

    /**
     * Reports each leftover purchase that consumed successfully, then starts the new purchase
     * whatever the individual results were.
     */
    IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener()
    {
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results)
        {
            // Indexes purchases and results in step, so both lists are expected to have the same
            // length and order.
            for(int i = 0; i < results.size(); i++)
            {
                Purchase purchase = purchases.get(i);
                IabResult result = results.get(i);
                DebugLog.e(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
                if(result != null)
                {
                    if(result.isSuccess())
                    {
                        if(purchase != null)
                        {
                            DebugLog.e(TAG, "Consumption successful. Provisioning.");
                            final String Google_signtureData = purchase.getOriginalJson();
                            final String Google_signature = purchase.getSignature(); // 验签key
                            // Goods id joins sku and payload with "___", e.g. sku "gem_100" and
                            // payload "A1" give "gem_100___A1".
                            final String Google_goodsId = purchase.getSku() + "___" + purchase.getDeveloperPayload();
                            final String Google_orderId = purchase.getOrderId();
                            final String Google_googlePlay_orderId = purchase.getDeveloperPayload();

                            // This path base64-encodes the signed JSON before sending, while
                            // mConsumeFinishedListener sends it unencoded.
                            final String encodeSignedData = ToolsFunctionForThisProgect.base64encode(Google_signtureData);
                            sendConfirmToServer(encodeSignedData, Google_signature, Google_goodsId, Google_orderId,Google_googlePlay_orderId);// go to service
                        }
                    }
                }
            }
            
            payByGooglePlay();
        }
    };
    
    /**
     * Handles the result of the purchase flow started in payByGooglePlay.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
    {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            DebugLog.e(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
            
            // if we were disposed of in the meantime, quit.
            boolean r = false;
            // All three checks run and only set r, so one failing purchase can raise several
            // complaints before the shared report.
            if(mHelper == null)
            {
                r = true;
                Toast.makeText(GoolePlayActivity.this, "GooglePlayV3Activity terminated during callback listener", Toast.LENGTH_SHORT).show();
                logDebugInfo("GooglePlayV3Activity terminated during callback listener:mHelperis null");
            }
            if(result.isFailure())
            {
                r = true;
                complain(NOTICE_LANAGE_2 + result);
                
            }
            if(purchase == null || (!verifyDeveloperPayload(purchase)))
            {
                r = true;
                complain(NOTICE_LANAGE_3);
            }
            if(r)
            {
                if (googlePayCommand != null) {
                    SylatorErrorBean errorObject = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(), SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
                    googlePayCommand.onSdkFailure(TAG, errorObject);
                    googlePayCommand = null;
                }
                // On any failure, the user-canceled error is reported once, if the command is
                // still set, and the activity finishes.
                finish();
                
            }
            else
            {
                // here is check whether the data is all right here
                if(purchase != null && verifyDeveloperPayload(purchase))
                {
                    try
                    {
                        // Consuming lets the same product be bought again; the result arrives in
                        // mConsumeFinishedListener, which confirms to the server.
                        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                    }
                    catch(IabAsyncInProgressException e1)
                    {
                        // If another async operation blocks the consume, it is only logged, so
                        // neither the server nor googlePayCommand hears about this purchase.
                        DebugLog.e(TAG, e1.getMessage());
                        logDebugInfo("In purchase consume:" + e1.getMessage());
                    }
                }
                DebugLog.e(TAG, "Purchase successful.");
                
            }
        }
    };
    
    /*
     * Verifies the developer payload of a purchase.
     */
    boolean verifyDeveloperPayload(Purchase p)
    {
        // Checks presence only: payload, token and sku must all be non-null and non-empty, e.g.
        // payload "A1", token "" and sku "gem" return false and log the three values.
        boolean r = false;
        if(p != null)
        {
            String test1 = p.getDeveloperPayload();
            String test2 = p.getToken();
            String test3 = p.getSku();
            DebugLog.e(TAG, "verifyDeveloperPayload:" + test1 + "|" + test2 + "|" + test3);
            if((test1 != null && (!"".equals(test1))) && (test2 != null && (!"".equals(test2))) && (test3 != null && (!"".equals(test3))))
            {
                r = true;
            }
            if(!r)
            {
                logDebugInfo("Error in verifyPurchase:" + test1 + "|" + test2 + "|" + test3);
            }
        }
        return r;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        DebugLog.e(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // mHelper handles the purchase flow's result and calls mPurchaseFinishedListener; other
        // results go to the superclass.
        if(!mHelper.handleActivityResult(requestCode, resultCode, data))
        {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to
            // in-app billing...
            DebugLog.e(TAG, "onActivityResult handled not by IABUtil.");
            super.onActivityResult(requestCode, resultCode, data);
        }
        else
        {
            DebugLog.e(TAG, "onActivityResult handled by IABUtil.");
        }
    }
    
    private void complain(String message)
    {
        DebugLog.e(TAG, "complain:" + message);
        // Nothing is shown once the activity is finishing or the helper has been released in
        // onDestroy.
        if(context == null || context.isFinishing())
        {
            return;
        }
        if(mHelper == null)
        {
            return;
        }
        
        // The OK button finishes the activity, then toasts the same message.
        alert(message, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                try
                {
                    if(context != null)
                    {
                        if(!context.isFinishing())
                            context.finish();
                    }
                }
                catch(Exception e)
                {
                    Log.e(TAG, "GooglePlayV3Activity complain error", e);
                }
                Toast.makeText(GoolePlayActivity.this, message, Toast.LENGTH_SHORT).show();
                
            }
        });
    }
    
    /**
     * Dismisses the wait dialog first, then builds a non-cancelable dialog on the UI thread, so
     * only its button closes it.
     */
    private void alert(final String message, final DialogInterface.OnClickListener listener)
    {
        if(context == null || context.isFinishing())
        {
            return;
        }
        setWaitScreen(false);
        context.runOnUiThread(new Runnable()
        {
            public void run()
            {
                android.app.AlertDialog.Builder bld = new android.app.AlertDialog.Builder(context);
                bld.setMessage(message);
                bld.setNeutralButton("OK", listener);
                bld.setCancelable(false);
                bld.create().show();
            }
        });
    }
    
    private void payByGooglePlay()
    {
        if(mHelper == null)
        {
            Toast.makeText(GoolePlayActivity.this, "GooglePlayV3Activity terminated during callback listener.", Toast.LENGTH_SHORT).show();
            return;
        }
        
        try
        {
            // The SDK order id is sent as developer payload, which the listeners read back with
            // getDeveloperPayload for the goods id and the Play order id field.
            mHelper.launchPurchaseFlow(context, sylatorGooglePayRequestBean.getGoodsId(), RC_REQUEST, mPurchaseFinishedListener, sylatorGooglePayRequestBean.getSylatorOrderID());
        }
        catch(IabAsyncInProgressException e)
        {
            DebugLog.e(TAG, e.getMessage());
            logDebugInfo(e.getMessage());
        }
    }
    
    /**
     * Confirms a newly bought purchase after consumption and always finishes the activity, whether
     * consumption worked or not.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
    {
        public void onConsumeFinished(Purchase purchase, IabResult result)
        {
            DebugLog.e(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
            if(result.isSuccess())
            {
                DebugLog.e(TAG, "Consumption successful. Provisioning.");
                final String Google_signtureData = purchase.getOriginalJson();
                final String Google_signature = purchase.getSignature(); // 验签key
                final String Google_goodsId = purchase.getSku() + "___" + purchase.getDeveloperPayload();
                final String Google_orderId = purchase.getOrderId();
                final String Google_googlePlay_orderId = purchase.getDeveloperPayload();

                // The signed JSON is passed unencoded here.
                sendConfirmToServer(Google_signtureData, Google_signature, Google_goodsId, Google_orderId, Google_googlePlay_orderId);// go to service
            }
            else
            {
                // On failure, only an alert is shown; googlePayCommand is not notified on this
                // path.
                complain(NOTICE_LANAGE_5 + result);
                setWaitScreen(false);
            }
            
            DebugLog.e(TAG, "End consumption flow.");
            finish();
        }
    };
    
    private void sendConfirmToServer(String sigtureData, String signature, String goodsId, String orderId, String googlePlay_orderId){
        // Currency comes from manifest meta-data and price from the current request bean, even
        // when this runs for a leftover purchase.
        String currency = ToolsFunctionForThisProgect.getMetaDataString("Sylator.google.currency");
        // The order id and signature are joined with "___" into one field, e.g. "GPA.1" and "sig"
        // give "GPA.1___sig".
        SylatorPaymentCallBackRequestBean sylatorPaymentCallBackRequestBean = new SylatorPaymentCallBackRequestBean(SylatorSDK.getInstance.getUserLoginInfo().getUid(), SylatorSDK.getInstance.getUserLoginInfo().getUname(),
                sigtureData, orderId + "___" + signature, goodsId, "1", googlePlay_orderId, "not set",""+sylatorGooglePayRequestBean.getPrice(),currency);
        // The response is always built from the current request bean, with the SDK order id in two
        // positions, and it carries the Play signature as its receipt.
        SylatorNativePayRespondBean sylatorNativePayRespondBean = new SylatorNativePayRespondBean(goodsId, "1", sylatorGooglePayRequestBean.getSylatorOrderID(), sylatorGooglePayRequestBean.getPartenerOrderID(), sylatorGooglePayRequestBean.getSylatorOrderID());
        sylatorNativePayRespondBean.setTransactionReceipt(signature);
        // Success is reported to googlePayCommand right after requestCommand is issued, and the
        // command is then cleared so later confirmations skip the report.
        SylatorSDK.getInstance.requestCommand(this, sylatorPaymentCallBackRequestBean);
        if (googlePayCommand != null) {
            googlePayCommand.onSdkSuccess(sylatorNativePayRespondBean);
            googlePayCommand = null;
        }
    
    
    }
    
    @Override
    public void receivedBroadcast()
    {
        // Received a broadcast notification that the inventory of items has changed
        DebugLog.e(TAG, "Received broadcast notification. Querying inventory.");
        try
        {
            // Queries inventory again, which can consume newly owned items and start another
            // purchase flow from the consume callback.
            mHelper.queryInventoryAsync(mGotInventoryListener);
        }
        catch(IabAsyncInProgressException e1)
        {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }
    
    private void logDebugInfo(String message)
    {
        // Sends the message to LogCommand's error log instead of only the local debug log.
        LogCommand.setErrorLog(message);
    }
}
