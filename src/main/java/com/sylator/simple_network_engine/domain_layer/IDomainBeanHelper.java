package com.sylator.simple_network_engine.domain_layer;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * Everything the network engine needs to know about one endpoint: how to turn the request bean
 * into form fields, how to turn the answer into a respond bean, where to send it and how.
 */
public interface IDomainBeanHelper<K, V> {

	IParseNetRequestDomainBeanToDataDictionary<K> parseNetRequestDomainBeanToDataDictionaryFunction();

	IParseNetResponseDataToNetRespondBean<V> parseNetResponseDataToNetRespondBeanFunction();

	/**
	 * The full URL; for GET the engine appends the encoded form as the query string.
	 */
	String specialUrlPath(K netRequestBean);

	/**
	 * "GET" in any case sends the form in the URL; any other method is upper-cased and sends it as
	 * the body.
	 */
	String httpRequestMethod();
}
