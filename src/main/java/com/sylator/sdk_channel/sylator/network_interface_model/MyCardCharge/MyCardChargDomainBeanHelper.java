/*
 * Registers the MyCard charge call with the network engine.
 * MyCardChargeParseNetRequestDomainBeanToDD checks the card data and builds the form fields, and
 * MyCardChargeParseNetResponseDataToNetRespondBean reads transid and amount from the reply. The
 * call is sent by POST to URLConfigForSylator.myCardChargeUrl.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class MyCardChargDomainBeanHelper implements IDomainBeanHelper<SylatorMyCardChargeRequestBean, SylatorMyCardChargeRespondBean>{

	/**
	 * Each call returns a new parser instance.
	 */
	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorMyCardChargeRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new MyCardChargeParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorMyCardChargeRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new MyCardChargeParseNetResponseDataToNetRespondBean();
	}

	/**
	 * The URL is fixed; the request bean is not read here.
	 */
	@Override
	public String specialUrlPath(
			SylatorMyCardChargeRequestBean netRequestBean) {
		return URLConfigForSylator.myCardChargeUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
