// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments.PaymentActivity): the
// PayPal payment page. It answers at once: RESULT_CANCELED (the user left the page) unless a
// test called approveNextPayment() first; then that one payment answers RESULT_OK with a
// new PaymentConfirmation.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class PaymentActivity extends Activity {

	public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
	public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
	public static final int RESULT_EXTRAS_INVALID = Activity.RESULT_FIRST_USER + 1;

	private static boolean approveNext;

	/** Test control: the next payment is approved. */
	public static synchronized void approveNextPayment() {
		approveNext = true;
	}

	/**
	 * EXTRA_PAYMENT is never read, so RESULT_EXTRAS_INVALID never comes, unlike PayPal's page.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean approved;
		synchronized (PaymentActivity.class) {
			approved = approveNext;
			approveNext = false;
		}
		if (approved) {
			Intent data = new Intent();
			data.putExtra(EXTRA_RESULT_CONFIRMATION, new PaymentConfirmation());
			setResult(RESULT_OK, data);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
