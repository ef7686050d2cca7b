/*
 * Holds the fields of one PayPal payment confirmation, named after the keys in
 * PaypalDatabaseFieldsConstant. These are the response type; the response's state, id, creation
 * time and intent; and the client's platform, SDK version, product name and environment. All of
 * them are fixed at construction, and only the payment ID has a getter.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

import com.sylator.platform_sdk.SylatorBaseModel;

/**
 * Paypal 支付确认的内容
 */
final class PaypalRespondBean extends SylatorBaseModel {

    private static final long serialVersionUID = 1L;

    private final String response_type;
    private final String state;
    private final String id;                  //Paypal 的支付ID
    private final String create_time;
    private final String intent;
    private final String platform;
    private final String paypal_sdk_version;
    private final String product_name;
    private final String environment;

    /**
     * The nine arguments are all Strings, so a swapped pair still compiles; the order follows the
     * field list above.
     */
    public PaypalRespondBean(String response_type, String state, String id, String create_time, String intent,
                             String platform, String paypal_sdk_version, String product_name, String environment) {
        this.response_type = response_type;
        this.state = state;
        this.id = id;
        this.create_time = create_time;
        this.intent = intent;
        this.platform = platform;
        this.paypal_sdk_version = paypal_sdk_version;
        this.product_name = product_name;
        this.environment = environment;
    }

    public String getId() {
        return id;
    }
}
