// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments.PayPalPayment): the
// payment PaypalActivity asks PaymentActivity to make.
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

public final class PayPalPayment implements Serializable {

	public static final String PAYMENT_INTENT_SALE = "sale";

	private final BigDecimal amount;
	private final String currencyCode;
	private final String shortDescription;
	private final String paymentIntent;
	private boolean payPalShippingAddressesRetrieval;
	private String custom;

	public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription, String paymentIntent) {
		this.amount = amount;
		this.currencyCode = currencyCode;
		this.shortDescription = shortDescription;
		this.paymentIntent = paymentIntent;
	}

	public PayPalPayment enablePayPalShippingAddressesRetrieval(boolean enable) {
		this.payPalShippingAddressesRetrieval = enable;
		return this;
	}

	public PayPalPayment custom(String custom) {
		this.custom = custom;
		return this;
	}

	String getPaymentIntent() {
		return paymentIntent;
	}
}
