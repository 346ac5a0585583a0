// Stand-in for the Unity player (com.unity3d.player), which no registry serves: only the members this app calls.
// There is no Unity engine here: the player is an empty view, and quitting it reports the unload and quit.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
