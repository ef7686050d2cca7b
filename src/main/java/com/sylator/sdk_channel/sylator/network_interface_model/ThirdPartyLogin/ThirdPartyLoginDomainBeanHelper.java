/*
 * Sets up a third-party login for the engine: its own parser turns the check sign and suffix into
 * the form, and the shared login answer parser turns the reply into a SylatorLoginRespondBean.
 * Requests are POSTed to one fixed URL.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginParseNetResponseDataToNetRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * A third-party login answers with the account's login, parsed like a login answer.
 */
public final class ThirdPartyLoginDomainBeanHelper implements IDomainBeanHelper<SylatorThirdPartyLoginRequestBean, SylatorLoginRespondBean> {

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorThirdPartyLoginRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new ThirdPartyLoginParseNetRequestDomainBeanToDD();
	}

	/**
	 * Same parser class the register and trial-bind helpers use, so all of them yield the same
	 * login bean shape.
	 */
	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorLoginRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new LoginParseNetResponseDataToNetRespondBean();
	}

	/**
	 * The bean is not consulted; the URL is constant.
	 */
	@Override
	public String specialUrlPath(SylatorThirdPartyLoginRequestBean netRequestBean) {
		return URLConfigForSylator.thirdPartyLoginUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
