/*
 * Wraps one TXVodPlayer for the video screens. initPlayer must run first: it creates the player
 * and attaches the event and seek-bar listeners, and it takes the audio focus manager that the
 * playback methods call. play builds a VideoInfo and sends a play-info request. When that request
 * succeeds while the lifecycle owner is resumed, onPlayInfoReceived starts playback, picks a
 * quality and starts a countdown that refetches play parameters. Player events and seek-bar drags
 * update the shared duration and position fields, which saveWatchProgress turns into whole seconds
 * for the view model. Speed and quality picked in drawer popups are stored in shared preferences
 * named after the user id and read back on later plays.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import log.Logger2
import app.util.ResUtils
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.UserSession
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations.OnItemClickListener
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerConfig
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.VideoInfo
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.net.LogUploader
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayInfoProtocol
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.ProtocolCallback
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.ProtocolParam
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.VideoInfoRequest
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.VodIdV2Protocol
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.utils.CountDownTimerHelper
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoSpeedItemBean
import com.tencent.liteav.basic.log.TXCLog
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import video.VideoId
import player.VideoQuality
import java.io.File
import app.video.adapter.VideoQualityAdapter
import app.video.adapter.VideoSpeedAdapter
import app.drawer.DrawerPopup
import app.core2.AppHolder
import app.knowledge.detail.VideoEpisodeAdapter

/**
 * 播放器控制封装
 * 1. 管理 TXVodPlayer 生命周期
 * 2. 负责音频焦点、进度回调、清晰度切换
 * 3. 对外暴露播放、暂停、多倍速等操作
 */
class VideoPlayerController {
    companion object {
        /**
         * Handed to TXVodPlayConfig.setProgressInterval in initPlayer; it paces the 2005 events
         * that feed onProgress and currentPositionMs.
         */
        const val PROGRESS_INTERVAL_MS = 100

        /**
         * The same numbers appear as the titles that createSpeedList writes into the default speed
         * list.
         */
        const val SPEED_0_75 = 0.75
        const val SPEED_0_9 = 0.9
        const val SPEED_1_0 = 1.0
        const val SPEED_1_25 = 1.25
        const val SPEED_1_5 = 1.5
    }

    /**
     * Used by LayoutInflater in showEpisodeList and showSpeedList; showQualityList takes its own
     * context instead.
     */
    private var context: Context? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Created only in initPlayer, so any call that touches the player before initPlayer throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mVodPlayer: TXVodPlayer
    private var seekBar: PointSeekBar? = null
    /**
     * pause and stop save progress only when this key is neither null nor empty.
     */
    private var videoKey: String? = ""
    /**
     * Filled from the EVT_PLAY_DURATION key on each 2005 event. Bundle.getInt gives 0 for a
     * missing key, and the value is null only when the bundle itself is null. The seek listeners
     * scale a seek-bar ratio by this value.
     */
    private var totalDurationMs: Int? = 0
    /**
     * Last EVT_PLAY_PROGRESS_MS value; it is only written when both progress and duration were
     * present in the event.
     */
    private var currentPositionMs: Int = 0
    private var seeking = false
    /**
     * Seek-bar progress captured when a drag starts; it is reported to onStatusChanged as the
     * position before the seek.
     */
    private var seekScale: Int = 0
    /**
     * updateSpeedSelection compares each speed-list title, parsed as Float, with this value.
     */
    private var playbackSpeed = 0f
    private var speedItems: ArrayList<VideoSpeedItemBean>? = null
    private var playerListener: AudioPlayerCallback? = null
    /**
     * When true, initPlayer builds the default speed list unless one was supplied earlier.
     */
    private var showSpeedOptions = false
    /**
     * Chooses the middle entry of the quality list instead of the protocol default when no saved
     * quality matches.
     */
    private var useMiddleQuality = true
    private var videoView: TXCloudVideoView? = null
    private var qualityPopup: DrawerPopup? = null
    private var speedPopup: DrawerPopup? = null
    /**
     * Assigned only when initPlayer receives a non-null manager; every play, pause, seek and
     * release path calls it.
     */
    private lateinit var mAudioFocusManager: VideoAudioFocusManager
    /**
     * Quality list from the play info with its first entry removed; it is shared by the quality
     * popup and the selection helpers.
     */
    private var qualityList: ArrayList<VideoQuality>? = null
    private var currentQuality: VideoQuality? = null
    private var isLandscape = false
    private var countDownTimer: CountDownTimerHelper? = null
    private var currentRequest: VideoInfo? = null
    private var viewModel: VideoIntroductionViewModel? = null
    /**
     * Countdown length in seconds; startCountdown multiplies it by 1000 to get the timer span.
     */
    private var countdownSeconds: Int? = 0
    /**
     * Id passed to fetchPlayParam when the countdown finishes while the player is still playing.
     */
    private var currentVideoId: String? = ""

    //进度显示，倍速、播放器初始化（seekBar已封装）
    fun initPlayer(
        context: Context,
        txCloudVideoView: TXCloudVideoView,
        autoPlay: Boolean = false,
        audioFocusListener: VideoAudioFocusManager?,
        lifecycleOwner: LifecycleOwner? = null,
        seekBar: PointSeekBar? = null,
        showSpeedOptions: Boolean? = false,
        useMiddleQuality: Boolean? = true
    ) {
        // Everything stored here is read later: context inflates popups, lifecycleOwner gates the
        // play-info result and closes popups, and videoView is destroyed on release.
        this.context = context
        this.lifecycleOwner = lifecycleOwner
        this.countDownTimer = CountDownTimerHelper.getCountDownTimer()
        this.mVodPlayer = TXVodPlayer(context)
        this.seekBar = seekBar
        // Nullable flags collapse so that null counts as false, even for useMiddleQuality whose
        // default is true.
        this.showSpeedOptions = showSpeedOptions == true
        this.useMiddleQuality = useMiddleQuality == true
        this.videoView = txCloudVideoView
        val config = SuperPlayerConfig.getInstance()
        //播放器的缓存参数
        val mVodPlayConfig = TXVodPlayConfig()
        // getExternalFilesDir can return null when external storage is unavailable; no cache
        // folder is then set and the config keeps its own default.
        val appCacheDir: File? = context.getExternalFilesDir(null)
        if (appCacheDir != null) {
            mVodPlayConfig.setCacheFolderPath(appCacheDir.path + "/txcache")
        }
        mVodPlayConfig.setProgressInterval(PROGRESS_INTERVAL_MS)
        // The cache item count, render mode and hardware-decode switch all come from the shared
        // SuperPlayerConfig instance.
        mVodPlayConfig.setMaxCacheItems(config.bufferSeconds)

        mVodPlayer.setConfig(mVodPlayConfig)
        mVodPlayer.setRenderMode(config.renderMode)
        mVodPlayer.enableHardwareDecode(config.enableCache)
        mVodPlayer.setPlayerView(txCloudVideoView)
        // On the first call a manager must be passed, or later calls fail on the unset lateinit
        // field; later calls may pass null to keep the previous manager.
        if (audioFocusListener != null) {
            mAudioFocusManager = audioFocusListener
        }
        if (this.showSpeedOptions) {
            createSpeedList()
        }

        mVodPlayer.setAutoPlay(autoPlay)
        // The player does not request focus itself; instead every start, resume and seek requests
        // it, and every pause, stop and release abandons it, through mAudioFocusManager.
        mVodPlayer.setRequestAudioFocus(false)
        mVodPlayer.setVodListener(object : ITXVodPlayListener {
            // Maps raw event codes to listener calls; any negative code other than -2304 and -2303
            // falls into the else branch and reports onError.
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                //推送内容，回调监听器对应事件，更新上层
                when (event) {
                    2004 -> playerListener?.onStart()
                    2013 -> playerListener?.onPrepared()
                    2006 -> playerListener?.onComplete()
                    // onPause is forwarded only while the player still reports that it is playing.
                    2007 -> {
                        if (player?.isPlaying == true) playerListener?.onPause()
                    }

                    // 这两个错误码不回调
                    -2304, -2303 -> {}
                    // totalDurationMs is overwritten on every progress event. onProgress and
                    // currentPositionMs change only when both millisecond values are present.
                    2005 -> {
                        val progress = param?.getInt("EVT_PLAY_PROGRESS_MS")
                        val duration = param?.getInt("EVT_PLAY_DURATION_MS")
                        totalDurationMs = param?.getInt("EVT_PLAY_DURATION")
                        if (duration != null && progress != null) {
                            playerListener?.onProgress(progress, duration)
                            currentPositionMs = progress
                        }
                    }

                    // Reports the quality that switchQuality last stored, which can be null before
                    // any switch.
                    2009 -> playerListener?.onMediaChanged(currentQuality)
                    else -> if (event < 0) playerListener?.onError()
                }

                // Checked after every event. Once the owner is DESTROYED, the player is stopped,
                // focus is abandoned and the view is destroyed, so a player that outlives its
                // screen is torn down on its next event.
                val owner: LifecycleOwner? = this@VideoPlayerController.lifecycleOwner
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    mVodPlayer.stopPlay(true)
                    mAudioFocusManager.abandonAudioFocus2()
                    txCloudVideoView.onDestroy()
                }
            }

            override fun onNetStatus(player: TXVodPlayer?, param: Bundle?) {}
        })

        seekBar?.setOnSeekBarChangeListener(object :
            PointSeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: PointSeekBar?) {
                // Marks the drag as started so callers can check isSeeking and skip progress
                // updates while the user drags.
                setSeeking(true)
                seekScale = seekBar?.getProgress() ?: 0
            }

            override fun onProgressChanged(
                seekBar: PointSeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStopTrackingTouch(seekBar: PointSeekBar?) {
                seekBar?.let {
                    // Progress is clamped to the max of the seekBar field: a value above max
                    // becomes max, and a negative value becomes 0 in the ratio below.
                    var progress: Int = it.getProgress()
                    if (this@VideoPlayerController.seekBar?.getMax() != null) {
                        if (it.getProgress() > this@VideoPlayerController.seekBar?.getMax()!!) {
                            progress = this@VideoPlayerController.seekBar?.getMax()!!
                        }
                    }
                    // Example: max 1000, progress 250 and duration 600 give a ratio of 0.25 and
                    // seek(150).
                    val ratio: Float = (if (progress < 0) 0 else progress).toFloat() /
                            this@VideoPlayerController.seekBar?.getMax()!!
                    totalDurationMs?.let { duration ->
                        val seekTime: Int = (duration * ratio).toInt()
                        mVodPlayer.seek(seekTime)
                        // Resuming after the seek means a finished drag always leaves the video
                        // playing, even if it was paused before.
                        mVodPlayer.resume()
                        mAudioFocusManager.requestAudioFocus2()
                        // The first argument uses Int math on the value captured at drag start:
                        // seekScale 100 with duration 600 and max 1000 gives 60.
                        playerListener?.onStatusChanged(
                            seekScale * duration / this@VideoPlayerController.seekBar?.getMax()!!,
                            seekTime,
                            duration
                        )
                    }
                    // The flag clears even when totalDurationMs is null and no seek happened.
                    setSeeking(false)
                }
            }
        })
    }

    fun setVideoKey(key: String?) {
        videoKey = key
    }

    fun setSpeedItems(speedItems: ArrayList<VideoSpeedItemBean>?) {
        this.speedItems = speedItems
    }

    fun getVideoKey(): String? = videoKey

    fun isSeeking(): Boolean = seeking

    fun setSeeking(seeking: Boolean) {
        this.seeking = seeking
    }

    /**
     * Null only when the last progress event carried no bundle.
     */
    fun getTotalDurationMs(): Long? = totalDurationMs?.toLong()

    /**
     * Truncates to whole seconds, so 1999 ms gives 1.
     */
    fun getCurrentPositionSec(): Long = (currentPositionMs / 1000f).toLong()

    fun isPlaying(): Boolean = mVodPlayer.isPlaying
    fun isLandscape(): Boolean = isLandscape

    fun setPlayerListener(listener: AudioPlayerCallback) {
        playerListener = listener
    }

    fun setLandscape(landscape: Boolean) {
        isLandscape = landscape
    }

    /**
     * videoRt and videoRs become the VideoId fileId and psign, and choosedVideoPosition becomes
     * the VideoInfo index that requestPlayInfo sends as appId. Playback starts later,
     * asynchronously, once the request succeeds.
     */
    fun play(
        choosedVideoPosition: Int,
        videoRt: String?,
        videoRs: String?,
        viewModel: VideoIntroductionViewModel,
        freeDuration: Long = 0
    ) {
        this.viewModel = viewModel
        val videoId = VideoId().apply {
            fileId = videoRt
            psign = videoRs
        }
        val videoInfo = VideoInfo().apply {
            index = choosedVideoPosition
            drmInfo = videoId
            duration = freeDuration
        }
        requestPlayInfo(videoInfo, viewModel)
        // runCatching turns any exception from the session into null; without an account no
        // preferences are read and the player keeps its current rate.
        val accountName = runCatching {
            if (UserSession.getInstance().hasUserInfo()) {
                UserSession.getInstance().userInfo?.userId
            } else {
                null
            }
        }.getOrNull()
        val sharePreferences = if (accountName != null) AppHolder.getContext()
            .getSharedPreferences(
                "SP_NAME_ACCOUNT" + accountName, Context.MODE_PRIVATE
            ) else null
        // Only a stored speed other than 1 is applied; the inner block looks up the account and
        // preferences again before reading it.
        sharePreferences?.let { sp ->
            if (sp.getFloat("ladder_video_speed", 1f) != 1f) {
                val accountName = runCatching {
                    if (UserSession.getInstance().hasUserInfo()) {
                        UserSession.getInstance().userInfo?.userId
                    } else {
                        null
                    }
                }.getOrNull()
                val sharePreferences = if (accountName != null) AppHolder.getContext()
                    .getSharedPreferences(
                        "SP_NAME_ACCOUNT" + accountName, Context.MODE_PRIVATE
                    ) else null
                val speed = sharePreferences?.getFloat("ladder_video_speed", 1f) ?: 1f
                // For a stored 1.25 this calls setPlaybackSpeed(1.25), which also writes the value
                // back and updates the list marks.
                setPlaybackSpeed(speed)
            }
        }
    }

    /**
     * Progress is saved before pausing; with isCompleted set, saveWatchProgress records the full
     * duration instead of the position.
     */
    fun pause(isCompleted: Boolean = false) {
        if (!videoKey.isNullOrEmpty()) {
            saveWatchProgress(isCompleted)
        }
        mVodPlayer.pause()
        mAudioFocusManager.abandonAudioFocus2()
    }

    fun resume() {
        mVodPlayer.resume()
        mAudioFocusManager.requestAudioFocus2()
    }

    /**
     * The Float goes to TXVodPlayer.seek unchanged, with no scaling by duration.
     */
    fun seekTo(progressRatio: Float) {
        mVodPlayer.seek(progressRatio)
    }

    fun playUrl(url: String) {
        mVodPlayer.startVodPlay(url)
        mAudioFocusManager.requestAudioFocus2()
    }

    /**
     * Only the render angle and the isLandscape flag change; the view layout is left as it is.
     */
    fun rotateToLandscape() {
        mVodPlayer.setRenderRotation(270)
        isLandscape = true
    }

    fun rotateToPortrait() {
        mVodPlayer.setRenderRotation(0)
        isLandscape = false
    }

    /**
     * Progress is saved as not completed, so the current position is recorded.
     */
    fun stop() {
        if (!videoKey.isNullOrEmpty()) {
            saveWatchProgress()
        }
        mVodPlayer.stopPlay(false)
        mAudioFocusManager.abandonAudioFocus2()
    }

    /**
     * The episode drawer exists only as a local variable in showEpisodeList, so only the latest
     * speed and quality popups are reached here.
     */
    fun dismissPopups() {
        qualityPopup?.let { if (it.isShowing) it.dismiss() }
        speedPopup?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * The refetch countdown is cancelled before the player stops and the view is destroyed.
     */
    fun release() {
        countDownTimer?.cancel()
        mVodPlayer.stopPlay(false)
        mAudioFocusManager.abandonAudioFocus2()
        videoView?.onDestroy()
    }

    /**
     * A non-empty title is stored in the account preferences, where onPlayInfoReceived looks for
     * it on the next video. A null quality neither stores nor switches anything.
     */
    fun persistQuality(quality: VideoQuality?) {
        quality?.title?.takeIf { it.isNotEmpty() }?.let { title ->
            val accountName = runCatching {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().userInfo?.userId
                } else {
                    null
                }
            }.getOrNull()
            val sharePreferences = if (accountName != null) AppHolder.getContext()
                .getSharedPreferences(
                    "SP_NAME_ACCOUNT" + accountName, Context.MODE_PRIVATE
                ) else null
            sharePreferences?.let { sp ->
                sp.edit().putString("ladder_video_resolution", title).apply()
            }
        }
        quality?.let { switchQuality(it) }
    }

    //记录播放进度
    fun saveWatchProgress(isCompleted: Boolean = false) {
        val durationSeconds: Double
        if (isCompleted) {
            if (totalDurationMs != null) {
                durationSeconds = Math.ceil((totalDurationMs!! * 1000 / 1000).toDouble())
            } else {
                durationSeconds = Math.ceil((currentPositionMs / 1000f).toDouble())
            }
        } else {
            durationSeconds = Math.ceil((currentPositionMs / 1000f).toDouble())
        }
        // Nothing is recorded before play has set viewModel.
        if (videoKey != null) {
            viewModel?.recordWatchProgress(videoKey!!, durationSeconds.toInt())
        }
    }

    //保存并切换播放倍速
    fun setPlaybackSpeed(speed: Float) {
        val accountName = runCatching {
            if (UserSession.getInstance().hasUserInfo()) {
                UserSession.getInstance().userInfo?.userId
            } else {
                null
            }
        }.getOrNull()
        val sharePreferences = if (accountName != null) AppHolder.getContext()
            .getSharedPreferences(
                "SP_NAME_ACCOUNT" + accountName, Context.MODE_PRIVATE
            ) else null
        sharePreferences?.let { sp ->
            sp.edit().putFloat("ladder_video_speed", speed).apply()
        }
        playbackSpeed = speed
        mVodPlayer.setRate(speed)
        playerListener?.onSpeedChanged(speed)
        updateSpeedSelection()
    }

    //初始化倍速列表
    private fun createSpeedList() {
        if (speedItems.isNullOrEmpty()) {
            speedItems = ArrayList()
            speedItems?.add(VideoSpeedItemBean(0.75.toString(), 0))
            speedItems?.add(VideoSpeedItemBean(0.9.toString(), 1))
            speedItems?.add(VideoSpeedItemBean(1.0.toString(), 2, true))
            speedItems?.add(VideoSpeedItemBean(1.25.toString(), 3))
            speedItems?.add(VideoSpeedItemBean(1.5.toString(), 4))
        }
    }

    /**
     * Attaches the same drag handling to another bar. Clamping, the ratio and the seekScale
     * conversion still use the max of the seekBar field set in initPlayer, so both bars need that
     * same max.
     */
    fun setSeekBarListener(seekBar: PointSeekBar? = null) {
        seekBar?.setOnSeekBarChangeListener(object :
            PointSeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: PointSeekBar?) {
                setSeeking(true)
                seekScale = seekBar?.getProgress() ?: 0
            }

            override fun onProgressChanged(
                seekBar: PointSeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStopTrackingTouch(seekBar: PointSeekBar?) {
                seekBar?.let {
                    var progress: Int = it.getProgress()
                    if (this@VideoPlayerController.seekBar?.getMax() != null) {
                        if (it.getProgress() > this@VideoPlayerController.seekBar?.getMax()!!) {
                            progress = this@VideoPlayerController.seekBar?.getMax()!!
                        }
                    }
                    val ratio: Float = (if (progress < 0) 0 else progress).toFloat() /
                            this@VideoPlayerController.seekBar?.getMax()!!
                    // A null duration skips the seek, resume and report; only the seeking flag is
                    // cleared.
                    totalDurationMs?.let { duration ->
                        val seekTime: Int = (duration * ratio).toInt()
                        mVodPlayer.seek(seekTime)
                        mVodPlayer.resume()
                        mAudioFocusManager.requestAudioFocus2()
                        playerListener?.onStatusChanged(
                            seekScale * duration / this@VideoPlayerController.seekBar?.getMax()!!,
                            seekTime,
                            duration
                        )
                    }
                    setSeeking(false)
                }
            }
        })
    }

    /**
     * Shows a drawer from the END edge with playVideoIndex marked. A tap marks that row, sends its
     * index to onSeek and closes the drawer.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showEpisodeList(
        vg: ViewGroup,
        playVideoIndex: Int,
        mAlbumsVideoLists: ArrayList<VideoPlayerItem>
    ) {
        val popContentView: View =
            LayoutInflater.from(context)
                .inflate(R.layout.popupwindow_videodisplay_video_list, vg, false)
        val vList = DrawerPopup(
            popContentView,
            Gravity.END,
            true,
            true
        )
        Logger2.error("mPlayVideoIndex=====", playVideoIndex.toString())
        val rcv_video_play_episode =
            popContentView.findViewById<RecyclerView>(R.id.rcv_video_play_episode)
        val mVideoEpisodeManager: LinearLayoutManager =
            LinearLayoutManager(context)
        // The first and last positions, and any past the end, scroll plainly. Middle ones get a
        // 100 dp offset from the top: with 10 items, index 4 is offset and index 9 is not.
        if (playVideoIndex == 0 || playVideoIndex >= mAlbumsVideoLists.size - 1) {
            mVideoEpisodeManager.scrollToPosition(playVideoIndex)
        } else {
            mVideoEpisodeManager.scrollToPositionWithOffset(
                playVideoIndex, ResUtils.roundDpToPx(100f)
            )
        }
        rcv_video_play_episode.setLayoutManager(mVideoEpisodeManager)
        // Selection flags change only for an in-range index; otherwise they are left as they were.
        if (playVideoIndex >= 0 && playVideoIndex < mAlbumsVideoLists.size) {
            for (i in 0 until mAlbumsVideoLists.size) {
                val item = mAlbumsVideoLists[i]
                item.selected = i == playVideoIndex
            }
        }
        val adapter =
            VideoEpisodeAdapter(
                ArrayList<VideoPlayerItem>()
            )
        adapter.updateAll(mAlbumsVideoLists)
        rcv_video_play_episode.addItemDecoration(
            SpacingDecoration(
                1,
                1,
                10f,
                0f,
                0f
            )
        )
        rcv_video_play_episode.setAdapter(adapter)
        adapter.setOnItemClickListener(object :
            OnItemClickListener<VideoPlayerItem> {
            override fun onItemClick(
                view: View?,
                i: Int,
                item: VideoPlayerItem?
            ) {
                // All flags are reset, the tapped row is marked, and the whole list is redrawn,
                // hence the lint suppression on the method.
                for (episode in adapter.getData()) {
                    episode?.selected = false
                }
                adapter.getData().get(i)?.selected = true
                adapter.notifyDataSetChanged()
                playerListener?.onSeek(i)
                vList.dismiss()
            }
        })
        vList.setFocusable(true)

        vList.showDrawer()
        //Popup监听life,生命周期管理
        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                lifecycleOwner?.lifecycle?.removeObserver(this)
                vList.notifyClosedAndReset()
            }
        })
    }

    /**
     * Lists speedItems as built by createSpeedList or passed to setSpeedItems; each opening
     * replaces speedPopup.
     */
    fun showSpeedList(vg: ViewGroup) {
        val popContentView: View =
            LayoutInflater.from(context)
                .inflate(R.layout.popupwindow_videodisplay_speed_list, vg, false)
        speedPopup =
            DrawerPopup(
                popContentView,
                Gravity.END,
                true,
                true
            )
        val rcv_video_play_speed =
            popContentView.findViewById<RecyclerView>(R.id.rcv_video_play_speed)
        val layoutManager = LinearLayoutManager(context)
        rcv_video_play_speed.setLayoutManager(layoutManager)
        val adapter =
            VideoSpeedAdapter(
                speedItems
            )

        rcv_video_play_speed.addItemDecoration(
            SpacingDecoration(
                1,
                1,
                35f,
                0f,
                0f
            )
        )

        rcv_video_play_speed.setAdapter(adapter)
        adapter.setOnItemClickListener(object :
            OnItemClickListener<VideoSpeedItemBean> {
            override fun onItemClick(
                view: View?,
                i: Int,
                bean: VideoSpeedItemBean?
            ) {
                // The index is checked against the current list and the title is parsed with
                // toFloat, which throws if the title is not a number. The popup closes in every
                // other case.
                val items = speedItems
                if (!items.isNullOrEmpty() && i < items.size) {
                    val selectedSpeed = items[i].title.toFloat()
                    setPlaybackSpeed(selectedSpeed)
                }
                speedPopup?.dismiss()
            }
        })
        speedPopup?.setFocusable(true)
        speedPopup?.showDrawer()
        //Popup监听life,生命周期管理
        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                lifecycleOwner?.lifecycle?.removeObserver(this)
                speedPopup?.notifyClosedAndReset()
            }
        })
    }

    /**
     * Returns without showing anything when the list is null or empty, or holds one entry with an
     * empty title.
     */
    fun showQualityList(
        context: Context,
        vg: ViewGroup
    ) {
        if (qualityList == null || qualityList!!.isEmpty()) return
        if (qualityList!!.size == 1) {
            if (qualityList!![0] == null) return
            if (TextUtils.isEmpty(qualityList!![0].title)) {
                return
            }
        }
        val popContentView: View =
            LayoutInflater.from(context)
                .inflate(R.layout.view_player_quality_popup_view, vg, false)
        qualityPopup =
            DrawerPopup(
                popContentView,
                Gravity.END,
                true,
                true
            )
        val rcv_video_quality =
            popContentView.findViewById<RecyclerView>(R.id.rcv_video_quality)
        val layoutManager = LinearLayoutManager(context)
        rcv_video_quality.setLayoutManager(layoutManager)
        val adapter =
            VideoQualityAdapter(
                qualityList
            )
        rcv_video_quality.addItemDecoration(
            SpacingDecoration(
                1,
                1,
                0f,
                0f,
                0f
            )
        )
        rcv_video_quality.setAdapter(adapter)
        // Before the drawer shows, flags follow currentQuality by title. A tap persists and
        // switches the quality, then the flags follow the tapped index.
        if (qualityList != null && currentQuality != null) {
            markSelectedQuality(
                qualityList!!,
                currentQuality!!
            )
        }
        adapter.setOnItemClickListener(object :
            OnItemClickListener<VideoQuality> {
            override fun onItemClick(
                view: View?,
                i: Int,
                quality: VideoQuality?
            ) {
                persistQuality(quality)
                if (qualityList != null) {
                    markSelectedIndex(qualityList!!, i)
                }
                qualityPopup?.dismiss()
            }
        })
        qualityPopup?.setFocusable(true)
        qualityPopup?.showDrawer()
        //Popup监听life,生命周期管理
        lifecycleOwner?.lifecycle?.addObserver(object :
            DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                lifecycleOwner?.lifecycle?.removeObserver(this)
                qualityPopup?.notifyClosedAndReset()
            }
        })
    }

    /**
     * Matches by title, so entries that share the current title are all marked.
     */
    fun markSelectedQuality(qualities: List<VideoQuality>, current: VideoQuality) {
        for (i in qualities.indices) {
            qualities[i].isSelected = qualities[i].title == current.title
        }
    }

    /**
     * A position outside the list leaves no entry marked.
     */
    fun markSelectedIndex(qualities: List<VideoQuality>, position: Int) {
        for (i in qualities.indices) {
            qualities[i].isSelected = i == position
        }
    }

    /**
     * A quality with its own url restarts playback on that url from the current time. A quality
     * without one selects a bitrate index on the running stream. A change_resolution log is
     * uploaded on every call.
     */
    fun switchQuality(quality: VideoQuality) {
        playerListener?.onMediaLoading(quality)
        currentQuality = quality
        if (quality.url != null) {
            // The time must be read before stopPlay, so the new url resumes where the old one was.
            val currentTime = mVodPlayer.currentPlaybackTime
            mVodPlayer.stopPlay(true)
            mVodPlayer.setStartTime(currentTime)
            mVodPlayer.startVodPlay(quality.url)
            mAudioFocusManager.requestAudioFocus2()
        } else {
            mVodPlayer.setBitrateIndex(quality.index)
        }
        LogUploader.getInstance().uploadLogs(
            "change_resolution",
            0L,
            0
        )
    }

    /**
     * An item is marked only when its parsed title equals playbackSpeed exactly; a speed that is
     * not in the list leaves nothing marked.
     */
    fun updateSpeedSelection() {
        val items = speedItems ?: return
        for (i in items.indices) {
            speedItems?.get(i)?.setSelected(playbackSpeed == speedItems?.get(i)?.title?.toFloat())
        }
    }

    /**
     * Example: 3725 gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05"; 125 gives "02:05"
     * with no hour part.
     */
    fun formatTime(totalSeconds: Long): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours == 0L) {
            "${minutes.padTwoDigits()}:${seconds.padTwoDigits()}"
        } else {
            "${hours.padTwoDigits()}:${minutes.padTwoDigits()}:${seconds.padTwoDigits()}"
        }
    }

    /**
     * Values of 10 and above keep all their digits, so 100 hours prints as "100".
     */
    fun Long.padTwoDigits(): String = if (this < 10) "0$this" else this.toString()


    /**
     * Cancels any running countdown, then starts a new one of countdownSeconds with 30-second
     * ticks. On finish, if the player is still playing, it asks fetchPlayParam for currentVideoId.
     * A null countdownSeconds leaves the timer cancelled.
     */
    private fun startCountdown(viewModel: VideoIntroductionViewModel) {
        val helper = countDownTimer ?: return
        helper.cancel()
        val seconds = countdownSeconds
        if (seconds != null) countDownTimer
            ?.setMillisInFuture(seconds * 1000L)
            ?.setCountDownInterval(30 * 1000L)
            ?.setTickDelegate {
                // 仅校验播放器已初始化
                mVodPlayer
            }
            ?.setFinishDelegate {
                if (mVodPlayer.isPlaying) {
                    currentVideoId?.let { viewModel.fetchPlayParam(it) }
                }
            }
            ?.start()
    }

    /**
     * A result is dropped unless an owner is set and at least RESUMED, so a response that arrives
     * while the screen is paused starts nothing.
     */
    private fun onPlayInfoReady(viewModel: VideoIntroductionViewModel, info: PlayInfoProtocol?) {
        val owner: LifecycleOwner? = lifecycleOwner
        if (owner != null) {
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (info != null) {
                    onPlayInfoReceived(info)
                    startCountdown(viewModel)
                }
            }
        }
    }


    /**
     * drmInfo takes precedence over legacyInfo, and play always sets drmInfo, so VideoInfoRequest
     * is the protocol used from play. With neither set, no request is sent.
     */
    private fun requestPlayInfo(videoInfo: VideoInfo, viewModel: VideoIntroductionViewModel) {
        currentRequest = videoInfo
        var info: PlayInfoProtocol? = null
        val param = ProtocolParam().apply {
            appId = videoInfo.index
        }
        if (videoInfo.drmInfo != null) {
            param.fileId = videoInfo.drmInfo?.fileId
            param.videoId = videoInfo.drmInfo
            info = VideoInfoRequest(param)
        } else if (videoInfo.legacyInfo != null) {
            param.fileId = videoInfo.legacyInfo?.fileId
            param.videoIdV2 = videoInfo.legacyInfo
            info = VodIdV2Protocol(param)
        }
        if (videoInfo.drmInfo != null || videoInfo.legacyInfo != null) {
            info?.sendRequest(object : ProtocolCallback {
                override fun onSuccess(
                    protocol: PlayInfoProtocol,
                    param: ProtocolParam
                ) {
                    // Hands over the protocol object built above, not the callback's protocol
                    // argument.
                    onPlayInfoReady(viewModel, info = info)
                }

                // A failed request reports onError and logs the code and message; playback does
                // not start.
                override fun onError(errCode: Int, msg: String) {
                    playerListener?.onError()
                    TXCLog.i("SuperPlayerImpl", "onFail: errorCode = $errCode message = $msg")
                }
            })
        }
    }

    /**
     * Starts the url first, then prepares the quality list and switches to the preferred entry,
     * which, for an entry with its own url, restarts from the current time.
     */
    private fun onPlayInfoReceived(info: PlayInfoProtocol) {
        mVodPlayer.startVodPlay(info.url)
        mAudioFocusManager.requestAudioFocus2()
        qualityList = info.videoQualityList as ArrayList<VideoQuality>?
        if (!qualityList.isNullOrEmpty()) {
            // With a one-entry list, removing the first entry leaves it empty, getOrNull then
            // returns null, and no switch happens.
            qualityList?.removeAt(0)
            var preferredQuality: VideoQuality? = null
            //获取保存的分辨率
            val accountName = runCatching {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().userInfo?.userId
                } else {
                    null
                }
            }.getOrNull()
            val sharePreferences = if (accountName != null) AppHolder.getContext()
                .getSharedPreferences(
                    "SP_NAME_ACCOUNT" + accountName, Context.MODE_PRIVATE
                ) else null
            val savedQuality = sharePreferences?.getString("ladder_video_resolution", null)
            // A saved title is matched against the titles that remain after the removal; no match
            // falls through to the default rule.
            if (!savedQuality.isNullOrEmpty() && qualityList != null) {
                preferredQuality =
                    qualityList!!.firstOrNull { item: VideoQuality -> item.title == savedQuality }
            }

            // 如果没有保存的或者找不到，使用默认逻辑
            if (preferredQuality == null) {
                // 根据 useMiddleQuality 标志决定使用中间清晰度还是默认清晰度
                preferredQuality = if (useMiddleQuality) {
                    // Middle by Int division: a list of 4 entries picks index 2, the third entry.
                    qualityList!!.getOrNull(qualityList!!.size / 2)
                } else {
                    info.defaultVideoQuality
                }
            }

            currentQuality = preferredQuality
            preferredQuality?.let { switchQuality(it) }

        }
    }
}
