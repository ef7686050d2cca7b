/*
 * Key names for reading a PayPal payment confirmation JSON: the top-level keys, then the keys
 * inside its response and client objects. Each constant is spelled exactly like its key.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

/**
 * Paypal 支付确认 (PaymentConfirmation.toJSONObject) 的键值
 */
final class PaypalDatabaseFieldsConstant {

    private PaypalDatabaseFieldsConstant() {}

    public enum respond {
        response_type, response, client
    }

    public enum response {
        state, id, create_time, intent
    }

    public enum client {
        platform, paypal_sdk_version, product_name, environment
    }
}
