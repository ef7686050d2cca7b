package com.sylator.simple_network_engine.domain_net_layer.domain_bean;

/**
 * A listener that also hears when a command begins and, after its result, when it ends.
 */
public interface IRespondBeanAsyncResponseListenerWithUIControl<V> extends IRespondBeanAsyncResponseListener<V> {

	void onBegin();

	/**
	 * SimpleNetworkEngineSingleton calls neither of these, only onSuccess or onFailure.
	 */
	void onEnd();
}
