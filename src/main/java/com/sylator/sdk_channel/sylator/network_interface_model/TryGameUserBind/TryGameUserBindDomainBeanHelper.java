/*
 * Connects the trial-account bind to the engine: a bind parser builds the form from the bean and
 * the current login, and the login answer parser reads the reply into a SylatorLoginRespondBean.
 * The request is POSTed to a fixed URL.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginParseNetResponseDataToNetRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * A bind answers with the login of the bound account (its new name), parsed like a login answer.
 */
public final class TryGameUserBindDomainBeanHelper implements IDomainBeanHelper<SylatorTryGameUserBindRequestBean, SylatorLoginRespondBean> {

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorTryGameUserBindRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new TryGameUserBindParseNetRequestDomainBeanToDD();
	}

	/**
	 * Returns a new login parser on each call, the same class used for registration and
	 * third-party login.
	 */
	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorLoginRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new LoginParseNetResponseDataToNetRespondBean();
	}

	/**
	 * The URL ignores the bean, so every bind goes to one endpoint.
	 */
	@Override
	public String specialUrlPath(SylatorTryGameUserBindRequestBean netRequestBean) {
		return URLConfigForSylator.tryGameUserBindUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
