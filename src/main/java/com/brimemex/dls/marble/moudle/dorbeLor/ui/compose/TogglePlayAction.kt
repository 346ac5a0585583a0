/*
 * Play/pause toggle: it flips the expanded flag, copies it into the view model's playing field,
 * and reapplies the playback speed for the new state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel

class TogglePlayAction(private val player: AudioPlayViewModel, private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // The flag is flipped first because the following lines read its new value.
        expanded.value = !expanded.value
        player.playing = expanded.value
        if (expanded.value) {
            // When playing, it uses the view model's speed and falls back to 1x if none is set
            // yet.
            AudioPlayManager.applyPlaybackSpeed(player.speedLiveData.value ?: 1f, isCurrentBook = true)
        } else {
            // When paused, it reapplies the manager's own current playbackSpeed.
            AudioPlayManager.applyPlaybackSpeed(AudioPlayManager.playbackSpeed)
        }
    }
}
