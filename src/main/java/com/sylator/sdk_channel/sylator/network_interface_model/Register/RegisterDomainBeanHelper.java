/*
 * Wires the registration request into the network engine: a register-specific parser builds the
 * form, while the answer goes through the login answer parser, so the result type is
 * SylatorLoginRespondBean. The URL is fixed and the method is POST.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Register;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginParseNetResponseDataToNetRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * A successful registration answers with the new account's login, parsed like a login answer.
 */
public final class RegisterDomainBeanHelper implements IDomainBeanHelper<SylatorRegisterRequestBean, SylatorLoginRespondBean> {

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorRegisterRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new RegisterParseNetRequestDomainBeanToDD();
	}

	/**
	 * Sharing the login parser means any change to how login answers are read also changes how
	 * registration answers are read.
	 */
	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorLoginRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new LoginParseNetResponseDataToNetRespondBean();
	}

	/**
	 * The URL is constant and does not look at the bean.
	 */
	@Override
	public String specialUrlPath(SylatorRegisterRequestBean netRequestBean) {
		return URLConfigForSylator.registerUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
