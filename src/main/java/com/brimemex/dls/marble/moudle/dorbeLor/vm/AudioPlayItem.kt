package com.brimemex.dls.marble.moudle.dorbeLor.vm

import android.media.MediaPlayer

/**
 * One voice clip of the ladder's ask and practice pages (a question, an answer, a teacher's
 * comment). It starts playing as soon as it is prepared; the page toggles it with pause/resume
 * and releases it when it goes away. After the end, resume plays it again from the start.
 */
class AudioPlayItem(url: String) {
    private val player = MediaPlayer()
    private var prepared = false
    private var startWhenPrepared = true
    private var completionListener: ((MediaPlayer) -> Unit)? = null

    init {
        player.setDataSource(url)
        player.setOnPreparedListener {
            prepared = true
            if (startWhenPrepared) it.start()
        }
        player.setOnCompletionListener { completionListener?.invoke(it) }
        player.prepareAsync()
    }

    fun setOnCompletionListener(listener: (MediaPlayer) -> Unit) {
        completionListener = listener
    }

    /** Plays the clip and runs [onComplete] when it has played to the end. */
    fun play(onComplete: () -> Unit) {
        completionListener = { onComplete() }
        resume()
    }

    fun isPlaying(): Boolean = prepared && player.isPlaying

    fun pause() {
        if (!prepared) {
            startWhenPrepared = false
        } else if (player.isPlaying) {
            player.pause()
        }
    }

    fun resume() {
        if (!prepared) {
            startWhenPrepared = true
        } else if (!player.isPlaying) {
            player.start()
        }
    }

    fun release() {
        player.release()
    }
}
