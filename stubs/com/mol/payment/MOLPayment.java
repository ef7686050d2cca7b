// Stand-in for MOL's payment SDK (com.mol.payment.MOLPayment): wallet and pin payment.
// Every payment answers unpaid (result "A10002", the user left MOL's page) unless a test called
// approveNextPayment() first; then that one payment answers paid (result "A10000") for the
// input's referenceId. The answer comes on the main looper, as MOL's page would give it, with
// action 1 for walletPay and 2 for pinPay. lastAmount keeps the amount (minor units) last asked for.
package com.mol.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class MOLPayment {

	private static boolean approveNext;
	public static long lastAmount;

	public MOLPayment(Context context, String secretKey, String applicationCode) {
	}

	public static void setTestMode(boolean testMode) {
	}

	/** Test control: the next payment is paid. */
	public static synchronized void approveNextPayment() {
		approveNext = true;
	}

	public void walletPay(Context context, Bundle inputBundle, PaymentListener listener) {
		pay(1, inputBundle, listener);
	}

	public void pinPay(Context context, Bundle inputBundle, PaymentListener listener) {
		pay(2, inputBundle, listener);
	}

	private void pay(final int action, Bundle inputBundle, final PaymentListener listener) {
		boolean paid;
		synchronized (MOLPayment.class) {
			paid = approveNext;
			approveNext = false;
			lastAmount = inputBundle.getLong("amount");
		}
		final Bundle outputBundle = new Bundle();
		outputBundle.putString("referenceId", inputBundle.getString("referenceId"));
		if (paid) {
			outputBundle.putString("result", "A10000");
			outputBundle.putString("resultInfo", "Payment successful");
		} else {
			outputBundle.putString("result", "A10002");
			outputBundle.putString("resultInfo", "Payment canceled by user");
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onBack(action, outputBundle);
			}
		});
	}
}
