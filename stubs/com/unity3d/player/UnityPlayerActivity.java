// Stand-in for the Unity engine's activity (the engine is not rebuilt): only the player field.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {

    protected UnityPlayer mUnityPlayer;
}
