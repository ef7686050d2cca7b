/*
 * Wires the log upload call into the network engine. LogParseNetRequestDomainBeanToDD builds the
 * form fields, LogParseNetResponseDataToNetRespondBean builds the reply bean, and the request goes
 * by POST to URLConfigForSylator.logUrl.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Log;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class LogDomainBeanHelper implements IDomainBeanHelper<SylatorLogRequestBean, SylatorLogRespondBean>{

	/**
	 * A new parser instance is made on each call.
	 */
	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorLogRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new LogParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorLogRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new LogParseNetResponseDataToNetRespondBean();
	}

	/**
	 * Every log request uses the same URL, whatever the bean holds.
	 */
	@Override
	public String specialUrlPath(
			SylatorLogRequestBean netRequestBean) {
		return URLConfigForSylator.logUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
