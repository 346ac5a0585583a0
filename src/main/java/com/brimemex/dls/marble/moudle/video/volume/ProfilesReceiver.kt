/*
 * Forwards the device ringer mode to a callback. It does this once on demand through
 * dispatchCurrentRingerMode, and again on each ringer-mode-change broadcast after register is
 * called. Registration is tied to the activity, so the receiver is unregistered when the
 * activity's lifecycle reaches ON_DESTROY.
 */
package com.brimemex.dls.marble.moudle.video.volume

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ProfilesReceiver(
    private val activity: ComponentActivity,
    private val callback: (Int) -> Unit
) : BroadcastReceiver() {

    fun register() {
        val filter = IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION)
        activity.registerReceiver(this, filter)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activity.unregisterReceiver(this@ProfilesReceiver)
            }
        })
    }

    /**
     * Reads the mode straight from AudioManager so the callback gets a value before any broadcast
     * arrives, and returns this so the call can be chained into register.
     */
    fun dispatchCurrentRingerMode(): ProfilesReceiver {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        callback(audioManager.ringerMode)
        return this
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Null intents, other actions and broadcasts without extras are all dropped without
        // invoking the callback.
        intent ?: return
        if (intent.action != AudioManager.RINGER_MODE_CHANGED_ACTION) {
            return
        }
        val extras = intent.extras ?: return
        // Bundle.getInt yields 0 when the extra is absent.
        val ringerMode = extras.getInt(AudioManager.EXTRA_RINGER_MODE)
        callback(ringerMode)
    }
}
