/*
 * Subclass of UnityPlayer that adds no behaviour; both constructors pass the context, and
 * optionally a lifecycle-events listener, straight to the superclass.
 */
package com.brimemex.dls.marble.moudle.monument.monumentDetail.ui.view;

import android.content.Context;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

public class MyUnityPlayer extends UnityPlayer {
    public MyUnityPlayer(Context context) {
        super(context);
    }

    public MyUnityPlayer(Context context, IUnityPlayerLifecycleEvents events) {
        super(context, events);
    }
}
