/*
 * Gives the network engine everything the card charge call needs: the converter from request bean
 * to form map, the converter from reply to respond bean, the URL and the HTTP method. Each
 * converter getter returns a new stateless instance on every call.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class UPayCardChargeDomainBeanHelper implements IDomainBeanHelper<SylatorUPayCardChargeRequestBean, SylatorUPayCardChargeRespondBean>{

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorUPayCardChargeRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new UPayCardChargeParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorUPayCardChargeRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new UPayCardChargeParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorUPayCardChargeRequestBean netRequestBean) {
		return URLConfigForSylator.upayCardChargeUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
