/*
 * Wires the user verify call into the network engine: a fresh request converter and reply
 * converter per call, a fixed URL and POST as the method.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class UserVerifyDomainBeanHelper implements IDomainBeanHelper<SylatorUserVerifyRequestBean, SylatorUserVerifyRespondBean> {

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorUserVerifyRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new UserVerifyParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorUserVerifyRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new UserVerifyParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorUserVerifyRequestBean netRequestBean) {
		return URLConfigForSylator.userVerifyUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
