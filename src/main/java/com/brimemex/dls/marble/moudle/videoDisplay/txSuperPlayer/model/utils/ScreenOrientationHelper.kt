package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.utils

import android.app.Activity
import android.view.OrientationEventListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerView

/**
 * Follows the device rotation while enabled: turning the phone to landscape puts the player in
 * full screen (reverse full screen for the other side), turning it back to portrait returns it to
 * the window. A floating player is left alone. The sensor listener ends with the activity.
 */
class ScreenOrientationHelper(
    private val activity: Activity,
    private val playerView: SuperPlayerView
) {
    private var enabled = true
    private var lastTarget: SuperPlayerDef.PlayerMode? = null

    private val listener = object : OrientationEventListener(activity) {
        override fun onOrientationChanged(orientation: Int) {
            if (!enabled || orientation == ORIENTATION_UNKNOWN) return
            val mode = playerView.playerMode
            if (mode == SuperPlayerDef.PlayerMode.FLOAT) return
            val target = when (orientation) {
                in 60..120 -> SuperPlayerDef.PlayerMode.REVERSE_FULLSCREEN
                in 240..300 -> SuperPlayerDef.PlayerMode.FULLSCREEN
                in 0..20, in 340..359 -> SuperPlayerDef.PlayerMode.WINDOW
                else -> return
            }
            if (target == lastTarget) return
            lastTarget = target
            if (target != mode) playerView.switchPlayMode(target)
        }
    }

    init {
        if (listener.canDetectOrientation()) listener.enable()
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listener.disable()
            }
        })
    }

    fun setEnable(enable: Boolean) {
        enabled = enable
    }
}
