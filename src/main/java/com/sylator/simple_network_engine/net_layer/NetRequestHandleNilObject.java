package com.sylator.simple_network_engine.net_layer;

/**
 * The handle of a request that never started: always idle, nothing to cancel.
 */
public final class NetRequestHandleNilObject implements INetRequestHandle {

	@Override
	public boolean isIdle() {
		return true;
	}

	@Override
	public void cancel() {
	}
}
