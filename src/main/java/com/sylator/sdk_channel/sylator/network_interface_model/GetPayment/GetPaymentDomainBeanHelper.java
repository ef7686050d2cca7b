/*
 * Wires the GetPayment call for the network engine by supplying a fresh request serializer, a
 * fresh response parser, the endpoint URL and the HTTP method.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPayment;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class GetPaymentDomainBeanHelper implements IDomainBeanHelper<SylatorGetPaymentRequestBean, SylatorGetPaymentRespondBean>{


	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorGetPaymentRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {		
		return new GetPaymentParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorGetPaymentRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new GetPaymentParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorGetPaymentRequestBean netRequestBean) {
		// The request bean is not used here. The static field is read at each call, so the URL
		// reflects the latest run of URLConfigForSylator.setMainUrlString.
		return URLConfigForSylator.getPaymentUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
