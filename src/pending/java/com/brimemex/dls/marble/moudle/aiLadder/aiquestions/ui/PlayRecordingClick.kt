/*
 * Toggles the record player between play and pause. The state is logged before the toggle: "1"
 * when it was playing, so this tap pauses it, and "0" otherwise.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.RecordPlayer

class PlayRecordingClick(
    private val digitalHuman: AIDigitalHumanViewModel,
    private val player: RecordPlayer
) : () -> Unit {
    override fun invoke() {
        digitalHuman.trackEvent(
            "recordingPlay",
            false,
            "state",
            if (player.isPlaying()) "1" else "0"
        )
        if (player.isPlaying()) {
            player.pause()
        } else {
            player.play()
        }
    }
}
