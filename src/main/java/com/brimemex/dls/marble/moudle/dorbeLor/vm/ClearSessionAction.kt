/*
 * Callback that clears the view model's current TTS session.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

internal class ClearSessionAction(private val model: TtsViewModel) : () -> Unit {
    override fun invoke() {
        model.ttsSession = null
    }
}
