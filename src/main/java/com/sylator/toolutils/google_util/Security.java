/*
 * Returns true only when the base64 signature verifies, using the base64-encoded X.509 RSA public
 * key, over the UTF-8 bytes of the signed data. Empty inputs, a bad key, bad base64 and any
 * exception all give false, and each is logged rather than thrown.
 */
package com.sylator.toolutils.google_util;

import android.text.TextUtils;
import android.util.Base64;

import com.sylator.toolutils.DebugLog;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature (SHA1withRSA over the purchase JSON) with the app's public key.
 */
class Security
{
    private static final String TAG = "IABUtil/Security";
    
    static boolean verifyPurchase(String base64PublicKey, String signedData, String signature)
    {
        if(TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature))
        {
            DebugLog.e(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        try
        {
            // The key is decoded and rebuilt on every call; nothing is cached between purchases.
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            sig.update(signedData.getBytes("UTF-8"));
            if(sig.verify(Base64.decode(signature, Base64.DEFAULT)))
            {
                return true;
            }
            DebugLog.e(TAG, "Signature verification failed.");
        }
        catch(Exception e)
        {
            DebugLog.e(TAG, "Signature verification error.", e);
        }
        return false;
    }
}
