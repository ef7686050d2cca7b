// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments.PaymentConfirmation): the
// approval PaymentActivity returns. toJSONObject() has the shape PaypalActivity parses:
// {"response_type":"payment","response":{"state","id","create_time","intent"},
//  "client":{"platform","paypal_sdk_version","product_name","environment"}}.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public final class PaymentConfirmation implements Parcelable {

	private final String environment;
	private final String paymentId;
	private final String createTime;
	private final String intent;

	PaymentConfirmation(String environment, PayPalPayment payment) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		this.environment = environment;
		this.paymentId = "PAY-" + UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
		this.createTime = format.format(new Date());
		this.intent = payment.getPaymentIntent();
	}

	private PaymentConfirmation(Parcel in) {
		environment = in.readString();
		paymentId = in.readString();
		createTime = in.readString();
		intent = in.readString();
	}

	public JSONObject toJSONObject() {
		try {
			JSONObject response = new JSONObject()
					.put("state", "approved")
					.put("id", paymentId)
					.put("create_time", createTime)
					.put("intent", intent);
			JSONObject client = new JSONObject()
					.put("platform", "Android")
					.put("paypal_sdk_version", "stand-in")
					.put("product_name", "PayPal-Android-SDK")
					.put("environment", environment);
			return new JSONObject()
					.put("response_type", "payment")
					.put("response", response)
					.put("client", client);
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
		dest.writeString(environment);
		dest.writeString(paymentId);
		dest.writeString(createTime);
		dest.writeString(intent);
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
