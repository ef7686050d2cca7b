// Stand-in for Unity's com.unity3d.player.UnityPlayer (the Unity engine's Android bridge).
// UnitySendMessage records each message and prints it, in place of delivering it to a C# object.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {

	/** Every message sent, oldest first, each as {obj, method, msg}. Tests read and clear it. */
	public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<String[]>());

	public static void UnitySendMessage(String obj, String method, String msg) {
		messages.add(new String[] { obj, method, msg });
		System.out.println("UnitySendMessage " + obj + "." + method + "(" + msg + ")");
	}
}
