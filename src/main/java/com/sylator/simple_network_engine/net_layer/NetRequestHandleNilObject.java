package com.sylator.simple_network_engine.net_layer;

/**
 * The handle of a request that never started.
 */
public final class NetRequestHandleNilObject implements INetRequestHandle {
}
