// Stand-in for the Unity player (com.unity3d.player), which no registry serves: only the members this app calls.
// There is no Unity engine here: the player is an empty view, and quitting it reports the unload and quit.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    private final IUnityPlayerLifecycleEvents events;

    public UnityPlayer(Context context) {
        this(context, null);
    }

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents events) {
        super(context);
        this.events = events != null ? events
                : context instanceof IUnityPlayerLifecycleEvents ? (IUnityPlayerLifecycleEvents) context : null;
        setFocusable(true);
    }

    /** Sends a message to a game object's method in the engine; there is no engine to receive it. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
    }

    public void configurationChanged(Configuration config) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public boolean injectEvent(InputEvent event) {
        return false;
    }

    public void newIntent(Intent intent) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void lowMemory() {
    }

    public void unload() {
        if (events != null) events.onUnityPlayerUnloaded();
    }

    public void quit() {
        if (events != null) events.onUnityPlayerQuitted();
    }
}
