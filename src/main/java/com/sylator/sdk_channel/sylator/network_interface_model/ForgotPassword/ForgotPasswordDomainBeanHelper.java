/*
 * Binds the forgot-password request to its parts: the parser that builds the form map, the parser
 * that reads the answer, the URL and the HTTP method. The engine asks this helper for each of
 * them, and every parser getter returns a new instance.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class ForgotPasswordDomainBeanHelper implements IDomainBeanHelper<SylatorForgotPasswordRequestBean, SylatorForgotPasswordRespondBean> {

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorForgotPasswordRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new ForgotPasswordParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorForgotPasswordRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new ForgotPasswordParseNetResponseDataToNetRespondBean();
	}

	/**
	 * The bean is ignored, so every forgot-password request goes to the same fixed URL.
	 */
	@Override
	public String specialUrlPath(SylatorForgotPasswordRequestBean netRequestBean) {
		return URLConfigForSylator.forgotPasswordUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
