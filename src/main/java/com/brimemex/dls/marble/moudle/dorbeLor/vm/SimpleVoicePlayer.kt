/*
 * Plays one audio clip from a URL through a single MediaPlayer, and passes each playback
 * completion on to the registered listeners. Construction sets the data source and, unless
 * autoPlay is false, prepares and starts at once. After a stop or a completion, playIfStopped
 * prepares the clip again, while pause and start resume it in place through the paused flag.
 * Transient, duck-allowed audio focus is requested when playback starts and abandoned on pause,
 * stop, completion and release. Any focus change seeks the clip to its end. prepareAsync uses a
 * separate short-lived player only to report the clip's duration.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import app.core2.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimpleVoicePlayer(private val voiceUrl: String, autoPlay: Boolean = true) {
    private val player = MediaPlayer().apply { setDataSource(voiceUrl) }
    private val audioManager: AudioManager =
        AppHolder.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Property initializers and init blocks run in declaration order, so focusListener,
     * focusRequest and completionListeners are set up only after this block; the completion lambda
     * and the coroutine posted to Dispatchers.Main both run later, once construction has finished.
     */
    init {
        player.setOnCompletionListener {
            // The player is left stopped, so the next play must prepare it again, which
            // syncPrepareAndPlay does.
            it.stop()
            abandonFocus()
            //此处需要调用所有持有的completion listener
            completionListeners.forEach { listener -> listener.onCompletion(it) }
        }
        if (autoPlay) {
            syncPrepareAndPlay()
        }
    }

    /**
     * Only used on API 26 and above, so that abandonFocus can pass back the same request; it stays
     * null until the first requestFocus.
     */
    private var focusRequest: AudioFocusRequest? = null

    /**
     * 释放音频焦点
     */
    private fun abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
            }
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(focusListener)
        }
    }

    /**
     * 音频焦点发生任何变化时结束当前播放
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener {
        seekToEnd()
    }

    /**
     * 请求播放器的音频焦点
     * 试图获得音频焦点
     */
    private fun requestFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A new request object replaces the previous one on each call, and abandonFocus
            // releases only the latest.
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                .setOnAudioFocusChangeListener(focusListener).build()
            audioManager.requestAudioFocus(focusRequest!!)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            )
        }

    }

    /**
     * Lazy, so the list is created on first use by the completion callback, add, remove or
     * release.
     */
    private val completionListeners: ArrayList<MediaPlayer.OnCompletionListener> by lazy {
        ArrayList<MediaPlayer.OnCompletionListener>()
    }

    /**
     * 完成播放的回调
     */
    fun addCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        // Duplicates are skipped, so a listener is called once per completion however often it is
        // added.
        if (!completionListeners.contains(listener))
            completionListeners.add(listener)
    }

    /**
     * Delivers the duration in milliseconds from a separate MediaPlayer that is released right
     * after, so the main player's state is untouched; on error the temporary player is released
     * and callback is never invoked.
     */
    fun prepareAsync(callback: (Int) -> Unit) {
        try {
            MediaPlayer().apply {
                setDataSource(voiceUrl)
                setOnPreparedListener {
                    callback.invoke(it.duration)
                    it.release()
                }
                setOnErrorListener { mp, _, _ ->
                    mp.release()
                    true
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Prepares and starts in one step on the main thread; focus is requested only after start
     * succeeds, so a failure is printed and leaves focus unrequested.
     */
    private fun syncPrepareAndPlay() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                player.prepare()
                player.start()
                requestFocus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun isPlaying() = player.isPlaying

    fun playIfStopped() {
        if (!isPlaying()) {
            syncPrepareAndPlay()
        }
    }

    /**
     * Set only by pause and cleared by start, so start can tell a paused clip (resume in place)
     * from a stopped or finished one (prepare again).
     */
    private var paused = false

    /** Pauses playing audio; [start] resumes where it paused. */
    fun pause() {
        if (player.isPlaying) {
            player.pause()
            paused = true
            abandonFocus()
        }
    }

    /** Resumes a paused clip, else plays it from the start as [playIfStopped] does. */
    fun start() {
        if (paused) {
            paused = false
            player.start()
            requestFocus()
        } else {
            playIfStopped()
        }
    }

    /** Stops playing audio; playIfStopped prepares the clip again. */
    fun stop() {
        if (player.isPlaying) {
            player.stop()
            abandonFocus()
        }
    }

    fun release() {
        try {
            // Listeners hear a completion only if the clip was still playing; nothing fires for a
            // paused or already finished clip.
            if (player.isPlaying) {
                completionListeners.forEach {
                    it.onCompletion(player)
                }
            }
            player.release()
            abandonFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun removeCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        if (completionListeners.contains(listener))
            completionListeners.remove(listener)
    }

    /**
     * 跳到结尾以结束当前播放
     */
    private fun seekToEnd() {
        try {
            if (player.isPlaying)
                // Seeking to the duration jumps to the end of the clip; the seek is skipped when
                // the clip is not playing.
                player.seekTo(player.duration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
