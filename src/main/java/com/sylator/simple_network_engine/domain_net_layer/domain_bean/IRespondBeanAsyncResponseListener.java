package com.sylator.simple_network_engine.domain_net_layer.domain_bean;

import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

/**
 * Result of a command or request, called once on the main looper.
 */
public interface IRespondBeanAsyncResponseListener<V> {

	void onSuccess(V respondBean);

	/**
	 * The code is one of SylatorErrorCodeEnum or the nonzero code the server sent.
	 */
	void onFailure(SylatorErrorBean errorBean);
}
