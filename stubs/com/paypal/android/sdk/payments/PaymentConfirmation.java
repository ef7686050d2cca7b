// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments.PaymentConfirmation): the
// approval PaymentActivity returns. toJSONObject() has the part of PayPal's shape that PaypalActivity
// uses: {"response":{"id":"PAY-..."}}, the PayPal payment id.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

public final class PaymentConfirmation implements Parcelable {

	private final String paymentId;

	PaymentConfirmation() {
		this.paymentId = "PAY-" + UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
	}

	private PaymentConfirmation(Parcel in) {
		paymentId = in.readString();
	}

	/**
	 * Only response.id is set; the SDK's JSON also carries client and response_type, and the
	 * payment's state and create_time.
	 */
	public JSONObject toJSONObject() {
		try {
			return new JSONObject().put("response", new JSONObject().put("id", paymentId));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(paymentId);
	}

	public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
		@Override
		public PaymentConfirmation createFromParcel(Parcel in) {
			return new PaymentConfirmation(in);
		}

		@Override
		public PaymentConfirmation[] newArray(int size) {
			return new PaymentConfirmation[size];
		}
	};
}
