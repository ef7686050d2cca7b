/*
 * Tells the network engine how to send a change-password request: which objects turn the request
 * bean into request data and the response into SylatorChangePasswordRespondBean, plus the fixed
 * URL path and the HTTP method.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class ChangePasswordDomainBeanHelper implements IDomainBeanHelper<SylatorChangePasswordRequestBean, SylatorChangePasswordRespondBean> {

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorChangePasswordRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		// A new parser object is created on every call.
		return new ChangePasswordParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorChangePasswordRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new ChangePasswordParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorChangePasswordRequestBean netRequestBean) {
		// The path is the same for every request; the bean passed in is not read.
		return URLConfigForSylator.changePasswordUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
