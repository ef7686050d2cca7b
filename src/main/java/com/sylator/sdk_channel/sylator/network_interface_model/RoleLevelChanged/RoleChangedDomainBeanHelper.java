/*
 * Connects a role-level report to the engine: the parser that builds its map from the bean and the
 * SDK state, the parser for the answer with its action flag, a fixed URL and POST.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.RoleLevelChanged;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class RoleChangedDomainBeanHelper implements IDomainBeanHelper<SylatorRoleChangedRequestBean, SylatorRoleChangedRespondBean> {

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorRoleChangedRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new RoleChangedParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorRoleChangedRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new RoleChangedParseNetResponseDataToNetRespondBean();
	}

	/**
	 * Every level report goes to the same URL whatever the bean holds.
	 */
	@Override
	public String specialUrlPath(SylatorRoleChangedRequestBean netRequestBean) {
		return URLConfigForSylator.roleLevelChangedUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
