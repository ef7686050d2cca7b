/*
 * Parses the purchase JSON once in the constructor and keeps the raw string and the signature
 * beside the extracted fields, because the signature is checked against the raw text. Fields
 * missing from the JSON read as empty strings through optString; only malformed JSON throws.
 */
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
    private String mSku;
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
        mSku = o.optString("productId");
        mDeveloperPayload = o.optString("developerPayload");
        // An absent purchaseToken becomes an empty string, which IabHelper.consume treats as a
        // missing token.
        mToken = o.optString("purchaseToken");
        mSignature = signature;
    }
    
    public String getOrderId()
    {
        return mOrderId;
    }
    
    public String getSku()
    {
        return mSku;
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
