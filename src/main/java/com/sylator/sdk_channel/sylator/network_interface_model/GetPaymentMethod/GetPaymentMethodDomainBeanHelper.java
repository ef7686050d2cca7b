/*
 * Tells the shared network engine how to run the get-payment-method call. One parser turns the
 * request bean into form fields and another turns the JSON reply into a respond bean. The call is
 * sent by POST to the fixed URL held in URLConfigForSylator.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class GetPaymentMethodDomainBeanHelper implements IDomainBeanHelper<SylatorGetPaymentMethodRequestBean, SylatorGetPaymentMethodRespondBean>{

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorGetPaymentMethodRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new GetPaymentMethodParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorGetPaymentMethodRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new GetPaymentMethodParseNetResponseDataToNetRespondBean();
	}

	/**
	 * The path does not depend on the request bean; every call uses the same URL.
	 */
	@Override
	public String specialUrlPath(
			SylatorGetPaymentMethodRequestBean netRequestBean) {
		return URLConfigForSylator.getPaymentMethodUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
