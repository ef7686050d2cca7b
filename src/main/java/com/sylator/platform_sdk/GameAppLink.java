package com.sylator.platform_sdk;

/**
 * Receives the tag and rel of the deep link the game was opened with.
 */
public interface GameAppLink {

	void callback(String tag, String rel);
}
