/*
 * Plays one stair video on a TXVodPlayer inside a knowledge-stair detail screen, with a cover and
 * play-icon overlay, a loading animation, a mute toggle and tap gestures. initViews parses the
 * VideoItem JSON argument and restores or creates the VideoPlayState for videoId in the
 * activity-scoped stairsViewModel.knowledgeMap. It then builds the player with initPlayer and
 * requests play info through requestPlay, whose success starts playback and the signature
 * countdown. After that, player events, the view model's loading and submitting LiveData,
 * lifecycle callbacks and double taps call pauseVideo and resumeVideo, while the paused flag and
 * record.status decide whether an automatic resume may happen. initPlayer must run before anything
 * touches the lateinit mVodPlayer or mAudioFocusManager.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import androidx.lifecycle.LifecycleOwner
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.bundleArgument
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.stairs.StairsCallback
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairDetailViewModel
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatTime
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerConfig
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.VideoInfo
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayInfoProtocol
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.ProtocolCallback
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.ProtocolParam
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.VideoInfoRequest
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.VodIdV2Protocol
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.utils.CountDownTimerHelper
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import com.tencent.liteav.basic.log.TXCLog
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import app.binding.StairVideoBinding
import image3.ImageLoader
import privorio.PrivoRioPrefs as AppPreferences
import app.stairs.VideoItem
import app.stairs.VideoPlayState
import video.VideoId

/**
 * 点进去的视频播放界面
 */
class VideoFragment : BaseViewBindFragment<StairVideoBinding>(), StudyPlanAnalytics,
    StairsCallback {

    companion object {
        /**
         * Puts the three values into the arguments Bundle under keys that match the names of the
         * bundleArgument properties below.
         */
        fun newInstance(
            videoId: String? = "",
            pointId: String? = "",
            videoItemJson: String? = ""
        ) = VideoFragment().apply {
            arguments = Bundle().apply {
                putString(VIDEO_ID, videoId)
                putString(POINT_ID, pointId)
                putString(VIDEO_ITEM_JSON, videoItemJson)
            }
        }

        /**
         * Values written to VideoPlayState.status. USER_PAUSE is set by a double-tap pause, or in
         * initViews when autoplay is off, and it blocks the automatic resumes in onResume, event
         * 2013 and onAutoPlayChanged. NOT_USER_PAUSE is set when a double tap resumes.
         */
        const val USER_PAUSE = "user_pause"
        const val NOT_USER_PAUSE = "not_user_pause"

        private const val VIDEO_ID: String = "videoId"
        private const val POINT_ID: String = "pointId"
        private const val VIDEO_ITEM_JSON: String = "videoItemJson"
    }

    private val videoId: String? by bundleArgument()

    private val stairsViewModel: KnowledgeStairDetailViewModel by activityViewModels()
    private val videoViewModel: VideoIntroductionViewModel by viewModels()

    private val pointId: String? by bundleArgument()
    var videoItemJson: String? by bundleArgument()
    private val url: String? by bundleArgument()
    private var countDownTimer: CountDownTimerHelper? = null
    private var muted = false
    private var seekSeconds = 0
    /**
     * True at start, after onPause or onDestroyView, and when a new psign arrives while the player
     * is idle; only onResume clears it. While it is true, event 2004 pauses the player instead of
     * revealing the video, and onAutoPlayChanged and event 2013 do not resume.
     */
    private var paused = true

    /**
     * Read once when the fragment is constructed; when it is false, initViews marks the record
     * USER_PAUSE.
     */
    private val autoVideoEnabled = AppPreferences.getBoolean("autoVideoIsOpen", true)

    private lateinit var mAudioFocusManager: VideoAudioFocusManager;

    private val visibleRect by lazy { Rect() }
    private lateinit var mVodPlayer: TXVodPlayer;
    /**
     * Per-video state kept in stairsViewModel.knowledgeMap, so its seek, status and hasInit
     * outlive this view; initViews assigns it only when videoId is non-null.
     */
    private lateinit var record: VideoPlayState
    var videoInfo: VideoInfo? = null;
    /**
     * appId, fileId and psign come from the item's playParam in initViews; onPsignChanged later
     * replaces psign.
     */
    private var appId: Int? = 0
    private var fileId: String? = ""
    private var psign: String? = ""
    /**
     * Set by requestPlay; its success callback plays this protocol's url.
     */
    private var protocol: PlayInfoProtocol? = null;
    /**
     * Seconds the signature stays valid; startCountDown converts it to milliseconds, so 3600
     * becomes 3,600,000.
     */
    private var signValidDuration: Int? = 0

    /**
     * Observer of stairsViewModel.submitting. It shows the overlay on the UI thread for any value,
     * and requestPlay's error callback sets submitting to true, so a failed play-info request ends
     * here.
     */
    private fun onPlayingChanged(submitting: Boolean?) {
        requireActivity().runOnUiThread {
            showPlayerOverlay()
        }
    }

    /**
     * Acts only on a LottieAnimationView; setting repeatCount to Int.MAX_VALUE keeps the animation
     * looping until it is cancelled.
     */
    fun toggleLottie(v: View?, play: Boolean) {
        if (v is LottieAnimationView) {
            if (play) {
                v.repeatCount = Int.MAX_VALUE
                v.playAnimation()
            } else {
                v.cancelAnimation()
            }
        }
    }

    private fun hideLoadingView() {
        bind.loadingBinding.root.visibility = View.GONE
        toggleLottie(bind.loadingBinding.lavVideoPlayLoading, false)
    }

    private fun showLoadingView() {
        bind.loadingBinding.root.visibility = View.VISIBLE
        toggleLottie(bind.loadingBinding.lavVideoPlayLoading, true)
    }

    /**
     * drmInfo is always set here, so every request from this method takes the VideoInfoRequest
     * branch of requestPlay.
     */
    fun requestPlayInfo(appId: Int, fileId: String?, psign: String?) {
        requestPlay(VideoInfo().apply {
            index = appId
            drmInfo = VideoId().apply {
                this.fileId = fileId
                this.psign = psign
            }
        })
    }

    /**
     * Shows the loading animation; the player listener hides it again on event 2004, on 2006, or
     * on any negative event.
     */
    private fun startVodPlay(protocol: PlayInfoProtocol) {
        mVodPlayer.startVodPlay(protocol.url)
        showLoadingView()
    }

    private fun playUrl(url: String?) {
        if (url != null) {
            mVodPlayer.startVodPlay(url)
        }
    }

    private fun requestPlay(video: VideoInfo) {
        videoInfo = video
        val param = ProtocolParam().apply {
            appId = video.index
        }
        // 点播
        val id = video.drmInfo
        // A VideoId kept in drmInfo is sent through VideoInfoRequest, and legacyInfo through
        // VodIdV2Protocol. With neither, protocol is null and no request is sent.
        if (id != null) {
            param.fileId = id.fileId
            param.videoId = id
            protocol = VideoInfoRequest(param)
        } else {
            val idV2 = video.legacyInfo
            if (idV2 != null) {
                param.fileId = idV2.fileId
                param.videoIdV2 = idV2
                protocol = VodIdV2Protocol(param)
            } else {
                protocol = null
            }
        }

        // This condition matches the branches above that give protocol a non-null value.
        if (video.drmInfo != null || video.legacyInfo != null) {
            protocol!!.sendRequest(object : ProtocolCallback {
                override fun onError(errorCode: Int, message: String) {
                    TXCLog.i("SuperPlayerImpl", "onFail: errorCode = $errorCode message = $message")
                    stairsViewModel.submitting.value = true
                }

                override fun onSuccess(p: PlayInfoProtocol, playParam: ProtocolParam) {
                    // Passes the protocol field rather than the callback's p; startCountDown then
                    // restarts the signature window.
                    startVodPlay(protocol!!)
                    startCountDown()
                }
            })
        }

    }

    /**
     * True when more than half of both the root's height and its width are on screen, as measured
     * by isViewVisible.
     */
    val isPlayerVisible get() = bind.root.isViewVisible(0.5f)
    val isAutoVideoEnabled get() = autoVideoEnabled

    /**
     * Only requests a new play parameter; its result reaches onPsignChanged through the playSign
     * observer. A null fileId does nothing.
     */
    fun reloadVideo() {
        fileId?.let {
            videoViewModel.fetchPlayParam(it)
        }
    }

    /**
     * The cast throws a ClassCastException if the parent fragment is not a
     * KnowledgeStairDetailFragment.
     */
    fun getParentStairFragment(): Fragment? {
        return (requireParentFragment() as KnowledgeStairDetailFragment).getContentFragment()
    }

    /**
     * Returns at once until loadData has assigned countDownTimer. Otherwise it cancels any running
     * countdown and starts a new one of signValidDuration seconds with 30-second ticks, so each
     * successful play-info request resets the window. A null duration leaves the timer cancelled.
     */
    fun startCountDown() {
        val timer = countDownTimer ?: return
        timer.cancel()
        signValidDuration?.let { validDuration ->
            countDownTimer?.setMillisInFuture(validDuration * 1000L)
                ?.setCountDownInterval(30000) //设置倒计时间隔时间
                ?.setTickDelegate(::onCountDownTick)
                ?.setFinishDelegate(::onCountDownFinish)
                ?.start()
        }
    }

    private fun onCountDownTick(l: Long) {
        // 仅校验播放器已初始化
        mVodPlayer
    }

    /**
     * Only a playing player triggers fetchPlayParam. The new psign then reaches onPsignChanged,
     * which re-requests play info only if the player is no longer playing by then.
     */
    private fun onCountDownFinish() {
        if (mVodPlayer.isPlaying) {
            fileId?.let {
                videoViewModel.fetchPlayParam(it)
            }
        }
    }

    /**
     * Pauses, errors, view teardown and the submitting observer show this overlay, and the start
     * of playback hides it.
     */
    fun showPlayerOverlay() {
        bind.videoPlayPause.isVisible = true
        bind.ivVideoCover.isVisible = true
    }

    fun hidePlayerOverlay() {
        bind.videoPlayPause.isVisible = false
        bind.ivVideoCover.isVisible = false
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Gson returns null for a null JSON string, which is why every read of videoItem below is
        // null-safe.
        val videoItem =
            Gson().fromJson(videoItemJson, VideoItem::class.java)
        appId = videoItem?.playParam?.appId
        fileId = videoItem?.playParam?.fileId
        psign = videoItem?.playParam?.psign

        // elapse, in seconds, seeds a new record's seek and the seek parameter that a single tap
        // sends.
        seekSeconds = videoItem?.elapse ?: 0

        if (videoId != null) {
            // An existing map entry takes precedence over elapse, so a view rebuilt after onPause
            // or onDestroyView starts from the saved seekSeconds instead.
            record = if (stairsViewModel.knowledgeMap[videoId] == null) {
                VideoPlayState().apply { seek = seekSeconds }
            } else {
                stairsViewModel.knowledgeMap[videoId]!!
            }
        }
        videoId?.let {
            stairsViewModel.knowledgeMap[it] = record
            if (!autoVideoEnabled) {
                stairsViewModel.knowledgeMap[videoId]?.status = USER_PAUSE
            }
        }

        // Must run before the listeners and observers below, which all use mVodPlayer; it also
        // applies the stored seek as the start time.
        initPlayer()
        signValidDuration = videoItem?.playParam?.signValidDuration
        showPlayerOverlay()
        // With a null appId no request is sent and hasInit stays false, so the first resumeVideo
        // sends the request instead.
        appId?.let {
            requestPlayInfo(it, fileId, psign)
            record.hasInit = true
        }


        // loading drives automatic pause and resume, while submitting only controls the overlay.
        stairsViewModel.loading.observe(viewLifecycleOwner, ::onAutoPlayChanged)
        stairsViewModel.submitting.observe(viewLifecycleOwner, ::onPlayingChanged)

        bind.ivAudioClose.setOnClickListener {
            toggleMute()
        }

        ImageLoader.newRequest(requireContext())
            .url(videoItem?.authorInfo?.avatar)
            .roundCorners()
            .into(bind.ivAvatar)
            .placeholderRes(R.drawable.default_user_head)
            .load()

        ImageLoader.newRequest(requireContext())
            .url(videoItem?.cover)
            .roundCorners()
            .into(bind.ivVideoCover)
            .placeholderRes(R.drawable.icon_loading_logo)
            .load()

        bind.tvAuthorUsername.text = videoItem?.authorInfo?.name ?: ""
        // With a null playTimes the text is set to null.
        bind.tvLikeOrVideoCount.text = videoItem?.playTimes?.let { pt ->
            SpanTextUtils.formatCount(pt) + "次播放"
        }
        bind.tvTitle.text = videoItem?.title ?: ""
        bind.ivVip.isVisible = false

        val detector = GestureDetector(requireActivity(), object : GestureDetector.SimpleOnGestureListener() {
            // Toggles playback based on the player's actual state and records the choice in
            // record.status, so automatic resumes respect a user pause. The analytics state is 0
            // or 1 here, while a single tap reports 2.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // 0：暂停，1：播放
                val state: Int
                if (mVodPlayer.isPlaying) {
                    pauseVideo()
                    record.status = USER_PAUSE
                    state = 0
                } else {
                    resumeVideo()
                    record.status = NOT_USER_PAUSE
                    hidePlayerOverlay()
                    state = 1
                }
                anlsClick("knowledgeVideo", "") {
                    it["state"] = state.toString()
                    it["contentName"] = videoItem?.title ?: ""
                    it["contentID"] = videoItem?.id.toString()
                    it["knowledgePointId"] = videoItem?.pointId.toString()
                    it["knowledgeName"] = stairsViewModel.detail.value?.title.toString()
                    it["ladderID"] = stairsViewModel.detail.value?.ladderId.toString()
                }
                return super.onDoubleTap(e)
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return super.onDoubleTapEvent(e)
            }

            // Opens the item's link with the current position appended; at 75 seconds, for
            // example, the suffix is &seek=75.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                anlsClick("knowledgeVideo", "") {
                    it["state"] = "2"
                    it["contentName"] = videoItem?.title ?: ""
                    it["contentID"] = videoItem?.id.toString()
                    it["knowledgePointId"] = videoItem?.pointId.toString()
                    it["knowledgeName"] = stairsViewModel.detail.value?.title.toString()
                    it["ladderID"] = stairsViewModel.detail.value?.ladderId.toString()
                }
                videoItem?.linkUrl?.let {
                    "$it&seek=$seekSeconds".handleLink2()
                }
                return super.onSingleTapConfirmed(e)
            }
        })
        // Every touch on the player area is passed to the detector, and the listener returns the
        // detector's result.
        bind.flVideoPlayer.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
        }
        mVodPlayer.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                // On 2004 the loading animation stops. If the fragment is not resumed, or a new
                // psign has just marked it paused, the player is paused at once; otherwise the
                // overlay is hidden to show the video.
                if (event == 2004) {
                    hideLoadingView()
                    if (paused) {
                        pauseVideo()
                    } else {
                        hidePlayerOverlay()
                    }
                } else  if (event == 2005) {
                    // 视频播放进度
                    val progress = param?.getInt("EVT_PLAY_PROGRESS_MS")
                    val duration = param?.getInt("EVT_PLAY_DURATION_MS")
                    if (duration != null && progress != null) {
                        bind.tvVideoDetailDuration.text =
                            progress.formatTime()+"/"+duration.formatTime()
                        if (mVodPlayer.isPlaying) {
                            // Updated only while playing, by integer division: a progress of
                            // 75,400 ms stores 75. onPause and onDestroyView copy it into
                            // record.seek.
                            seekSeconds = progress/1000
                        }
                    }

                } else if (event < 0 || event == 2006) {
                    // Negative events and 2006 end loading, and the cover and play icon replace
                    // the video.
                    hideLoadingView()
                    showPlayerOverlay()
                } else if (event == 2013) {
                    // Resumes only while the fragment is resumed, the user has not paused by
                    // double tap, and more than half of the view is on screen. It then seeks to
                    // the position saved in stairsViewModel.knowledgeMap.
                    if (!paused && record.status != USER_PAUSE) {
                        if (isPlayerVisible) {
                            resumeVideo()
                            stairsViewModel.knowledgeMap[
                                videoId
                            ]?.seek?.let {
                                mVodPlayer.seek(it)
                            }
                            hidePlayerOverlay()
                        }
                    }
                }
            }

            override fun onNetStatus(player: TXVodPlayer?, param: Bundle?) {}
        })

        // psign values from fetchPlayParam arrive here.
        videoViewModel.playSign.observe(viewLifecycleOwner, ::onPsignChanged)
    }

    /**
     * Ignores null. A new psign replaces the stored one and, if the player is idle, sets paused so
     * that event 2004 leaves the video paused; it then re-requests play info.
     */
    private fun onPsignChanged(h: String?) {
        if (null != h) {
            psign = h
            if (!mVodPlayer.isPlaying) {
                paused = true
                appId?.let { requestPlayInfo(it, fileId, psign) }
            }
        }
    }

    /**
     * When loading is true, a playing video is paused and nothing else happens. When loading is
     * false, the video resumes only if the player is stopped, the user has not paused this video,
     * the fragment is resumed, and VideoAudioFocusManager reports no music playing.
     */
    private fun onAutoPlayChanged(loading: Boolean?) {
        if (loading!!) {
            if (mVodPlayer.isPlaying) {
                pauseVideo()
                return
            }
        }
        val isUserPause =
            stairsViewModel.knowledgeMap[videoId]?.status == USER_PAUSE
        if (loading == false) {
            if (!mVodPlayer.isPlaying && !isUserPause && !paused) {
                if (!mAudioFocusManager.isMusicPlaying()) {
                    resumeVideo()
                }
            }
        }
    }

    /**
     * The mute state flips on each tap of the audio button and is kept only in this field.
     */
    private fun toggleMute() {
        muted = !muted
        mVodPlayer.setMute(muted)
    }

    /**
     * Reuses visibleRect for every check. It returns false for a view that has no parent, is
     * detached, or has no visible area. Otherwise both dimensions must exceed the ratio: a view
     * 600 wide and 1000 high at 0.5 needs more than 500 px of visible height and more than 300 px
     * of visible width.
     */
    fun View.isViewVisible(visibleRatio: Float): Boolean {
        if (this.parent == null) return false
        if (this.isAttachedToWindow.not()) return false
        if (this.getGlobalVisibleRect(visibleRect).not()) return false
        return visibleRect.height() > this.height * visibleRatio
                && visibleRect.width() > this.width * visibleRatio
    }

    override fun anlsLifecycleOwner(): LifecycleOwner = this

    /**
     * StairsCallback hooks: onRetry resumes playback, and onLoadingChanged pauses it.
     */
    override fun onRetry() = resumeVideo()

    override fun onLoadingChanged(loading: Boolean) = pauseVideo(loading)

    /**
     * Once play info has been requested, this resumes the prepared player and takes audio focus.
     * Before that, it sends the first play-info request, whose success starts playback. hasInit is
     * set as soon as the request is sent, not when it succeeds.
     */
    fun resumeVideo() {
        if (record.hasInit) {
            mVodPlayer.resume()
            mAudioFocusManager.requestAudioFocus2()
        } else {
           appId?.let {
               requestPlayInfo(it, fileId, psign)
               record.hasInit = true
           }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // 初始化计时器
        countDownTimer = CountDownTimerHelper.getCountDownTimer()
    }

    /**
     * Along with pausing, it shows the overlay and gives up audio focus. It leaves record.status
     * unchanged, so only onDoubleTap turns a pause into a user pause.
     */
    fun pauseVideo(isSeek: Boolean = false) {
        mVodPlayer.pause()
        showPlayerOverlay()
        mAudioFocusManager.abandonAudioFocus2()
    }

    /**
     * paused is set first so that no later path resumes the player. The current second is stored
     * so a recreated view starts there through initPlayer's setStartTime.
     */
    override fun onDestroyView() {
        paused = true
        mVodPlayer.stopPlay(false)
        videoId?.let {
            record.seek = seekSeconds
            stairsViewModel.knowledgeMap[it] = record
        }

        countDownTimer?.cancel() // 关闭重新计时的定时器
        showPlayerOverlay()
        super.onDestroyView()

    }

    /**
     * Saves the position into the shared map just as onDestroyView does, so coming back starts
     * near the same second.
     */
    override fun onPause() {
        paused = true
        pauseVideo()
        videoId?.let {
            record.seek = seekSeconds
            stairsViewModel.knowledgeMap[it] = record
        }

        mAudioFocusManager.abandonAudioFocus2()
        super.onPause()


    }

    /**
     * Clears paused, then auto-resumes only when the user has not paused this video and more than
     * half of the view is visible. If hasInit is still false, this sends the first request.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        if (record.status != USER_PAUSE && isPlayerVisible) {
            resumeVideo()
            mAudioFocusManager.requestAudioFocus2()
        }
    }

    /**
     * Creates a new player on each call, configured from SuperPlayerConfig, with a cache folder
     * under the app's external files directory when one exists. Autoplay is off, so loaded media
     * waits for resumeVideo, and audio focus is left to mAudioFocusManager. A seek saved in
     * knowledgeMap becomes the start time in seconds.
     */
    fun initPlayer() {
        mVodPlayer = TXVodPlayer(context);
        val playerConfig = SuperPlayerConfig.getInstance()
        val config = TXVodPlayConfig()
        val sdcardPath = context?.getExternalFilesDir(null)
        if (sdcardPath != null) {
            config.setCacheFolderPath(sdcardPath.path + "/txcache")
        }
        config.setMaxCacheItems(playerConfig.bufferSeconds)
        mVodPlayer.setConfig(config)

        mVodPlayer.setRenderMode(playerConfig.renderMode)
        mVodPlayer.enableHardwareDecode(playerConfig.enableCache)
        mVodPlayer.setPlayerView(bind.superplayerCloudVideoView)
        videoId?.let {
            stairsViewModel.knowledgeMap[it]?.seek?.let {
                mVodPlayer.setStartTime(it.toFloat())
            }
        }

        mAudioFocusManager = VideoAudioFocusManager(this, requireActivity())
        mVodPlayer.setAutoPlay(false)
        mVodPlayer.setRequestAudioFocus(false)
    }

}
