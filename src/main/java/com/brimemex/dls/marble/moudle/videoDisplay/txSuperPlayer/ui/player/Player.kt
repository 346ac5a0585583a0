package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player

import android.graphics.Bitmap
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerMode
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerState
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerType
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem
import entity.PointInfo
import model.SpriteInfo
import player.VideoQuality

/** A player's control layer: it shows the player's state and passes the user's actions to its callback. */
interface Player {

    /** What the control layer asks of the one who plays the video. */
    interface PlayerCallback {
        fun onPip(isPip: Boolean)
        fun onPlayerModeChanged(mode: PlayerMode)
        fun onTogglePlay()
        fun onPlayModeSelected(playMode: PlayerMode)
        fun onPlayEpisode(item: VideoPlayerItem, force: Boolean)
        fun onSpeedChanged(selected: Boolean)
        fun onQualityChange(quality: VideoQuality)
        fun onHardwareDecodeChanged(enable: Boolean)
        fun onUnlock()
        fun onLock()
        fun onLockChanged(locked: Boolean) = if (locked) onLock() else onUnlock()
        fun onMirrorChanged(mirror: Boolean)
        fun onSeekTo(position: Int)
        fun onFullScreenExit()
        fun onSpeedChange(rate: Float)
        /** Back was pressed in the given mode. */
        fun onBackPressed(mode: PlayerMode)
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

        /** What only some hosts offer: live streams, replay, sharing, buying, casting. */
        fun onReplay() {}
        fun onResumeLive() {}
        fun onShare() {}
        fun onPayment() {}
        fun onCast() {}
    }

    fun setCallback(callback: PlayerCallback?)

    fun show()

    fun hide()

    fun release() {}

    fun updatePlayState(state: PlayerState) {}

    /** Position and duration in seconds. */
    fun onProgress(current: Long, duration: Long) {}

    fun updatePlayType(type: PlayerType) {}

    fun setTitle(title: String?) {}

    fun setSpriteInfo(bitmap: Bitmap?, x: Float, y: Float) {}

    fun updateVideoQuality(quality: VideoQuality?) {}

    fun setVideoQualityList(qualityList: MutableList<VideoQuality>?) {}

    /** The marked points (time in seconds, text) shown on the seek bar. */
    fun setPointList(pointList: MutableList<PointInfo>?) {}

    fun setEpisodes(episodes: MutableList<VideoPlayerItem>?, currentIndex: Int) {}

    fun loadThumbnailSprite(spriteInfo: SpriteInfo?) {}
}
