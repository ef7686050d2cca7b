/*
 * Copies each field of a payment callback bean into a ten-entry form map keyed by the constant
 * names, with no per-field checks.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the payment callback form from the bean alone (a queued bean is resent after a restart,
 * so nothing is taken from the login state); the server checks the order.
 */
final class PaymentCallBackParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorPaymentCallBackRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorPaymentCallBackRequestBean netRequestDomainBean) throws Exception {

		// The bean itself is the only thing validated here.
		if (netRequestDomainBean == null)
			throw new IllegalArgumentException("netRequestDomainBean is null!");

		// Values are stored as given, so a null field becomes a null map value, which HashMap
		// accepts.
		Map<String, String> dictionary = new HashMap<String, String>();
		dictionary.put(PaymentCallBackFieldsConstant.RequestBean.uid.name(), netRequestDomainBean.getUid());
		dictionary.put(PaymentCallBackFieldsConstant.RequestBean.uname.name(), netRequestDomainBean.getUname());
		dictionary.put(PaymentCallBackFieldsConstant.RequestBean.receipt.name(), netRequestDomainBean.getReceipt());
		dictionary.put(PaymentCallBackFieldsConstant.RequestBean.transactionId.name(), netRequestDomainBean.getTransactionId());
		dictionary.put(PaymentCallBackFieldsConstant.RequestBean.goodsId.name(), netRequestDomainBean.getGoodsId());
		// goodsCount is a string in the bean and is sent unchanged, e.g. "2" stays "2"; no numeric
		// parsing happens here.
		dictionary.put(PaymentCallBackFieldsConstant.RequestBean.goodsCount.name(), netRequestDomainBean.getGoodsCount());
		dictionary.put(PaymentCallBackFieldsConstant.RequestBean.platformOrderID.name(), netRequestDomainBean.getPlatformOrderID());
		dictionary.put(PaymentCallBackFieldsConstant.RequestBean.partnerOrderID.name(), netRequestDomainBean.getPartnerOrderID());
		// price and currency likewise pass through untouched, so "0.99" and its currency code
		// arrive exactly as the bean holds them.
		dictionary.put(PaymentCallBackFieldsConstant.RequestBean.price.name(), netRequestDomainBean.getPrice());
		dictionary.put(PaymentCallBackFieldsConstant.RequestBean.currency.name(), netRequestDomainBean.getCurrency());
		return dictionary;
	}

}
