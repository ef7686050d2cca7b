package com.sylator.simple_network_engine.domain_layer.interfaces;

import java.util.Map;

/**
 * Checks a request bean and turns it into the form fields sent to the server.
 */
public interface IParseNetRequestDomainBeanToDataDictionary<K> {

	/**
	 * A SylatorException keeps its code; any other exception becomes a client error, and nothing
	 * is sent.
	 */
	Map<String, String> parseNetRequestBeanToDataDictionary(K netRequestDomainBean) throws Exception;
}
