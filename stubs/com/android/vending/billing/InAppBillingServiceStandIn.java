// Stand-in for Google Play's in-app billing service (the service behind the intent action
// "com.android.vending.billing.InAppBillingService.BIND" in package com.android.vending, API 3).
// It keeps, per app package, the purchases the user owns until they are consumed. getBuyIntent
// opens InAppBillingPurchaseActivityStandIn (the purchase screen), which answers unpaid (cancel)
// unless a test called payNextPurchase() first; a paid purchase is signed (SHA1withRSA) with this
// stand-in's own private key, whose public half is the manifest's Sylator.googleSign.
package com.android.vending.billing;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class InAppBillingServiceStandIn {

	static final int BILLING_RESULT_OK = 0;
	static final int BILLING_RESULT_USER_CANCELED = 1;
	static final int BILLING_RESULT_BILLING_UNAVAILABLE = 3;
	static final int BILLING_RESULT_ERROR = 6;
	static final int BILLING_RESULT_ITEM_ALREADY_OWNED = 7;
	static final int BILLING_RESULT_ITEM_NOT_OWNED = 8;

	private static final String TAG = "InAppBillingStandIn";
	private static final String PRIVATE_KEY_PKCS8 = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgQDNtENGU8IoiVxI/sHrK+90mdqY18zU5UYh4GknO+wiEAGt19CF+yiOuxUaWK5r60pAWxoddEbfYmZJjoNI+M4/CjJe48zz05R3Vh6nS8mDYm0JQyJMMeSqRV00DO9nJ2GTgQNerBjW+80tA+dx5y0d1yj027R3FPpc6j4triTT+Uw7OUnQtTWZEZBfYJzSVRHp/yIGjyK8bnS2GVWBdIVZlqA8LQ61w1BLRQHjLQvRxNkdslJCfYhJUmSNv5itXUCwA9cbz9tp57QCnl6+tJ1rBEbEEX3rzwiQB4VDEXd45+YWssT/bz18TZ5tFJBAyGybRmbTouynkt32gIPieZ/7Hc0/R3i+6SNNIAuULCMHZhIsw8FcHF33M6M5jqjuISLmSdXnErUmUNQ1JqvvrPq9Mx7++EvlC2q92aKsSdsEbekTeaIDTHalnRnrrdK/icUWKLPMtGEklGAY7aAqfQWGn/NJA/WqVlVVnQ/6JFHOd0OBrF44lI8lzrHT1oBXalg3f7JAfyjY/2Kz7blMUeGazWKDjOVev6jsg5F8MxH8YDXlw0b0lMY/+01PROVeuNQvInUuP1y4ZPYTD8fdRkswS7sdnyc2+HBibHrVyi9C0d3bwFmVkKTmIXS851MFqADdEHcIFAl9fpwBtdR0oW3U2aOVibYEhA66EVDfnWi+BOxFrUbV47UW0aZ2wGh6RQSAmPkazsFGGETPRQiULtwfJ4sIjRgBxI3b1myXcKdZVXMO2kEoIn1kwQpUHsaY9gIg8kf+npkTI8ltGgGuYLgsUk3GC4mfg0Nk+t=";

	// One owned purchase: its package, type, signed JSON and signature.
	private static final class Owned {
		final String packageName;
		final String type;
		final String sku;
		final String token;
		final String json;
		final String signature;

		Owned(String packageName, String type, String sku, String token, String json, String signature) {
			this.packageName = packageName;
			this.type = type;
			this.sku = sku;
			this.token = token;
			this.json = json;
			this.signature = signature;
		}
	}

	private static final List<Owned> owned = new ArrayList<Owned>();
	private static boolean payNext;
	private static int orderCount;
	private static final IInAppBillingService service = new IInAppBillingService() {

		@Override
		public int isBillingSupported(int apiVersion, String packageName, String type) {
			if (apiVersion >= 3 && ("inapp".equals(type) || "subs".equals(type))) {
				return BILLING_RESULT_OK;
			}
			return BILLING_RESULT_BILLING_UNAVAILABLE;
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
			Bundle answer = new Bundle();
			if (isOwned(packageName, sku)) {
				answer.putInt("RESPONSE_CODE", BILLING_RESULT_ITEM_ALREADY_OWNED);
				return answer;
			}
			Context context = ActivityThread.currentApplication();
			Intent intent = new Intent(context, InAppBillingPurchaseActivityStandIn.class);
			intent.putExtra("packageName", packageName);
			intent.putExtra("sku", sku);
			intent.putExtra("type", type);
			intent.putExtra("developerPayload", developerPayload);
			answer.putInt("RESPONSE_CODE", BILLING_RESULT_OK);
			answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			return answer;
		}

		// continuationToken and apiVersion are ignored here and every match comes back in one
		// answer with no INAPP_CONTINUATION_TOKEN, whereas Google Play's service can split a long
		// purchase list across calls through that token.
		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
			ArrayList<String> skus = new ArrayList<String>();
			ArrayList<String> data = new ArrayList<String>();
			ArrayList<String> signatures = new ArrayList<String>();
			synchronized (owned) {
				for (Owned o : owned) {
					if (o.packageName.equals(packageName) && o.type.equals(type)) {
						skus.add(o.sku);
						data.add(o.json);
						signatures.add(o.signature);
					}
				}
			}
			Bundle answer = new Bundle();
			answer.putInt("RESPONSE_CODE", BILLING_RESULT_OK);
			answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
			answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
			answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
			return answer;
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			synchronized (owned) {
				for (Iterator<Owned> it = owned.iterator(); it.hasNext();) {
					Owned o = it.next();
					if (o.packageName.equals(packageName) && o.token.equals(purchaseToken)) {
						it.remove();
						Log.i(TAG, "consumed " + o.sku + " token " + purchaseToken);
						return BILLING_RESULT_OK;
					}
				}
			}
			return BILLING_RESULT_ITEM_NOT_OWNED;
		}
	};

	/** Test control: the next purchase screen is paid. */
	public static synchronized void payNextPurchase() {
		payNext = true;
	}

	/** Test control: forget every owned purchase and a pending payNextPurchase(). */
	public static void reset() {
		synchronized (owned) {
			owned.clear();
		}
		takePayNext();
	}

	/** The in-process billing service, as Google Play's process would serve it. */
	public static IInAppBillingService inProcessService() {
		return service;
	}

	static synchronized boolean takePayNext() {
		boolean paid = payNext;
		payNext = false;
		return paid;
	}

	static boolean isOwned(String packageName, String sku) {
		synchronized (owned) {
			for (Owned o : owned) {
				if (o.packageName.equals(packageName) && o.sku.equals(sku)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A paid purchase: builds the purchase JSON, signs it and keeps it as owned.
	 * Returns { purchase JSON, signature }.
	 */
	static String[] buy(String packageName, String sku, String type, String developerPayload) throws Exception {
		String token = UUID.randomUUID().toString();
		JSONObject purchase = new JSONObject();
		synchronized (InAppBillingServiceStandIn.class) {
			orderCount++;
			purchase.put("orderId", "GPA.STANDIN-" + orderCount);
		}
		purchase.put("packageName", packageName);
		purchase.put("productId", sku);
		purchase.put("purchaseTime", System.currentTimeMillis());
		purchase.put("purchaseState", 0);
		purchase.put("developerPayload", developerPayload);
		purchase.put("purchaseToken", token);
		String json = purchase.toString();
		String signature = sign(json);
		synchronized (owned) {
			owned.add(new Owned(packageName, type, sku, token, json, signature));
		}
		return new String[] { json, signature };
	}

	private static String sign(String data) throws Exception {
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY_PKCS8, Base64.DEFAULT)));
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(key);
		signature.update(data.getBytes("UTF-8"));
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}
}
