/*
 * Drives in-app billing through the bound IInAppBillingService: startSetup binds the service and
 * probes support, then launchPurchaseFlow, queryInventoryAsync and consumeAsync call it, and
 * dispose unbinds. Only one purchase, inventory or consume operation may be outstanding at a time,
 * guarded by the flag that flagStartAsync sets and flagEndAsync clears. A purchase spans two
 * calls: launchPurchaseFlow stores the request code and listener, and the Activity must pass its
 * onActivityResult arguments to handleActivityResult, which parses and signature-checks the
 * returned purchase.
 */
package com.sylator.toolutils.google_util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.sylator.toolutils.DebugLog;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In-app billing client: binds Google Play's billing service (API 3) and checks each purchase's signature
 * with the public key it is given. Listeners are called on the main looper.
 */
public class IabHelper
{
    /**
     * Google Play's own response codes; IabResult.isSuccess compares only against the value 0.
     */
    public static final int BILLING_RESPONSE_RESULT_OK                  = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    
    /**
     * Negative codes created on this side for local failures, kept apart from the service's
     * non-negative codes so one IabResult can carry either kind.
     */
    public static final int IABHELPER_REMOTE_EXCEPTION          = -1001;
    public static final int IABHELPER_BAD_RESPONSE              = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED       = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED        = -1004;
    public static final int IABHELPER_USER_CANCELLED            = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN             = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR             = -1008;
    
    /**
     * Keys of the Bundles and Intent extras that the billing service returns.
     */
    public static final String RESPONSE_CODE                     = "RESPONSE_CODE";
    public static final String RESPONSE_BUY_INTENT               = "BUY_INTENT";
    public static final String RESPONSE_INAPP_PURCHASE_DATA      = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE          = "INAPP_DATA_SIGNATURE";
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String RESPONSE_INAPP_SIGNATURE_LIST     = "INAPP_DATA_SIGNATURE_LIST";
    
    /**
     * Item types passed to the service; buying, querying and consuming use only inapp, and subs is
     * used only to probe support during setup.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS  = "subs";
    
    private static final String TAG = "IabHelper";
    
    private Context                       mContext;
    private String                        mSignatureBase64;
    private boolean                       mDebugLog               = false;
    /**
     * Set only after a successful setup and cleared by dispose; startSetup throws while it is
     * true.
     */
    private boolean                       mSetupDone              = false;
    /**
     * Once true, a late service connection and any queued inventory or consume task return without
     * calling their listeners.
     */
    private boolean                       mDisposed               = false;
    private boolean                       mSubscriptionsSupported = false;
    /**
     * The single-operation guard, true from flagStartAsync until flagEndAsync; mAsyncOperation
     * names the current holder for the exception message.
     */
    private boolean                       mAsyncInProgress        = false;
    private String                        mAsyncOperation         = "";
    /**
     * Set when the service connects and cleared on disconnect or dispose; the purchase, inventory
     * and consume calls use it directly, so they assume setup has connected it.
     */
    private IInAppBillingService          mService;
    private ServiceConnection             mServiceConn;
    /**
     * Remembered by launchPurchaseFlow so that handleActivityResult can tell its own result apart
     * from the Activity's other results.
     */
    private int                           mRequestCode;
    private OnIabPurchaseFinishedListener mPurchaseListener;
    /**
     * Posted inventory and consume work runs as a later task on the main thread's queue, not
     * inside the caller's call.
     */
    private final Handler                 mHandler                = new Handler(Looper.getMainLooper());
    
    /**
     * Thrown by flagStartAsync when an operation starts while another one is still outstanding.
     */
    public static class IabAsyncInProgressException extends Exception
    {
        public IabAsyncInProgressException(String message)
        {
            super(message);
        }
    }
    
    public interface OnIabSetupFinishedListener
    {
        void onIabSetupFinished(IabResult result);
    }
    
    public interface QueryInventoryFinishedListener
    {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }
    
    public interface OnIabPurchaseFinishedListener
    {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }
    
    public interface OnConsumeFinishedListener
    {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
    
    public interface OnConsumeMultiFinishedListener
    {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }
    
    /**
     * Keeps the application context rather than ctx, so the helper does not hold an Activity. The
     * key is only stored here and is decoded again on each verification.
     */
    public IabHelper(Context ctx, String base64PublicKey)
    {
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }
    
    public void enableDebugLogging(boolean enable)
    {
        mDebugLog = enable;
    }
    
    /**
     * Must run once before any other operation. Its result reaches the listener either at once,
     * when binding is refused, or later from onServiceConnected.
     */
    public void startSetup(final OnIabSetupFinishedListener listener)
    {
        if(mSetupDone)
        {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        logDebug("Starting in-app billing setup.");
        mServiceConn = new ServiceConnection()
        {
            @Override
            public void onServiceDisconnected(ComponentName name)
            {
                logDebug("Billing service disconnected.");
                mService = null;
            }
            
            @Override
            public void onServiceConnected(ComponentName name, IBinder service)
            {
                // A connection that completes after dispose is ignored, so a discarded helper's
                // listener is not called.
                if(mDisposed)
                {
                    return;
                }
                logDebug("Billing service connected.");
                mService = IInAppBillingService.Stub.asInterface(service);
                String packageName = mContext.getPackageName();
                try
                {
                    // Support for API version 3 in-app items decides the setup result;
                    // subscription support is only recorded and never makes setup fail.
                    int response = mService.isBillingSupported(3, packageName, ITEM_TYPE_INAPP);
                    if(response != BILLING_RESPONSE_RESULT_OK)
                    {
                        listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
                        return;
                    }
                    mSubscriptionsSupported = mService.isBillingSupported(3, packageName, ITEM_TYPE_SUBS) == BILLING_RESPONSE_RESULT_OK;
                    // Set inside the try, so a RemoteException on either probe leaves setup
                    // unfinished.
                    mSetupDone = true;
                }
                catch(RemoteException e)
                {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
                    return;
                }
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        };
        
        // Setting the package makes the action resolve only within Google Play's store app.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // A false return means no service was bound; the connection is dropped so that dispose
        // will not try to unbind it.
        if(!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE))
        {
            mServiceConn = null;
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }
    
    public boolean subscriptionsSupported()
    {
        return mSubscriptionsSupported;
    }
    
    /**
     * Unbinds and clears every reference. Pending callbacks then see mDisposed or the null
     * purchase listener and return without calling anyone, and with mContext null the helper
     * cannot be used again.
     */
    public void dispose()
    {
        logDebug("Disposing.");
        mSetupDone = false;
        if(mServiceConn != null && mContext != null)
        {
            mContext.unbindService(mServiceConn);
        }
        mDisposed = true;
        mContext = null;
        mServiceConn = null;
        mService = null;
        mPurchaseListener = null;
    }
    
    /**
     * On a successful start the listener is only stored, and the outcome reaches it later through
     * handleActivityResult. On an early failure the guard is released and the listener is called
     * here with a null purchase. extraData goes to the service as the developer payload.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException
    {
        flagStartAsync("launchPurchaseFlow");
        try
        {
            logDebug("Constructing buy intent for " + sku);
            Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = getResponseCodeFromBundle(buyIntentBundle);
            if(response != BILLING_RESPONSE_RESULT_OK)
            {
                flagEndAsync();
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            // Stored only once a buy intent exists, so a failed start leaves no pending listener
            // for handleActivityResult to match.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            // Returns once the purchase screen is launched; the async guard stays held until
            // handleActivityResult releases it.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        }
        catch(SendIntentException e)
        {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
        catch(RemoteException e)
        {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
        }
    }
    
    /**
     * Returns true only for the pending purchase's result, meaning a matching request code and a
     * stored listener, and then calls that listener exactly once. The listener is cleared first,
     * so a repeated result returns false and is left to the caller.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(requestCode != mRequestCode || mPurchaseListener == null)
        {
            return false;
        }
        flagEndAsync();
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        
        if(data == null)
        {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // Missing extras or a missing code read as OK, so success then rests on resultCode and on
        // the purchase data.
        int responseCode = getResponseCodeFromBundle(data.getExtras());
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
        logDebug("Purchase result: " + resultCode + ", response: " + responseCode + ", data: " + purchaseData);
        
        // For example, RESULT_OK with a non-zero response code reaches the second branch and
        // reports that code, while RESULT_CANCELED reports IABHELPER_USER_CANCELLED whatever the
        // response code is.
        if(resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK)
        {
            if(purchaseData == null || dataSignature == null)
            {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData or dataSignature"), null);
                return true;
            }
            Purchase purchase;
            try
            {
                // Parsed before verification so the failure message can name the sku; the purchase
                // reaches the listener only when the signature matches the raw purchaseData
                // string.
                purchase = new Purchase(ITEM_TYPE_INAPP, purchaseData, dataSignature);
            }
            catch(JSONException e)
            {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
                return true;
            }
            if(!Security.verifyPurchase(mSignatureBase64, purchaseData, dataSignature))
            {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed for sku " + purchase.getSku()), null);
                return true;
            }
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        }
        else if(resultCode == Activity.RESULT_OK)
        {
            listener.onIabPurchaseFinished(new IabResult(responseCode, "Problem purchasing item."), null);
        }
        else if(resultCode == Activity.RESULT_CANCELED)
        {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        }
        else
        {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        }
        return true;
    }
    
    /**
     * Takes the guard now but does the work in a posted task, so the listener is always called
     * after this method has returned.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException
    {
        flagStartAsync("refresh inventory");
        mHandler.post(new Runnable()
        {
            public void run()
            {
                if(mDisposed)
                {
                    return;
                }
                Inventory inv = new Inventory();
                // On failure the partly filled inventory is discarded and the listener gets null
                // in its place.
                IabResult result = queryPurchases(inv);
                flagEndAsync();
                listener.onQueryInventoryFinished(result, result.isSuccess() ? inv : null);
            }
        });
    }
    
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) throws IabAsyncInProgressException
    {
        // Wraps the purchase in a one-element list so both overloads share one path; the single
        // listener then reads element 0 of the purchases and of the results.
        consumeAsyncInternal(Collections.singletonList(purchase), listener, null);
    }
    
    public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) throws IabAsyncInProgressException
    {
        consumeAsyncInternal(purchases, null, listener);
    }
    
    /**
     * The public overloads pass exactly one non-null listener. Each purchase is consumed in order
     * and its result is stored at the same index, so results.get(i) belongs to purchases.get(i); a
     * failure on one purchase does not stop the rest.
     */
    private void consumeAsyncInternal(final List<Purchase> purchases, final OnConsumeFinishedListener singleListener, final OnConsumeMultiFinishedListener multiListener) throws IabAsyncInProgressException
    {
        flagStartAsync("consume");
        mHandler.post(new Runnable()
        {
            public void run()
            {
                if(mDisposed)
                {
                    return;
                }
                List<IabResult> results = new ArrayList<IabResult>();
                for(Purchase purchase : purchases)
                {
                    results.add(consume(purchase));
                }
                flagEndAsync();
                if(singleListener != null)
                {
                    singleListener.onConsumeFinished(purchases.get(0), results.get(0));
                }
                if(multiListener != null)
                {
                    multiListener.onConsumeMultiFinished(purchases, results);
                }
            }
        });
    }
    
    /**
     * A missing or empty token fails without contacting the service; any response from the service
     * other than OK becomes the result code.
     */
    private IabResult consume(Purchase purchase)
    {
        String token = purchase.getToken();
        if(token == null || token.equals(""))
        {
            return new IabResult(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + purchase.getSku());
        }
        try
        {
            logDebug("Consuming sku: " + purchase.getSku() + ", token: " + token);
            int response = mService.consumePurchase(3, mContext.getPackageName(), token);
            if(response == BILLING_RESPONSE_RESULT_OK)
            {
                return new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
            }
            return new IabResult(response, "Error consuming sku " + purchase.getSku());
        }
        catch(RemoteException e)
        {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + purchase);
        }
    }
    
    // Reads the owned in-app items; every purchase must carry a valid signature.
    private IabResult queryPurchases(Inventory inv)
    {
        try
        {
            // A null continuation token requests the list from its start, and no continuation key
            // in the reply is read.
            Bundle ownedItems = mService.getPurchases(3, mContext.getPackageName(), ITEM_TYPE_INAPP, null);
            int response = getResponseCodeFromBundle(ownedItems);
            if(response != BILLING_RESPONSE_RESULT_OK)
            {
                return new IabResult(response, "Error refreshing inventory (querying owned items).");
            }
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // Data and signatures are paired by index, so both lists must be present and of the
            // same length.
            if(purchaseDataList == null || signatureList == null || purchaseDataList.size() != signatureList.size())
            {
                return new IabResult(IABHELPER_BAD_RESPONSE, "Bundle returned from getPurchases() doesn't contain required fields.");
            }
            for(int i = 0; i < purchaseDataList.size(); i++)
            {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                // One bad signature fails the whole refresh; purchases already added stay in inv,
                // but queryInventoryAsync then passes null instead of inv.
                if(!Security.verifyPurchase(mSignatureBase64, purchaseData, signature))
                {
                    return new IabResult(IABHELPER_VERIFICATION_FAILED, "Error refreshing inventory (verifying purchase signatures).");
                }
                // Inventory is keyed by sku, so a later purchase of the same sku replaces an
                // earlier one.
                inv.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchaseData, signature));
            }
            return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
        }
        catch(RemoteException e)
        {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
        }
        catch(JSONException e)
        {
            return new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
    }
    
    // A missing response code means OK; Google Play may send it as an int or a long.
    private int getResponseCodeFromBundle(Bundle b)
    {
        Object o = b == null ? null : b.get(RESPONSE_CODE);
        if(o == null)
        {
            return BILLING_RESPONSE_RESULT_OK;
        }
        return ((Number) o).intValue();
    }
    
    /**
     * Checks and then sets the flag; a second start before flagEndAsync throws and leaves the
     * first operation's state as it was.
     */
    private void flagStartAsync(String operation) throws IabAsyncInProgressException
    {
        if(mAsyncInProgress)
        {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        mAsyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }
    
    /**
     * Every completion path, success or failure, calls this before its listener, so a listener may
     * start the next operation.
     */
    private void flagEndAsync()
    {
        logDebug("Ending async operation: " + mAsyncOperation);
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }
    
    /**
     * Messages are written at info level only after enableDebugLogging(true).
     */
    private void logDebug(String msg)
    {
        if(mDebugLog)
        {
            DebugLog.i(TAG, msg);
        }
    }
}
