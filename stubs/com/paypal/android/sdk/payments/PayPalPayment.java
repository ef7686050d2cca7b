// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments.PayPalPayment): the
// payment PaypalActivity asks PaymentActivity to make; the stand-in's page answers for it as a whole.
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

public final class PayPalPayment implements Serializable {

	public static final String PAYMENT_INTENT_SALE = "sale";

	/**
	 * Ignores all its arguments; PayPal's payment keeps them.
	 */
	public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription, String paymentIntent) {
	}

	public PayPalPayment enablePayPalShippingAddressesRetrieval(boolean enable) {
		return this;
	}

	public PayPalPayment custom(String custom) {
		return this;
	}
}
