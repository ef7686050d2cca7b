// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments.PayPalConfiguration):
// the settings PaypalActivity hands to PayPalService and PaymentActivity; the stand-in's page needs none of them.
package com.paypal.android.sdk.payments;

import java.io.Serializable;

public final class PayPalConfiguration implements Serializable {

	public static final String ENVIRONMENT_PRODUCTION = "live";
	public static final String ENVIRONMENT_SANDBOX = "sandbox";

	/**
	 * Every setter ignores its value; PayPal's configuration keeps it.
	 */
	public PayPalConfiguration environment(String environment) {
		return this;
	}

	public PayPalConfiguration clientId(String clientId) {
		return this;
	}

	public PayPalConfiguration acceptCreditCards(boolean acceptCreditCards) {
		return this;
	}

	public PayPalConfiguration languageOrLocale(String languageOrLocale) {
		return this;
	}
}
