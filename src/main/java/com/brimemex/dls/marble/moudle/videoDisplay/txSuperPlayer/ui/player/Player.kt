package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player

import android.graphics.Bitmap
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerMode
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerState
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerType
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem
import model.SpriteInfo
import player.VideoQuality

/** A player's control layer: it shows the player's state and passes the user's actions to its callback. */
interface Player {

    /** What the control layer asks of the one who plays the video. */
    interface PlayerCallback {
        fun onPip(isPip: Boolean)
        fun onPlayerModeChanged(mode: PlayerMode)
        fun onPlayClick()
        fun onPlayModeSelected(playMode: PlayerMode)
        fun onItemSelected(item: VideoPlayerItem, force: Boolean)
        fun onSpeedChanged(selected: Boolean)
        fun onQualityChanged(quality: VideoQuality)
        fun onHardwareDecodeChanged(enable: Boolean)
        fun onUnlock()
        fun onLock()
        fun onMirrorChanged(mirror: Boolean)
        fun onSeek(position: Int)
        fun onFullScreenExit()
        fun onRateChanged(rate: Float)
        fun onBackPressed()
        fun onPause()
        fun onSizeChanged(width: Int, height: Int)
        fun onResume()
        fun onRetry()
        fun onStart()
        fun onComplete()
        fun onPrepared()
        fun onError()
        fun onBuffering()
        fun isPlaying(): Boolean
    }

    fun setCallback(callback: PlayerCallback?)

    fun show()

    fun hide()

    fun release() {}

    fun onPlayerStateChanged(state: PlayerState) {}

    /** Position and duration in seconds. */
    fun onProgressUpdate(current: Long, duration: Long) {}

    fun onPlayerTypeChanged(type: PlayerType) {}

    fun onTitleChanged(title: String?) {}

    fun onThumbnailInfo(bitmap: Bitmap?, x: Float, y: Float) {}

    fun onSpriteInfoReady(spriteInfo: SpriteInfo?) {}
}
