// Stand-in for Unity's com.unity3d.player.UnityPlayerActivity (the activity that hosts the Unity
// player); here a plain Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
