/*
 * Hands the network engine what this card charge call needs: a new request-to-form converter and
 * reply-to-bean converter on every call, the configured URL and the POST method.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class VNPTCardChargeDomainBeanHelper implements IDomainBeanHelper<SylatorVNPTCardChargeRequestBean, SylatorVNPTCardChargeRespondBean>{

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorVNPTCardChargeRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		// The converter is stateless, so a new one per call costs only an allocation.
		return new VNPTCardChargeParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorVNPTCardChargeRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new VNPTCardChargeParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorVNPTCardChargeRequestBean netRequestBean) {
		return URLConfigForSylator.vnptCardChargeUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
