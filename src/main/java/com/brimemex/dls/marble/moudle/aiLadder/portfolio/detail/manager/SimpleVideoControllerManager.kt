/*
 * Drives one lazily created TXVodPlayer that renders into either a small-window view or a
 * full-screen view, with the UI-facing state kept in uiState. setVideoInfo feeds videoInfo, and a
 * collector started in init restarts playback for each new video. Player events, controller
 * callbacks and lifecycle changes only write uiState, and separate collectors in init turn those
 * writes into view switching, back handling, audio focus and controller updates. Either bind
 * method may run before or after state changes, since each one applies the current uiState to its
 * views when called. release stops the player and detaches the controller callbacks.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager

import ai.model.VideoDetailSimpleVO
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.AIPortfolioControllerBinding
import app.binding.AiPortfolioWindowControllerBinding
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.stairs.StairsCallback
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerConfig
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerMode
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerState
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player.Player
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import player.VideoQuality

/**
 * AI作品集的全屏播放器和小窗播放器共用一个播放器
 */
class SimpleVideoControllerManager(val activity: BaseActivity) {
    /**
     * Kept apart from smallBinding so the full-screen collector can move rendering back to it when
     * full screen ends.
     */
    private var smallPlayView: TXCloudVideoView? = null
    var fullBinding: AIPortfolioControllerBinding? = null
    private var smallBinding: AiPortfolioWindowControllerBinding? = null

    /**
     * Separate from uiState.videoInfo so that its collector restarts playback only when the video
     * changes, not on every progress or status update; setting an equal value again emits nothing.
     */
    private val videoInfo = MutableStateFlow<VideoDetailSimpleVO?>(null)
    val uiState = MutableStateFlow(SimpleVideoControllerData())

    /**
     * Created on first use, which is the first change of the playing flag or release. Any loading
     * change, whether showLoading is true or false, pauses with isUserPause set.
     */
    private val controller: VideoAudioFocusManager by lazy {
        VideoAudioFocusManager(object : StairsCallback {
            override fun onLoadingChanged(showLoading: Boolean) {
                pausePlayback()
            }

            override fun onRetry() {
            }
        }, activity)
    }

    /**
     * The play listener uses this to pause any event that arrives while the activity is below
     * RESUMED.
     */
    fun isResumed(): Boolean {
        return activity.lifecycle.currentState
            .isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * Both flows are written: videoInfo starts playback, and the uiState copy supplies the cover
     * and the video that onResume and onRetry reload.
     */
    fun setVideoInfo(video: VideoDetailSimpleVO?) {
        videoInfo.value = video
        uiState.update {
            it.copy(videoInfo = video)
        }
    }


    /**
     * Created disabled; the full-screen collector enables it only while isFullScreen is true, so
     * back then leaves full screen instead of reaching other handlers.
     */
    private inner class BackPressCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (uiState.value.isFullScreen) {
                toggleFullScreen()
            }
        }
    }

    private val backCallback by lazy {
        BackPressCallback()
    }

    private val playListener = object : ITXVodPlayListener {
        override fun onPlayEvent(vodPlayer: TXVodPlayer?, event: Int, param: Bundle?) {
            // Events with a null player are ignored entirely.
            vodPlayer?.let { player ->
                // 事件码见 TXLiveConstants
                when (event) {
                    2003 -> {
                        setPlayerState(PlayerState.PLAYING)
                    }
                    2004 -> {
                        setPlayerState(PlayerState.PLAYING)
                    }
                    2007 -> {
                        setPlayerState(PlayerState.LOADING)
                    }
                    2014,
                    2013 -> {
                        setPlayerState(PlayerState.LOADING_END)
                    }

                    2006 -> {
                        // pausePlayback runs first and END is stored after it, with isUserPause
                        // true, so the lifecycle collector will not resume it and the next play
                        // restarts the video.
                        pausePlayback()
                        setPlayerState(PlayerState.END)
                    }
                    2005 -> {
                        // Without a bundle this return leaves the whole listener, so the resumed
                        // check and the error check below are skipped for that event.
                        val bundle = param ?: return
                        // Integer division truncates to whole seconds: 65900 ms gives 65, and the
                        // duration is truncated the same way.
                        val progress = (bundle.getInt("EVT_PLAY_PROGRESS_MS") / 1000).toLong()
                        val total = (bundle.getInt("EVT_PLAY_DURATION_MS") / 1000).toLong()
                        updateProgress(progress, total)
                    }
                }
                // Runs after every event, so a state stored above is overridden to PAUSE while the
                // activity is not resumed; isUserPause is left as it is, so the lifecycle
                // collector can resume on return.
                if (!isResumed()) {
                    player.pause()
                    setPlayerState(PlayerState.PAUSE)
                }
                // 错误
                if (event == 2101 ||
                    event == 2102 ||
                    event < 0) {
                    // These codes and any negative code are handled alike: playback stops and the
                    // state becomes PAUSE.
                    player.stopPlay(true)
                    setPlayerState(PlayerState.PAUSE)
                }
            }
        }

        override fun onNetStatus(vodPlayer: TXVodPlayer?, bundle: Bundle?) {
        }
    }

    /**
     * Built on first access, from startPlayback or a bind call. Settings come from the
     * SuperPlayerConfig singleton, and with auto-play off a started video waits for resume before
     * playing.
     */
    private val player: TXVodPlayer by lazy {
        TXVodPlayer(activity).apply {
            setVodListener(playListener)
            val instance = SuperPlayerConfig.getInstance()
            val config = TXVodPlayConfig()
            // The cache folder is set only when external storage is available; otherwise the
            // player's default is kept.
            activity.getExternalFilesDir(null)?.let {
                config.setCacheFolderPath("${it.path}/txcache")
            }
            config.setMaxCacheItems(instance.bufferSeconds)
            setLoop(false)
            setConfig(config)
            setRenderMode(instance.renderMode)
            setAutoPlay(false)
            //获取其他系统焦点，如暂停其他播放器
            setRequestAudioFocus(false)
            //设置硬件加速
            enableHardwareDecode(instance.enableCache)
        }
    }

    /**
     * One callback object is given to both controllers, so either UI drives the same player.
     */
    private val playerCallback = object : Player.PlayerCallback {
        override fun onPip(isPip: Boolean) {

        }

        override fun onPlayerModeChanged(mode: PlayerMode) {

            // Pushed straight to both controllers because the status collector forwards only
            // changed values, and a mode switch while PLAYING leaves the status unchanged.
            if (playState == PlayerState.PLAYING) {
                fullScreenPlayer?.updatePlayState(playState)
                smallBinding?.smallController?.updatePlayState(playState)
            }
            // Both full-screen orientations count as full screen; writing the flag lets the init
            // collector move rendering.
            val isFull = (mode == PlayerMode.FULLSCREEN) || (mode == PlayerMode.REVERSE_FULLSCREEN)
            uiState.update {
                it.copy(isFullScreen = isFull)
            }
        }

        override fun onTogglePlay() {
            // The tracked status is 0 if the player is playing when this runs and 1 otherwise.
            AnalysisApi.trackItem("", "videoPlay", "status", (if (this.isPlaying()) 0 else 1).toString())
        }

        override fun onPlayModeSelected(playMode: PlayerMode) {
            if (uiState.value.isFullScreen) {
                onPlayerModeChanged(PlayerMode.WINDOW)
            }
        }

        override fun onPlayEpisode(item: VideoPlayerItem, force: Boolean) {

        }

        override fun onSpeedChanged(selected: Boolean) {

        }

        override fun onQualityChange(quality: VideoQuality) {

        }

        override fun onHardwareDecodeChanged(enable: Boolean) {
            player.enableHardwareDecode(enable)
        }

        override fun onUnlock() {
        }

        override fun onLock() {
        }

        override fun onMirrorChanged(mirror: Boolean) {
            player.setMirror(mirror)
        }

        override fun onSeekTo(position: Int) {
            player.seek(position)
        }

        override fun onFullScreenExit() {
        }

        override fun onSpeedChange(rate: Float) {
            player.setRate(rate)
        }

        override fun onBackPressed(mode: PlayerMode) {
        }

        // A user pause sets isUserPause, which keeps resumeIfPaused from restarting playback when
        // the activity resumes.
        override fun onPause() {
            player.pause()
            uiState.update {
                it.copy(playStatus = PlayerState.PAUSE, isUserPause = true)
            }

        }

        override fun onSizeChanged(width: Int, height: Int) {
        }

        override fun onResume() {
            // After END the video has finished and cannot simply resume, so it is loaded again;
            // any other state resumes and clears isUserPause.
            if (playState == PlayerState.END) {
                // 触发重新播放
                startPlayback(uiState.value.videoInfo)
            } else {
                player.resume()
                uiState.update {
                    it.copy(playStatus = PlayerState.PLAYING, isUserPause = false)
                }
            }
        }

        override fun onRetry() {
            // The retry button on the error view loads the current video again.
            startPlayback(uiState.value.videoInfo)
        }

        override fun onStart() {
        }

        override fun onComplete() {
        }

        override fun onPrepared() {
        }

        override fun onError() {
        }

        override fun onBuffering() {
        }

        override fun isPlaying(): Boolean {
            return player.isPlaying
        }
    }

    /**
     * Null until bindFullScreen is called.
     */
    val fullScreenPlayer get() = fullBinding?.fullPlayer

    val fullPlayView get() = fullBinding?.videoView


    init {
        activity.onBackPressedDispatcher.addCallback(backCallback)

        // distinctUntilChanged keeps progress ticks from reattaching the view; only a change of
        // the full-screen flag moves rendering and toggles the back callback.
        activity.lifecycleScope.launch {
            // 是否是全屏播放
            uiState.map {
                it.isFullScreen
            }.distinctUntilChanged().collectLatest { isFullScreen ->
                fullBinding?.videoView?.visibility = if (isFullScreen) View.VISIBLE else View.INVISIBLE
                backCallback.isEnabled = isFullScreen
                if (isFullScreen) {
                    AnalysisApi.trackItem("", "videoEnlarge")
                    fullPlayView?.let {
                        setPlayView(it)
                    }
                } else {
                    smallPlayView?.let {
                        setPlayView(it)
                    }
                }
            }
        }

        // Only PLAYING maps to true, so LOADING, LOADING_END, PAUSE and END all release focus;
        // PLAYING to LOADING to LOADING_END releases it once and requests it again only when
        // PLAYING returns.
        activity.lifecycleScope.launch {
            // 播放状态获取音频焦点
            uiState.map {
                it.playStatus == PlayerState.PLAYING
            }.distinctUntilChanged().collectLatest {
                if (it) {
                    controller.requestAudioFocus2()
                } else {
                    controller.abandonAudioFocus2()
                }
            }
        }

        activity.lifecycleScope.launch {
            // Local to this collector, so controllers get updatePlayState only when the status
            // changes, while progress updates still reach the code below.
            var lastSetPlayStatus: PlayerState? = null
            uiState.collectLatest {
                smallBinding?.smallController?.loadCoverImage(it.videoInfo?.cover)//切换封面
                // 同步全屏或小屏的播放状态
                val status = it.playStatus
                if (lastSetPlayStatus != status) {
                    lastSetPlayStatus = status
                    fullScreenPlayer?.updatePlayState(status)
                    smallBinding?.smallController?.updatePlayState(status)
                }
                // 播放进度
                if (it.isFullScreen) {
                    fullScreenPlayer?.onProgress(it.progress, it.duration)
                }
            }
        }

        // Each lifecycle state emits, so CREATED after STARTED calls pauseIfPlaying again, which
        // does nothing once the status is no longer PLAYING.
        activity.lifecycleScope.launch {
            // 生命周期
            activity.lifecycle.currentStateFlow.map {
                it.isAtLeast(Lifecycle.State.RESUMED)
            }.collectLatest {
                if (it) {
                    resumeIfPaused()
                } else {
                    pauseIfPlaying()
                }
            }
        }

        // The initial null is dropped by startPlayback's null check.
        activity.lifecycleScope.launch {
            // 视频变化时触发播放
            videoInfo.collectLatest {
                startPlayback(it)
            }
        }
    }

    val playState get() = uiState.value.playStatus

    /**
     * Applies the current uiState to a binding that may arrive late: visibility always, and view
     * attachment, status and progress only when already full screen.
     */
    fun bindFullScreen(fullControllerBinding: AIPortfolioControllerBinding) {
        fullBinding = fullControllerBinding
        fullScreenPlayer?.setCallback(playerCallback)
        val value = uiState.value
        fullControllerBinding.videoView.visibility = if (value.isFullScreen) View.VISIBLE else View.INVISIBLE
        val view = fullPlayView
        if (value.isFullScreen && view != null) {
            player.setPlayerView(view)
            fullScreenPlayer?.updatePlayState(value.playStatus)
            fullScreenPlayer?.onProgress(value.progress, value.duration)
        }
    }

    /**
     * In window mode the current status, cover and pause icon are applied at bind time; in
     * full-screen mode only the view and callback are stored.
     */
    fun bindSmallWindow(smallBinding: AiPortfolioWindowControllerBinding) {
        this.smallPlayView = smallBinding.superplayerCloudVideoView
        this.smallBinding = smallBinding
        this.smallBinding?.smallController?.setCallback(playerCallback)
        val view = smallPlayView
        if (!uiState.value.isFullScreen && view != null) {
            player.setPlayerView(view)
            this.smallBinding?.smallController?.updatePlayState(uiState.value.playStatus)
            val windowPlayer = smallBinding!!.smallController
            windowPlayer.loadCoverImage(uiState.value.videoInfo?.cover)
            windowPlayer.updatePauseIcon(true)
        }
    }

    /**
     * Reloads the video held in uiState, the same path onRetry takes.
     */
    fun playCurrentVideo() {
        startPlayback(uiState.value.videoInfo)
    }

    /**
     * playParam wins over url, a null appId becomes 0, and a video with neither does nothing.
     * uiState is not changed here; status arrives later through the play listener.
     */
    fun startPlayback(video: VideoDetailSimpleVO?) {
        if (video == null) return
        val playParam = video.playParam
        val url = video.url
        if (playParam != null) {
            smallBinding?.smallController?.loadCoverImage(video.cover)//切换封面
            player.startVodPlay(TXPlayInfoParams(playParam.appId ?: 0, playParam.fileId, playParam.psign))
            player.setAutoPlay(false)
        } else if (url != null) {
            player.startVodPlay(url)
            player.setAutoPlay(false)
        }
    }

    /**
     * Only flips the flag; the init collector switches views and the back callback.
     */
    fun toggleFullScreen() {
        uiState.update {
            it.copy(isFullScreen = !it.isFullScreen)
        }
    }

    /**
     * An automatic pause leaves isUserPause false so resumeIfPaused can restart playback later.
     */
    fun pauseIfPlaying() {
        if (playState == PlayerState.PLAYING) {
            player.pause()
            uiState.update {
                it.copy(playStatus = PlayerState.PAUSE, isUserPause = false)
            }
        }
    }

    /**
     * Resumes only from PLAYING or PAUSE and only when the pause was not the user's; LOADING, END
     * and other states are left alone. It goes through onResume.
     */
    fun resumeIfPaused() {
        if (playState == PlayerState.PLAYING || playState == PlayerState.PAUSE) {
            if (!uiState.value.isUserPause) {
                playerCallback.onResume()
            }
        }
    }

    /**
     * Compared by reference with the current full-screen view; render mode 1 is used for that view
     * and 0 for any other.
     */
    fun setPlayView(playView: TXCloudVideoView) {
        player.setPlayerView(playView)
        if (playView == fullPlayView) {
            player.setRenderMode(1)
        } else {
            player.setRenderMode(0)
        }
    }

    fun updateProgress(progress: Long, duration: Long) {
        uiState.update {
            it.copy(progress = progress, duration = duration)
        }
    }

    /**
     * Changes only the status, so isUserPause and progress keep their values.
     */
    fun setPlayerState(status: PlayerState) {
        uiState.update {
            it.copy(playStatus = status)
        }
    }

    /**
     * Collectors in lifecycleScope are not cancelled here; clearing the callbacks stops the
     * controllers from calling into this manager.
     */
    fun release() {
        controller.abandonAudioFocus2()
        player.stopPlay(true)
        smallPlayView?.onDestroy()
        fullPlayView?.onDestroy()
        fullScreenPlayer?.setCallback(null)
        smallBinding?.smallController?.setCallback(null)
    }

    /**
     * Marked as a user pause, so lifecycle resumes will not restart it.
     */
    fun pausePlayback() {
        player.pause()
        uiState.update {
            it.copy(playStatus = PlayerState.PAUSE, isUserPause = true)
        }
    }

    /**
     * Unlike onResume, this has no END check and always calls resume on the player.
     */
    fun resumePlayback() {
        player.resume()
        uiState.update {
            it.copy(playStatus = PlayerState.PLAYING, isUserPause = false)
        }
    }
}
