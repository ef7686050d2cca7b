// Stand-in for Google Play's in-app purchase screen, opened by the BUY_INTENT that
// InAppBillingServiceStandIn.getBuyIntent returns. It answers at once: RESULT_CANCELED with
// RESPONSE_CODE 1 (the user left unpaid) unless a test called
// InAppBillingServiceStandIn.payNextPurchase() first; then that one purchase answers RESULT_OK
// with RESPONSE_CODE 0, INAPP_PURCHASE_DATA (the purchase JSON) and INAPP_DATA_SIGNATURE, and
// the purchase stays owned until it is consumed.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class InAppBillingPurchaseActivityStandIn extends Activity {

	private static final String TAG = "InAppBillingStandIn";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent request = getIntent();
		Intent data = new Intent();
		if (InAppBillingServiceStandIn.takePayNext()) {
			try {
				String[] purchase = InAppBillingServiceStandIn.buy(request.getStringExtra("packageName"),
						request.getStringExtra("sku"), request.getStringExtra("type"),
						request.getStringExtra("developerPayload"));
				Log.i(TAG, "paid: " + purchase[0]);
				data.putExtra("RESPONSE_CODE", InAppBillingServiceStandIn.BILLING_RESULT_OK);
				data.putExtra("INAPP_PURCHASE_DATA", purchase[0]);
				data.putExtra("INAPP_DATA_SIGNATURE", purchase[1]);
				setResult(RESULT_OK, data);
			} catch (Exception e) {
				Log.e(TAG, "purchase failed", e);
				data.putExtra("RESPONSE_CODE", InAppBillingServiceStandIn.BILLING_RESULT_ERROR);
				setResult(RESULT_OK, data);
			}
		} else {
			Log.i(TAG, "not paid: " + request.getStringExtra("sku"));
			data.putExtra("RESPONSE_CODE", InAppBillingServiceStandIn.BILLING_RESULT_USER_CANCELED);
			setResult(RESULT_CANCELED, data);
		}
		finish();
	}
}
