// Stand-in for the Unity engine's player view (the engine is not rebuilt): a plain FrameLayout
// with the members the app calls; UnitySendMessage prints each message as one line.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    private final Bundle settings = new Bundle();

    public UnityPlayer(Context context) {
        super(context);
    }

    public Bundle getSettings() {
        return settings;
    }

    public View getView() {
        return this;
    }

    public void configurationChanged(Configuration configuration) {
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
    }
}
