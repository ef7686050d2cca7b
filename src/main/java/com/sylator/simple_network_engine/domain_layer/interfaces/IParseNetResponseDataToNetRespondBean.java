package com.sylator.simple_network_engine.domain_layer.interfaces;

import com.sylator.simple_network_engine.error_bean.SylatorException;

/**
 * Turns the server's JSON answer (a JSONObject) into a respond bean.
 */
public interface IParseNetResponseDataToNetRespondBean<V> {

	/**
	 * Gets the whole root object, only when its code is 0; throw SylatorException to report bad
	 * data.
	 */
	V parseNetResponseDataToNetRespondBean(Object netRespondData) throws SylatorException;
}
