/*
 * Toggles the player: it pauses if playing, and otherwise stops SpeechController first, then
 * plays. The reported state is the one before toggling, "1" when it was playing.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.common.speech.SpeechController
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.RecordPlayer

internal class TimbrePlaybackToggle(
    private val viewModel: AIDigitalHumanViewModel,
    private val player: RecordPlayer,
) : () -> Unit {
    override fun invoke() {
        viewModel.reportEvent("timbre", false, "state", if (player.isPlaying()) "1" else "0")
        if (player.isPlaying()) {
            player.pause()
        } else {
            SpeechController.stop()
            player.play()
        }
    }
}
