package com.sylator.platform_sdk;

import com.sylator.simple_network_engine.net_layer.INetRequestHandle;

import java.util.concurrent.FutureTask;

/**
 * The handle of a request or command running as a FutureTask.
 */
public final class NetRequestHandleOfFuture implements INetRequestHandle {

	private final FutureTask<?> future;

	public NetRequestHandleOfFuture(FutureTask<?> future) {
		this.future = future;
	}
}
