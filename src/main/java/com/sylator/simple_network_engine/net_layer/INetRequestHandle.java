package com.sylator.simple_network_engine.net_layer;

/**
 * A handle on a started request or command.
 */
public interface INetRequestHandle {
}
