/*
 * Supplies the network engine with what it needs to get a platform order ID: a request parser, the
 * answer parser that reads sylatorOrderID, the fixed URL and POST. Each parser getter builds a new
 * parser object.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class GetOrderSignatureDomainBeanHelper implements IDomainBeanHelper<SylatorGetOrderSignatureRequestBean, SylatorGetOrderSignatureRespondBean>{

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorGetOrderSignatureRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new GetOrderSignatureParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorGetOrderSignatureRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new GetOrderSignatureParseNetResponseDataToNetRespondBean();
	}

	/**
	 * The URL does not depend on the bean, so every order goes to the same endpoint.
	 */
	@Override
	public String specialUrlPath(SylatorGetOrderSignatureRequestBean netRequestBean) {
		return URLConfigForSylator.getOrderSingatureUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
