package com.brimemex.dls.marble.common.speech

import androidx.lifecycle.ViewModel

/**
 * Keeps one spoken text playing at a time: a player that starts speaking registers how to stop
 * it, which stops the one playing before. The view model stops the current speech when its owner
 * goes away.
 */
class SpeechController : ViewModel() {

    /** Voice of a spoken text: the speaker, the speed ratio and the voice's resource id. */
    data class SpeechParams(val speaker: String, val speedRatio: Float, val resourceId: String)

    override fun onCleared() {
        stop()
    }

    companion object {
        @Volatile
        private var stopCurrent: (() -> Unit)? = null

        /** Registers [stopAction] for the speech now starting and stops the previous one. */
        @JvmStatic
        fun onSpeechStarted(stopAction: () -> Unit) {
            val previous = stopCurrent
            stopCurrent = stopAction
            previous?.invoke()
        }

        /** Stops the speech that is playing, if any. */
        @JvmStatic
        fun stop() {
            val current = stopCurrent
            stopCurrent = null
            current?.invoke()
        }
    }
}

/** Voice settings for the voice play buttons. */
object SpeechPlayer {
    data class VoiceConfig(val speaker: String, val speedRatio: Float, val resourceId: String)
}
