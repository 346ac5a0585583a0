package tts

/** What a [TtsPlayer] asks of the text-to-speech session that feeds it. */
interface TtsPlayerCallback {
    /** The current text has played out: start the next one, or return true when none is left. */
    fun playNext(): Boolean

    /** Playback has ended, after the last text or on a stop. */
    fun onComplete()

    /** Queued audio was dropped by [TtsPlayer.stop]. */
    fun onReset()
}
