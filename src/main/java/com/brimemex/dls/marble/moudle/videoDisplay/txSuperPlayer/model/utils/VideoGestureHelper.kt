package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.utils

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.Window
import kotlin.math.abs

/**
 * Reads a drag over the player: sideways it seeks, up and down on the left half it sets the
 * brightness, on the right half the volume.
 */
class VideoGestureHelper(context: Context) {

    interface VideoGestureListener {
        /** Brightness 0..1. */
        fun onBrightnessGesture(brightness: Float)

        /** Volume in percent of the maximum. */
        fun onVolumeGesture(volume: Float)

        /** Seek bar progress (0..100) the drag points at. */
        fun onSeekGesture(progress: Int)
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    private val window: Window? = (context as? Activity)?.window
    private val resolver = context.contentResolver
    private var listener: VideoGestureListener? = null
    private var mode = NONE
    private var videoWidth = 0
    private var downVolume = 0
    private var downBrightness = 1f
    private var downProgress = 0

    var videoProgress = 0
        private set

    fun setVideoGestureListener(listener: VideoGestureListener?) {
        this.listener = listener
    }

    /** Starts a new gesture over a view [width] wide, from the seek bar's [progress]. */
    fun reset(width: Int, progress: Int) {
        videoProgress = 0
        videoWidth = width
        mode = NONE
        downVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        downBrightness = window?.attributes?.screenBrightness ?: -1f
        if (downBrightness < 0) {
            downBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255f
        }
        downProgress = progress
    }

    fun check(height: Int, down: MotionEvent, move: MotionEvent, distanceX: Float, distanceY: Float) {
        when (mode) {
            NONE -> mode = when {
                abs(down.x - move.x) > SEEK_SLOP -> PROGRESS
                down.x < videoWidth / 2 -> BRIGHTNESS
                else -> VOLUME
            }

            VOLUME -> if (maxVolume > 0 && height > 0) {
                val step = (height / maxVolume).coerceAtLeast(1)
                val volume = ((down.y - move.y) / step + downVolume).toInt().coerceIn(0, maxVolume)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND)
                listener?.onVolumeGesture(volume * 100f / maxVolume)
            }

            BRIGHTNESS -> if (height > 0) {
                val brightness = ((down.y - move.y) / (height * SENSITIVITY) + downBrightness).coerceIn(0f, 1f)
                window?.let { w ->
                    val params = w.attributes
                    params.screenBrightness = brightness
                    w.attributes = params
                }
                listener?.onBrightnessGesture(brightness)
            }

            PROGRESS -> if (videoWidth > 0) {
                videoProgress = (downProgress + (move.x - down.x) / videoWidth * 100).toInt().coerceIn(0, 100)
                listener?.onSeekGesture(videoProgress)
            }
        }
    }

    fun isVideoProgressModel(): Boolean = mode == PROGRESS

    private companion object {
        const val NONE = 0
        const val VOLUME = 1
        const val BRIGHTNESS = 2
        const val PROGRESS = 3
        const val SEEK_SLOP = 20
        const val SENSITIVITY = 0.3f
    }
}
