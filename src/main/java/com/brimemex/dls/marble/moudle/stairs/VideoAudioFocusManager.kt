/*
 * Requests transient audio focus for video playback and passes focus changes to a StairsCallback
 * through a WeakReference. On API 26 and up it builds one AudioFocusRequest and keeps it only
 * while focus is granted. Older versions use the listener-based request and abandon calls.
 * abandonAudioFocus2 releases what requestAudioFocus2 obtained.
 */
package com.brimemex.dls.marble.moudle.stairs

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import app.core2.AppHolder
import java.lang.ref.WeakReference

class VideoAudioFocusManager(val videoFragment: StairsCallback, context: Context) {
    private var focusRequest: AudioFocusRequest? = null

    val audioManager: AudioManager by lazy { AppHolder.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    private val fragmentRef: WeakReference<StairsCallback> = WeakReference(videoFragment)

    /**
     * Permanent or transient gain calls onRetry. Any loss, including a loss that allows ducking,
     * calls onLoadingChanged(false). Other codes are ignored, and nothing happens once the
     * reference is cleared.
     */
    private val focusListener: AudioManager.OnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                // 获得音频焦点，恢复播放
                fragmentRef.get()?.onRetry()  // 恢复播放
            }
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // 失去音频焦点，暂停播放
                fragmentRef.get()?.onLoadingChanged(false)  // 暂停播放
            }
            else -> {
            }
        }
    }

    fun abandonAudioFocus2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only a previously granted request is abandoned. Clearing it lets requestAudioFocus2
            // build and ask again.
            focusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
                focusRequest = null
            }
        } else {
            // 对于旧版Android，使用abandonAudioFocus方法
            audioManager.abandonAudioFocus(focusListener)
        }
    }

    fun isMusicPlaying(): Boolean {
        return audioManager.isMusicActive
    }

    fun requestAudioFocus2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 使用Builder构造AudioFocusRequest，并设置OnAudioFocusChangeListener
            if (focusRequest == null) {
                focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setOnAudioFocusChangeListener(focusListener)
                    .build()
                if (audioManager.requestAudioFocus(focusRequest!!) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    focusRequest = null
                }
            }
        } else {
            // 对于旧版Android，使用requestAudioFocus方法
            audioManager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }
}
