package tts

import com.brimemex.dls.marble.common.speech.PlaybackListener
import com.brimemex.dls.marble.common.speech.TtsAudioPlayer

/**
 * Plays the PCM chunks a speech engine synthesizes, text after text, on a [TtsAudioPlayer]. When a
 * text's chunks have drained it asks [callback] for the next text; once none is left (or the
 * player is released) the callback hears onComplete.
 */
class TtsPlayer(private val callback: TtsPlayerCallback) {
    private val player = TtsAudioPlayer(object : PlaybackListener {
        override fun shouldFinish(): Boolean = callback.playNext()

        override fun onPlay() {}

        override fun onStop() {
            callback.onComplete()
        }
    })

    fun play() {
        when (player.state) {
            TtsAudioPlayer.PlayState.release -> return
            TtsAudioPlayer.PlayState.pause -> player.resume()
            else -> player.play()
        }
    }

    fun pause() {
        if (player.state != TtsAudioPlayer.PlayState.release) player.pause()
    }

    fun feed(data: ByteArray) {
        player.enqueueAudio(data)
    }

    /** The engine has delivered all of the current text; with [drain] its queue plays out first. */
    fun finish(drain: Boolean) {
        player.setDrainRequested(drain)
    }

    fun setSampleRate(sampleRate: Int) {
        player.setSampleRate(sampleRate)
    }

    fun release() {
        player.releaseTrack()
    }

    /** Drops the queued audio; a released player stays released. */
    fun stop() {
        if (player.state != TtsAudioPlayer.PlayState.release) {
            player.resetPlayback()
        }
        callback.onReset()
    }
}
