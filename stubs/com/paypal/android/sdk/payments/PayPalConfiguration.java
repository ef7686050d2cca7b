// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments.PayPalConfiguration):
// the settings PaypalActivity hands to PayPalService and PaymentActivity.
package com.paypal.android.sdk.payments;

import java.io.Serializable;

public final class PayPalConfiguration implements Serializable {

	public static final String ENVIRONMENT_PRODUCTION = "live";
	public static final String ENVIRONMENT_SANDBOX = "sandbox";

	private String environment = ENVIRONMENT_PRODUCTION;
	private String clientId;
	private boolean acceptCreditCards = true;
	private String languageOrLocale;

	public PayPalConfiguration environment(String environment) {
		this.environment = environment;
		return this;
	}

	public PayPalConfiguration clientId(String clientId) {
		this.clientId = clientId;
		return this;
	}

	public PayPalConfiguration acceptCreditCards(boolean acceptCreditCards) {
		this.acceptCreditCards = acceptCreditCards;
		return this;
	}

	public PayPalConfiguration languageOrLocale(String languageOrLocale) {
		this.languageOrLocale = languageOrLocale;
		return this;
	}

	String getEnvironment() {
		return environment;
	}
}
