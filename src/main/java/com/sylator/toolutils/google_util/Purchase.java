package com.sylator.toolutils.google_util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app billing purchase, read from the purchase JSON that Google Play signed.
 */
public class Purchase
{
    private String mItemType;
    private String mOrderId;
    private String mPackageName;
    private String mSku;
    private long   mPurchaseTime;
    private int    mPurchaseState;
    private String mDeveloperPayload;
    private String mToken;
    private String mOriginalJson;
    private String mSignature;
    
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException
    {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(mOriginalJson);
        mOrderId = o.optString("orderId");
        mPackageName = o.optString("packageName");
        mSku = o.optString("productId");
        mPurchaseTime = o.optLong("purchaseTime");
        mPurchaseState = o.optInt("purchaseState");
        mDeveloperPayload = o.optString("developerPayload");
        mToken = o.optString("token", o.optString("purchaseToken"));
        mSignature = signature;
    }
    
    public String getItemType()
    {
        return mItemType;
    }
    
    public String getOrderId()
    {
        return mOrderId;
    }
    
    public String getPackageName()
    {
        return mPackageName;
    }
    
    public String getSku()
    {
        return mSku;
    }
    
    public long getPurchaseTime()
    {
        return mPurchaseTime;
    }
    
    public int getPurchaseState()
    {
        return mPurchaseState;
    }
    
    public String getDeveloperPayload()
    {
        return mDeveloperPayload;
    }
    
    public String getToken()
    {
        return mToken;
    }
    
    public String getOriginalJson()
    {
        return mOriginalJson;
    }
    
    public String getSignature()
    {
        return mSignature;
    }
    
    @Override
    public String toString()
    {
        return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson;
    }
}
