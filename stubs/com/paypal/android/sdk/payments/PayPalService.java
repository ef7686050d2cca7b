// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments.PayPalService): the
// service PaypalActivity starts with its PayPalConfiguration and stops when it is done.
package com.paypal.android.sdk.payments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class PayPalService extends Service {

	public static final String EXTRA_PAYPAL_CONFIGURATION = "com.paypal.android.sdk.paypalConfiguration";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
