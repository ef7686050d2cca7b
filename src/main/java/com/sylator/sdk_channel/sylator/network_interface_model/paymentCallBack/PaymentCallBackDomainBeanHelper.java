/*
 * Gives the network engine the payment callback's request converter, reply converter, URL and
 * method; both converters are stateless and created fresh on every call.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

public final class PaymentCallBackDomainBeanHelper implements IDomainBeanHelper<SylatorPaymentCallBackRequestBean, SylatorPaymentCallBackRespondBean>{

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorPaymentCallBackRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new PaymentCallBackParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorPaymentCallBackRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		// The reply converter ignores the body and always yields an empty respond bean.
		return new PaymentCallBackParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorPaymentCallBackRequestBean netRequestBean) {
		return URLConfigForSylator.paymentCallBackUrl;
	}

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

}
