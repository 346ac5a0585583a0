/*
 * Plays one knowledge-point video inside a learning ladder step, pops up timed interactive
 * questions over it, and reports playback and completion. The pointId and step arguments feed
 * loadData, which asks the activity-scoped ProcessViewModel for the step info. That info's
 * learnInfoEvent then drives playback, the seek-bar markers, the cast item and a check on every
 * progress tick that decides whether a question opens. The player callback, the touch listeners
 * and the cast callback share the flags isCasting, isVideoTestRunning and isAnimating and the
 * triggeredTimes map, which together decide whether playback resumes, whether the controls may
 * animate and whether a question may fire again. A VIDEO_TEST_FINISH_EVENT message resumes
 * playback, and a player stop finishes the step through completeQAction.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.router.routes.WSLadderProcessRoute
import com.brimemex.dls.marble.moudle.dlna.CastLandscapeFragment
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.StarUpAnimPage
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.VideoTestFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.ProcessViewModel
import com.brimemex.dls.marble.moudle.stairs.StairsCallback
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import com.brimemex.dls.marble.moudle.dorbeLor.ui.AudioPlayerCallback
import com.brimemex.dls.marble.moudle.dorbeLor.ui.VideoPlayerController
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.VideoHolderConstraintLayout
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatTime
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayItem
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoForAiViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import teen.fragment.BaseTeenFragment
import app.binding.QladderLearnBinding
import image3.ImageLoader
import app.learning.PointDetail
import app.learning.VideoStepInfo
import app.learning.realElapse
import player.VideoQuality
import media.MediaPlayRecord as MediaPlayReport
import app.core.UserSession
import app.util.ResUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.fourthline.cling.model.meta.Device
import kotlin.math.roundToInt

/**
 * Also a StairsCallback, so its onRetry and onLoadingChanged overrides resume or pause the same
 * player that the fragment's own controls use.
 */
class QLadderLearnPointFragment : BaseTeenFragment<QladderLearnBinding>(), StairsCallback {
    companion object {
        const val STATE_IDLE = 0
        const val STATE_ACTIVE = 1
        /**
         * Used both as the channel key and as the only payload onVideoTestFinished accepts; any
         * other message on that channel is ignored.
         */
        const val VIDEO_TEST_FINISH_EVENT = "VIDEO_TEST_FINISH"
        /**
         * Set to true without persisting in startVideoTest, 1070 ms before the question fragment
         * is shown.
         */
        const val VIDEO_TEST_ANIMATION_EVENT = "WS_PLAY_VIDEO_TEST_ANIMATION"
        /**
         * Shared by the showPage call in onResume and by the mediaPlayer event in reportPlayback.
         */
        const val LEARN_PAGE_NAME = "learnKnowledgePointPage"

        @JvmStatic
        fun newInstance(pointId: String, step: Int): QLadderLearnPointFragment {
            return QLadderLearnPointFragment().apply {
                arguments = Bundle().apply {
                    putString("pointId", pointId)
                    putInt("step", step)
                }
            }
        }
    }

    /**
     * Activity-scoped, so the step info, ladderId and action results are shared with other
     * fragments of the same activity.
     */
    private val learnViewModel by activityViewModels<ProcessViewModel>()
    /**
     * Fragment-scoped store of per-point play statistics (start/stop marks, pause counts, video
     * id), saved in onDestroyView.
     */
    private val playerViewModel by viewModels<VideoForAiViewModel>()
    /**
     * Activity-scoped; holds the current PlayItem and the device picked for casting, both set and
     * read by this fragment.
     */
    private val castViewModel by activityViewModels<CastViewModel>()
    /**
     * Created at the start of initViews and handed to initPlayer, so it has to exist before the
     * player is set up.
     */
    lateinit var audioFocusManager: VideoAudioFocusManager
    /**
     * Created in loadData and passed to play in onLadderDataLoaded, so loadData has to run before
     * any step info arrives.
     */
    lateinit var videoViewModel: VideoIntroductionViewModel
    lateinit var pointId: String
    var step = 0

    /**
     * Becomes true the first time setupSeekBarPoints finds step info, so the per-tick call builds
     * markers and the click listener only once.
     */
    @Volatile
    private var pointListReady = false

    /**
     * Wall-clock start of the current play run, in ms. Example: set at 10_000 and reported at
     * 73_500 gives playTime 63 s after integer division.
     */
    private var lastPlayStartTime = 0L

    /**
     * 播放开始的位置（进度）：0.0f-1.0f
     */
    private var playStartProgress = 0.0f

    /**
     * Lazy, so the controller is created on first use in initViews.
     */
    private val playerHelper: VideoPlayerController by lazy { createPlayerHelper() }
    /**
     * True while the top bar's alpha animation runs; showControls and hideControls do nothing
     * until it ends, so the two fades never overlap.
     */
    private var isAnimating = false

    private fun createPlayerHelper(): VideoPlayerController {
        return VideoPlayerController()
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending auto-hide that was
     * posted 3000 ms earlier.
     */
    private val hideControlsTask = Runnable { hideControls() }
    /**
     * Set by startCasting and cleared by stopCasting. While true, onResume does not resume local
     * playback and reportPlayback sends nothing.
     */
    private var isCasting: Boolean = false
    /**
     * True from the moment a question is scheduled until the finish event arrives, so onResume
     * does not restart the video under the question.
     */
    private var isVideoTestRunning = false

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        audioFocusManager = VideoAudioFocusManager(this, requireActivity())
        playerHelper.initPlayer(
            requireActivity(), bind.superplayerCloudVideoView, true,
            audioFocusManager, this, bind.progressBar, true
        )
        bind.tvUserId.text = "用户ID: ${UserSession.getInstance().userInfo?.userId}"
        bind.imgBack.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onBackClick(it) })
        // Double tap logs the state before the toggle (1 playing, 0 paused), then goes through the
        // play/pause button, so it shares that button's sound and pause counting.
        val gestureDetector = GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                val status = if (playerHelper.isPlaying()) 1 else 0
                AnalysisApi.trackItem(
                    "",
                    "playButton",
                    "knowledgePointID", pointId,
                    "processName", step.toString(),
                    "ladderID", learnViewModel.ladderId.toString(),
                    "mediaID", learnViewModel.learnInfoEvent.value?.video?.id.toString(),
                    "status", status.toString()
                )
                bind.videoPlayPause.performClick()
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Single tap only toggles the controls while paused. While playing, the root touch
                // listener shows them on touch-down and schedules the auto-hide on touch-up.
                if (!playerHelper.isPlaying()) {
                    if (bind.controlBar.visibility == View.VISIBLE) {
                        hideControls()
                    } else {
                        showControls()
                    }
                }
                return super.onSingleTapConfirmed(e)
            }
        })
        // Returns the detector's result as the consumed flag, so touches the detector ignores fall
        // through to the view.
        bind.flVideoPlayer.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
        }
        bind.videoPlayPause.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onPlayPauseClick(it) })
        bind.root.mTouchTrackingListener = object : VideoHolderConstraintLayout.TouchTrackingListener {
            override fun onTouchUp() {
                if (playerHelper.isPlaying()) {
                    // Auto-hide is only scheduled while playing. onTouchDown removes any pending
                    // hide first, so repeated touches push the hide back.
                    handler.postDelayed(hideControlsTask, 3000)
                }
            }

            override fun onTouchDown() {
                handler.removeCallbacks(hideControlsTask) // 取消隐藏任务
                if (playerHelper.isPlaying()) showControls()
            }
        }
        bind.tvChangeQuality.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onQualityClick(it) })
        bind.tvChangeSpeed.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { onSpeedClick(it) })

        observeViewModels()
        // 播放器监听
        playerHelper.setPlayerListener(object : AudioPlayerCallback {
            @SuppressLint("SetTextI18n")
            override fun onMediaChanged(currentMedia: VideoQuality?) {
                bind.tvTips.visibility = View.VISIBLE
                // Falls back to the default label when the new quality is null.
                bind.tvChangeQuality.text = currentMedia?.title ?: "清晰度"
                bind.tvTips.text = "已切换到${currentMedia?.title}"
                bind.tvTips.postDelayed({ bind.tvTips.visibility = View.GONE }, 3000)
            }

            override fun onMediaLoading(newMedia: VideoQuality?) {
                bind.tvTips.visibility = View.VISIBLE
                bind.tvTips.text = "正在为您切换清晰度"
                // Long fallback hide for the switching tip; onMediaChanged normally replaces it
                // with a 3 s hide.
                bind.tvTips.postDelayed({ bind.tvTips.visibility = View.GONE }, 60000)
            }

            // Marks the start of a play run. The run's start time, start ratio and the point's
            // play-start mark are used later by reportPlayback and markPlayStop.
            override fun onStart() {
                hideLoadingAnimation()
                showPauseButton()

                lastPlayStartTime = System.currentTimeMillis()
                val duration = playerHelper.getTotalDurationMs()
                if (duration != null) {
                    playStartProgress = playerHelper.getCurrentPositionSec().toFloat() / duration.toFloat()
                }
                val pointId = pointId
                playerViewModel.getOrCreatePoint(pointId.toLong()).markPlayStart()
            }

            override fun onPause() {
                showLoadingAnimation()
            }

            // A stop is treated as the end of the video: it pauses and reports with reason 1
            // through onLoadingChanged(true), then completes the step.
            override fun onStop() {
                onLoadingChanged(true)
                onVideoFinished()
            }

            override fun onComplete() {
                showPlayButton()
            }

            @SuppressLint("SetTextI18n")
            override fun onSpeedChanged(speed: Float) {
                bind.tvChangeSpeed.text = "${speed}x"
            }

            override fun onSeek(position: Int) {
            }

            override fun onStatusChanged(status: Int, what: Int, extra: Int) {
            }

            override fun onPrepared() {
                // 是否需要跳转到指定位置
                if (bind.progressBar.progress == 0) {
                    learnViewModel.learnInfoEvent.value?.let {
                        val elapse = it.video?.elapse ?: 0L
                        val duration = it.video?.duration ?: 0L
                        if (elapse < duration) it.video?.elapse?.toFloat()?.let { position -> playerHelper.seekTo(position) }
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onProgress(current: Int, duration: Int) {
                bind.tvVideoTime.text = "${formatTime(current)}/${formatTime(duration)}"
                // The bar is not moved during a seek, so the user's drag is not overwritten.
                // Example: current 45000 and duration 180000 give 25.
                if (playerHelper.isPlaying() && !playerHelper.isSeeking()) {
                    bind.progressBar.progress = ((current.toFloat() / duration.toFloat()) * 100).roundToInt()
                }
                // The question check is posted to the view's message queue instead of running
                // inside the callback.
                bind.tvVideoTime.post {
                    onLadderSegmentProgress(current)
                }
            }

            // Fires a question once per activity time when the position falls within ±100 of it.
            // Example: time 30000 fires once for a position in 29900..30100; a tick outside that
            // window resets the flag, so seeking back can fire it again.
            private fun onLadderSegmentProgress(position: Int) {
                setupSeekBarPoints()
                // 高频判断，进度在100ms内，视为需要触发，且在当前没有触发过，避免频繁触发
                learnViewModel.learnInfoEvent.value?.let { videoStepInfo ->
                    if (playerHelper.isPlaying() == false) return
                    videoStepInfo.activityList?.forEach { interActiveInfo ->
                        interActiveInfo.time?.let {
                            if (position >= it - 100 && position <= it + 100) {
                                if (triggeredTimes[it] == true) return@let
                                triggeredTimes[it] = true
                                startVideoTest(
                                    interActiveInfo.questionId,
                                    interActiveInfo.questionBg,
                                    interActiveInfo.id
                                )
                            } else {
                                triggeredTimes[it] = false
                            }
                        }
                    }
                }
            }
        })
        // Observed with the fragment as lifecycle owner, so finish messages are only delivered
        // while the fragment is started.
        PersistentLiveData.createTyped(VIDEO_TEST_FINISH_EVENT, String::class.java).observe(this) { onVideoTestFinished(it) }
    }

    private fun onVideoTestFinished(msg: String?) {
        if (msg != VIDEO_TEST_FINISH_EVENT) return
        isVideoTestRunning = false
        playerHelper.resume()
    }

    /**
     * Pausing counts a pause for the point and cancels the auto-hide so the controls stay up.
     * Resuming schedules the hide again.
     */
    private fun onPlayPauseClick(it: View) {
        if (playerHelper.isPlaying()) {
            playerHelper.pause()
            playerViewModel.getOrCreatePoint(pointId.toLong()).let {
                it.pauseTimes++
            }
            handler.removeCallbacks(hideControlsTask)
        } else {
            playerHelper.resume()
            handler.postDelayed(hideControlsTask, 3000)
        }
    }

    private fun onQualityClick(it: View) {
        AnalysisApi.clickModItem(this, "", "videoQuality")
        playerHelper.showQualityList(requireActivity(), bind.flVideoPlayer)
    }

    private fun onSpeedClick(it: View) {
        AnalysisApi.clickModItem(this, "", "speedButton")
        playerHelper.showSpeedList(bind.flVideoPlayer)
    }

    override fun onRetry() {
        playerHelper.resume()
    }

    /**
     * Missing arguments default to "" and 0. The info request is the call whose result reaches
     * onLadderDataLoaded through learnInfoEvent.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        videoViewModel = ViewModelProvider(this)[VideoIntroductionViewModel::class.java]
        pointId = arguments?.getString("pointId") ?: ""
        step = arguments?.getInt("step", 0) ?: 0
        learnViewModel.getQPointLearnInfo(pointId.toLong(), step)
    }

    /**
     * Called by onStop with true and possibly by the StairsCallback caller. The flag is passed to
     * pause and picks stopPlayReason 1 (true) or 4 (false) in the report.
     */
    override fun onLoadingChanged(isPause: Boolean) {
        playerHelper.pause(isPause)
        showPauseButton()
        reportPlayback(isPause)
        playerViewModel.getOrCreatePoint(pointId.toLong()).markPlayStop()
    }

    /**
     * Reads the current position before release, so the saved value comes from a live player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerViewModel.saveVideoForAi(pointId.toLong(), playerHelper.getCurrentPositionSec().toInt())
        playerHelper.release()
    }

    override fun onPause() {
        super.onPause()
        if (playerHelper.isPlaying()) {
            playerHelper.pause()
            // The pause count is added after 2 s in lifecycleScope. If the fragment is destroyed
            // first, the coroutine is cancelled and no pause is counted.
            lifecycleScope.launch {
                delay(2000L)
                playerViewModel.getOrCreatePoint(pointId.toLong()).let {
                    it.pauseTimes++
                }
            }
        }
        handler.removeCallbacks(hideControlsTask)
        playerHelper.dismissPopups()
    }

    override fun onResume() {
        super.onResume()
        // Shows the loading animation on every resume; onStart hides it once playback actually
        // begins.
        if (!isCasting && !isVideoTestRunning) playerHelper.resume()
        handler.postDelayed(hideControlsTask, 3000)
        showLoadingAnimation()
        AnalysisApi.showPage(this, LEARN_PAGE_NAME,
            "knowledgePointID", pointId,
            "processName", step.toString(),
            "ladderID", learnViewModel.ladderId.toString()
        )
    }

    private fun observeViewModels() {
        // 学习信息加载状态回调
        learnViewModel.loadingState.observe(this, ::onLoadingStateChanged)
        // 学习信息加载成功回调
        learnViewModel.learnInfoEvent.observe(this, ::onLadderDataLoaded)
        // 星级变化回调
        learnViewModel.actionResultEvent.observe(this, ::onStarUpChanged)
        // 投屏设备选择回调
        castViewModel.pendingDevice.observe(this, ::onCastDeviceChanged)
    }

    /**
     * A picked device starts casting from the beginning (position -1). Null, for example after a
     * reset, is ignored.
     */
    private fun onCastDeviceChanged(device: Device<*, *, *>?) {
        if (device == null) {
            return
        }
        val videoInfo = castViewModel.currentVideoInfo
        startCasting(videoInfo!!, device)
    }

    /**
     * 1 is loading, 0 is loaded and -1 is failed; any other value leaves the screen as it is.
     */
    private fun onLoadingStateChanged(state: Int?) {
        // 学习信息加载中
        if (state == 1) {
            showLoading()
            // 学习信息加载成功
        } else if (state == 0) {
            showContent()
            // 学习信息加载失败
        } else if (state == -1) {
            showError()
        }
    }

    /**
     * Binds new step info: sets and records the video key, starts playback, fills the title and
     * cover, publishes a PlayItem for casting, wires the cast button and resets the cast
     * connection state.
     */
    private fun onLadderDataLoaded(it: VideoStepInfo) {
        // 设置视频的VideoKey
        playerHelper.setVideoKey(it.video?.id)
        // 记录视频ID
        playerViewModel.getOrCreatePoint(pointId.toLong()).let {
            it.id = playerHelper.getVideoKey()
        }
        // 播放视频
        it.video?.playParam?.let { param ->
            val appId = param.appId?.toInt() ?: return@let
            playerHelper.play(appId, param.fileId, param.psign, videoViewModel, it.video?.duration ?: 0L)
        }
        bind.tvTitle.text = it.video?.title ?: ""
        ImageLoader.newRequest(requireContext()).url(it.video?.cover).roundCorners().into(bind.ivVideoCover)
            .placeholderRes(R.drawable.icon_loading_logo).load()
        bind.ivCast.visibility = View.VISIBLE
        castViewModel.setVideoInfo(
            PlayItem(
                name = it.video?.title ?: "",
                duration = it.video?.duration ?: 0L,
                qualities = it.video?.streamInfo?.items,
                playParam = it.video?.playParam
            ).apply {
                knowledgePointID = pointId
                ladderId = learnViewModel.ladderId.toString()
                mediaId = it.video?.id
                // The cast item starts from realElapse, which can differ from the raw elapse used
                // in onPrepared.
                elapsed = it.video?.realElapse()?.toInt() ?: 0
            }
        )
        bind.ivCast.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { v ->
            val videoInfo = castViewModel.currentVideoInfo
            // From the button, casting continues from the local position in seconds, because the
            // device argument is null.
            startCasting(videoInfo!!)
            AnalysisApi.clickModItem(
                this,
                "",
                "screenProjectionButton",
                "mediaID", it.video?.id ?: "",
                "knowledgePointID", pointId,
                "ladderID", learnViewModel.ladderId.toString()
            )
        })
        castViewModel.resetConnectionState()
    }

    /**
     * A null starNum does nothing. A positive starNum shows the star-up animation from
     * beforeStarNum (0 if null) to starNum and opens the link only through that page's callback.
     * Zero or less opens the link at once.
     */
    private fun onStarUpChanged(it: PointDetail) {
        val starNum = it.starNum?.toInt() ?: return
        if (starNum > 0) {
            bind.composeView.setContent {
                StarUpAnimPage(it.beforeStarNum ?: 0, starNum, { openLink(it) })
            }
        } else {
            it.linkUrl?.let { item ->
                handleLink2(item)
            }
        }
    }

    private fun openLink(d: PointDetail) {
        d.linkUrl?.let { item ->
            handleLink2(item)
        }
    }

    /**
     * Keyed by activity time in the same units as the progress position; true while that time's
     * question has fired and the position is still within its window.
     */
    private var triggeredTimes = HashMap<Int, Boolean>() // 存储已处理的时间点，防止重复触发

    /**
     * Places one marker per timed activity at time/duration of the bar's max. Example: time 30000,
     * duration 120000 and max 100 give 25. Items without a time get no marker and are also dropped
     * from the click lookup, so the indexes match.
     */
    private fun setupSeekBarPoints() {
        if (pointListReady) return
        // 防止添加多个监听监听，在点位添加完回调一次
        learnViewModel.learnInfoEvent.value?.let {
            val pointList = mutableListOf<PointSeekBar.SeekPoint>()
            it.activityList?.forEach { item ->
                // 时间戳为空的过滤掉
                if (item.time == null) return@forEach
                // Resets every timed activity to not fired whenever the markers are built.
                triggeredTimes[item.time!!] = false
                val duration = playerHelper.getTotalDurationMs()
                if (duration != null) {
                    // 打点位置为时间点占视频总时长的比例
                    val itemProgress = item.time!!.toFloat() / duration.toFloat()
                    val span = R.dimen.dp_6.getDimen()
                    val seekPoint = PointSeekBar.SeekPoint((itemProgress * bind.progressBar.max).roundToInt(), ResUtils.getColor(R.color.white_translucent_80), span.toInt())
                    pointList.add(seekPoint)
                }
            }
            bind.progressBar.setOnPointClickListener { view, position ->
                showInteractiveMark(view!!, position)
                AnalysisApi.trackItem(
                    "", "progressBarMark",
                    "knowledgePointID", pointId,
                    "processName", step.toString(),
                    "ladderID", learnViewModel.ladderId.toString(),
                )
            }
            bind.progressBar.setPointList(pointList)
            pointListReady = true
        }
    }

    /**
     * Centres the ivTest badge over the clicked marker view: marginStart = marker marginStart +
     * marker width/2 − dp_46/2. Example: 200 + 6 − 23 = 183 px.
     */
    private fun showInteractiveMark(view: View, position: Int) {
        val lp = bind.ivTest.layoutParams as ConstraintLayout.LayoutParams
        // 尖角按钮的宽度
        val elementWidth = R.dimen.dp_46.getDimen()
        // 居中偏移值
        val offset = -(elementWidth / 2)
        // 左边偏移值
        val newLeftMargin = offset.toFloat() + view.measuredWidth / 2f

        val childLp = view.layoutParams
        val leftMargin = if (childLp is ViewGroup.MarginLayoutParams) {
            childLp.marginStart
        } else {
            0
        }
        lp.marginStart = leftMargin + newLeftMargin.toInt()
        bind.ivTest.layoutParams = lp
        bind.ivTest.visibility = View.VISIBLE
        AnalysisApi.trackLifecycle(bind.ivTest, "interactiveMark")
        bind.ivTest.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            bind.ivTest.visibility = View.GONE
            // Clicking the badge seeks to the activity time in seconds (ms/1000), pauses, and
            // marks the time as fired so the progress check does not open the same question a
            // second time.
            learnViewModel.learnInfoEvent.value?.let { learnInfoEvent ->
                learnInfoEvent.activityList?.filter { it.time != null }?.get(position)?.let {
                    val time = it.time!!
                    playerHelper.seekTo(time.toFloat() / 1000.0f)
                    playerHelper.pause()
                    triggeredTimes[time] = true
                    startVideoTest(it.questionId, it.questionBg, it.id)
                    AnalysisApi.clickModItem(
                        this, "interactiveMark", "interactiveButton",
                        "knowledgePointID", pointId,
                        "ladderID", learnViewModel.ladderId.toString()
                    )
                }
            }
        })
    }

    /**
     * Pauses, sends the animation event, and shows the question after 1070 ms. The running flag is
     * set at once so onResume does not resume in between.
     */
    private fun startVideoTest(
        questionId: Long?,
        questionBg: Int?,
        id: Long?
    ) {
        playerHelper.pause()
        PersistentLiveData.createTyped(VIDEO_TEST_ANIMATION_EVENT, Boolean::class.java).setValueNoPersist(true)
        bind.root.postDelayed({ showVideoTest(questionId, id, questionBg) }, 1070)
        isVideoTestRunning = true
    }

    /**
     * The activity's questionId becomes questionId, its id becomes activityId and questionBg
     * becomes type.
     */
    private fun showVideoTest(strategyQuestionID: Long?, ladderQuestionID: Long?, questionBg: Int?) {
        showFragment(
            VideoTestFragment.newInstance(
                learnViewModel.ladderId,
                pointId.toLong(),
                step = step,
                questionId = strategyQuestionID,
                activityId = ladderQuestionID,
                type = questionBg
            )
        )
    }

    /**
     * Pauses local playback and shows the cast screen. It starts from the local position in
     * seconds when opened from the button, and from -1 (from 0) when a device was picked.
     */
    private fun startCasting(item: PlayItem, device: Device<*, *, *>? = null) {
        playerHelper.pause()
        isCasting = true

        // 本地播放进度
        val currPos = if (device == null) {
            playerHelper.getCurrentPositionSec()
        } else {
            // 从0播放
            -1L
        }

        val castDialog = CastLandscapeFragment.newInstance(
            item,
            currPos
        )
        // The callback is registered against parentFragmentManager with this fragment as owner.
        castDialog.registerCastCallback(parentFragmentManager, this, object : CastLandscapeFragment.CastCallback {
            @SuppressLint("SetTextI18n")
            override fun onCastProgress(current: Int, duration: Int) {
                playerHelper.pause()
                playerHelper.seekTo(current / 1000.0f)
                if (current >= duration - 1000 && duration > 0 && current < duration + 1000) {
                    playerHelper.pause(true)
                    onVideoFinished()
                    stopCasting()
                }
                // The time text and progress are only updated for a positive position below
                // duration + 1000.
                if (current > 0 && duration > 0 && current < duration + 1000) {
                    bind.tvVideoTime.text = "${formatTime(current)}/${formatTime(duration)}"
                    bind.progressBar.progress = ((current.toFloat() / duration.toFloat()) * 100).roundToInt()
                }
            }

            override fun onCastEnd() {
                stopCasting()
            }

            override fun onPlayNext() {
            }
        })

        // Added to the activity's fragment manager under its simple class name, which is the tag
        // stopCasting looks for.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.caster_fragment_container, castDialog, CastLandscapeFragment::class.java.simpleName)
            .commit()
    }

    /**
     * Clears the flag before anything else, then stops the session and removes the cast fragment
     * if one with that tag exists.
     */
    private fun stopCasting() {
        isCasting = false
        castViewModel.stopCasting()
        requireActivity().supportFragmentManager.findFragmentByTag(CastLandscapeFragment::class.java.simpleName)
            ?.let {
                requireActivity().supportFragmentManager.beginTransaction()
                    .remove(it).commit()
            }
    }

    /**
     * Keeps the controls on screen by cancelling the auto-hide, then reports the LEARN step as
     * done for this point.
     */
    private fun onVideoFinished() {
        showControls()
        handler.removeCallbacks(hideControlsTask)
        learnViewModel.completeQAction(pointId.toLong(), step, getLadderProcessName())
    }

    @SuppressLint("DefaultLocale")
    private fun reportPlayback(isPause: Boolean) {
        if (isCasting) return
        val playTime = (System.currentTimeMillis() - lastPlayStartTime) / 1000
        val report = MediaPlayReport()
        report.mediaId = learnViewModel.learnInfoEvent.value?.video?.id
        report.mediaType = 1
        report.mediaName = learnViewModel.learnInfoEvent.value?.video?.title
        report.mediaTime = playerHelper.getTotalDurationMs()?.toInt() ?: 0
        report.playStart = playStartProgress
        val duration = playerHelper.getTotalDurationMs()
        report.playStop = if (duration != null) {
            playerHelper.getCurrentPositionSec().toFloat() / duration
        } else {
            0.0f
        }
        report.playTime = playTime.toInt()
        report.stopPlayReason = if (isPause) 1 else 4
        AnalysisApi.trackCustom(
            "mediaPlayer", LEARN_PAGE_NAME, null, null,
            "mediaType", report.mediaType.toString(),
            "mediaID", report.mediaId,
            "mediaName", report.mediaName,
            "mediaTime", report.mediaTime.toString(),
            "playStart", String.format("%.2f", report.playStart),
            "playStop", String.format("%.2f", report.playStop),
            "playTime", report.playTime.toString(),
            "stopPlayReason", report.stopPlayReason.toString()
        )
    }

    /**
     * The bar is made visible before the fade-in. Only the top bar's listener sets isAnimating;
     * the bottom bar fades without one.
     */
    private fun showControls() {
        if (!isAnimating && bind.controlBar.visibility != View.VISIBLE) {
            bind.controlBar.visibility = View.VISIBLE
            bind.llTop.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                }
            })
            bind.llBottom.animate().alpha(1f)
        }
    }

    /**
     * GONE is set only when the top bar's fade ends, and the interactive badge is hidden with it.
     */
    private fun hideControls() {
        if (!isAnimating && bind.controlBar.visibility != View.GONE) {
            bind.llTop.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    bind.controlBar.visibility = View.GONE
                    bind.ivTest.visibility = View.GONE
                }
            })
            bind.llBottom.animate().alpha(0f)
        }
    }

    private fun showLoadingAnimation() {
        bind.loading.root.visibility = View.VISIBLE
        setLottiePlaying(bind.loading.lottieView, true)
    }

    private fun hideLoadingAnimation() {
        bind.loading.root.visibility = View.GONE
        setLottiePlaying(bind.loading.lottieView, false)
    }

    /**
     * Does nothing for views that are not Lottie; a repeat count of Int.MAX_VALUE keeps the
     * spinner looping until it is cancelled.
     */
    private fun setLottiePlaying(view: View, playing: Boolean) {
        if (view is LottieAnimationView) {
            if (playing) {
                view.repeatCount = Int.MAX_VALUE
                view.playAnimation()
            } else {
                view.cancelAnimation()
            }
        }
    }

    /**
     * Also hides the loading animation, because completion shows no onStart that would hide it.
     */
    private fun showPlayButton() {
        bind.videoPlayPause.setImageResource(R.drawable.icon_ws_ladder_video_play)
        hideLoadingAnimation()
    }

    private fun showPauseButton() {
        bind.videoPlayPause.setImageResource(R.drawable.icon_ws_ladder_video_pause)
    }

    private fun onBackClick(it: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Step name passed to completeQAction.
     */
    private fun getLadderProcessName(): String = WSLadderProcessRoute.VLadderEnum.LEARN.toString()
}
