/*
 * Supplies the network engine with the login call's request converter, reply converter, fixed URL
 * and POST method, creating each converter anew per call.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class LoginDomainBeanHelper implements IDomainBeanHelper<SylatorLoginRequestBean, SylatorLoginRespondBean> {

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorLoginRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		// This converter hashes the password, so the posted form holds only the MD5 string.
		return new LoginParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorLoginRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new LoginParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorLoginRequestBean netRequestBean) {
		return URLConfigForSylator.loginUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
