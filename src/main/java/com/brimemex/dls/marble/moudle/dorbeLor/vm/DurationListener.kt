/*
 * Reports a prepared MediaPlayer's duration in whole seconds to a suspended caller, releasing the
 * player before resuming it.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import android.media.MediaPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DurationListener(private val continuation: Continuation<Int>): MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) =
            player.duration.div(1000).run {
                player.release()
                continuation.resume(this)
            }
}
