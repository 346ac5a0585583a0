/*
 * Plays the video for one knowledge point of a ladder process, marks its interactive activities on
 * the progress bar and pauses into a video test when playback reaches one. loadData reads pointId
 * and step and asks the activity-scoped ProcessViewModel for learn info. observeData reacts to
 * that info by starting VideoPlayerController, filling the cover and preparing cast data. The
 * player callback then updates the UI, builds markers and triggers tests on each progress tick.
 * The flags isCasting, isVideoTestShowing and isAnimating are shared across these paths and decide
 * whether resume, control animations and playback reporting run.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import app.core.UserSession
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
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
import teen.fragment.BaseTeenFragment
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.common.extensions.trackClick
import com.brimemex.dls.marble.common.extensions.trackExposure
import com.brimemex.dls.marble.common.router.routes.WSLadderProcessRoute
import com.brimemex.dls.marble.moudle.dlna.CastLandscapeFragment
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.LadderProcessActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.ProcessViewModel
import com.brimemex.dls.marble.moudle.stairs.StairsCallback
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import com.brimemex.dls.marble.moudle.dorbeLor.ui.AudioPlayerCallback
import com.brimemex.dls.marble.moudle.dorbeLor.ui.VideoPlayerController
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.VideoHolderConstraintLayout
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatTime
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayItem
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoForAiViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import com.google.gson.Gson
import app.binding.WsLadderLearnBinding
import image3.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.learning.realElapse
import media.MediaPlayRecord
import org.fourthline.cling.model.meta.Device
import player.VideoQuality
import app.util.ResUtils
import kotlin.math.roundToInt

/**
 * 学习知识点页面
 *
 * 职责：
 *   - 展示视频播放器及播放控件
 *   - 开始视频播放
 *   - 播放到互动点时暂停并进入视频测试（VideoTestFragment）
 *   - 支持投屏播放
 *
 * 通过 newInstance(pointId, step) 创建实例。
 */
class LearnPointFragment : BaseTeenFragment<WsLadderLearnBinding>(), StairsCallback {

    /**
     * One controller serves the fragment's whole view lifetime and is released in onDestroyView.
     */
    private val playerHelper by lazy { VideoPlayerController() }

    /**
     * Activity-scoped, so it is shared with LadderProcessActivity. It supplies learnInfoEvent,
     * ladderId, the loading state and action results.
     */
    private val ladderViewModel by activityViewModels<ProcessViewModel>()
    /**
     * Fragment-scoped per-point playback statistics, always looked up with pointId converted to
     * Long.
     */
    private val playerViewModel by viewModels<VideoForAiViewModel>()
    /**
     * Activity-scoped cast state, holding the current video info and any pending device.
     */
    private val castViewModel by activityViewModels<CastViewModel>()

    private lateinit var videoViewModel: VideoIntroductionViewModel
    private lateinit var mAudioFocusManager: VideoAudioFocusManager
    /**
     * Set in loadData. Every pointId.toLong() call below needs it to hold digits, or Kotlin throws
     * NumberFormatException.
     */
    private lateinit var pointId: String
    /**
     * Passed to getPointLearnInfo, completeAction and VideoTestFragment, and used by
     * setLadderIcon, which handles the values 0 to 3.
     */
    private var step = 0

    /**
     * Main-looper handler used only for the 3-second auto-hide of the controls; each postDelayed
     * here is paired with a removeCallbacks elsewhere.
     */
    private val mainHandler = android.os.Handler(Looper.getMainLooper())
    private val hideControlsTask = Runnable { hideControls() }
    /**
     * Set after the first successful build, so the call made on every progress tick does the work
     * once.
     */
    @Volatile private var pointsBound = false
    /**
     * Wall-clock start of the current play stretch in milliseconds; reportPlayback turns the gap
     * to now into whole seconds.
     */
    private var playStartTime = 0L
    /**
     * Fraction of the video already played when onStart fired. For example, position 30 s of a 120
     * s video gives 0.25.
     */
    private var playRate = 0f

    /**
     * Maps an activity time in milliseconds to whether its test has already fired during the
     * current pass through its window.
     */
    private val pointTriggered = HashMap<Int, Boolean>()

    /** Video length in seconds, null while unknown. */
    private val videoDurationSec: Long?
        get() = playerHelper.getTotalDurationMs()?.div(1000)

    /** Play position in seconds. */
    private val videoPositionSec: Long
        get() = playerHelper.getCurrentPositionSec()
    /**
     * Builds one seek-bar marker per activity with a time. The marker value is the activity time
     * as a fraction of the duration, scaled to progressBar.max. For example, an activity at 45000
     * ms in a 180 s video with max 100 gives ratio 0.25 and marker value 25.
     */
    private fun bindPointMarkers() {
        // Already built, so nothing is rebuilt on later ticks.
        if (pointsBound) return
        // With no learn info yet, the flag stays false and the next tick tries again.
        val detail = ladderViewModel.learnInfoEvent.value ?: return
        val points = ArrayList<com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar.SeekPoint>()
        detail.activityList?.forEach { activity ->

            activity.time?.let { t ->
                pointTriggered[t] = false
                // The trigger flag is registered before this check. While the duration is unknown,
                // the activity gets no marker.
                val duration = videoDurationSec ?: return@let
                // The activity time is in milliseconds and the duration in seconds, so the time is
                // divided by 1000 first.
                val ratio = (t / 1000f) / duration
                points.add(
                    com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar.SeekPoint(
                        (ratio * bind.progressBar.max).roundToInt(),
                        ResUtils.getColor(R.color.white_translucent_80),
                        R.dimen.dp_6.getDimen().toInt()
                    )
                )
            }
        }
        // The listener gets the index of the tapped marker; positionTestIcon maps that index back
        // to the activities that have a time, in list order.
        bind.progressBar.setOnPointClickListener { view, position ->
            positionTestIcon(view!!, position)
            AnalysisApi.trackClick(
                "", "progressBarMark", "knowledgePointID", pointId, "processName", step.toString(),
                "ladderID", ladderViewModel.ladderId.toString()
            )
        }
        // Markers are handed over in the same order as activityList, which the index lookup above
        // depends on.
        bind.progressBar.setPointList(points)

        pointsBound = true
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Created first because initPlayer takes it as an argument.
        mAudioFocusManager = VideoAudioFocusManager(this, requireActivity())
        // The player must be set up before the listeners below, because they all call
        // playerHelper.
        playerHelper.initPlayer(
            requireActivity(), bind.superplayerCloudVideoView, true,
            mAudioFocusManager, this, bind.progressBar, true
        )
        // Shows the logged-in user's id, or the text "null" when there is no user info.
        bind.tvUserId.text = "用户ID: ${UserSession.getInstance().userInfo?.userId}"

        // Assumes the host activity is LadderProcessActivity; any other host makes this cast
        // throw.
        bind.ivBackToHome.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            (requireActivity() as LadderProcessActivity).backToHome()
        })
        bind.ivCatalogue.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            (requireActivity() as LadderProcessActivity).backToDirectory()
        })
        // A double tap toggles playback; a single tap toggles the controls only while paused.
        // While playing, the touch-down and touch-up hooks further below show the controls and
        // rehide them.
        val gestureDetector = GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // The status reports the state before the toggle: 1 when it was playing, 0 when it
                // was paused.
                AnalysisApi.trackClick(
                    "",
                    "playButton", "knowledgePointID", pointId, "processName", step.toString(), "ladderID", ladderViewModel.ladderId.toString(), "mediaID", ladderViewModel.learnInfoEvent.value?.video?.id.toString(), "status", if (playerHelper.isPlaying()) 1.toString() else 0.toString()
                )
                // Goes through the button's click listener, so the pause counting and hide-timer
                // handling there also apply to double taps.
                bind.videoPlayPause.performClick()

                return super.onDoubleTap(e)

            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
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
        // The detector's return value decides whether the touch is consumed.
        bind.flVideoPlayer.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
        bind.videoPlayPause.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            if (playerHelper.isPlaying()) {
                playerHelper.pause()
                // Counts user pauses for this point; onPause counts lifecycle pauses separately.
                playerViewModel.getOrCreatePoint(pointId.toLong()).pauseTimes++
                // 暂停时取消自动隐藏定时器
                mainHandler.removeCallbacks(hideControlsTask)
            } else {
                playerHelper.resume()
                // 播放时重新开始自动隐藏倒计时（3秒无操作隐藏）
                mainHandler.postDelayed(hideControlsTask, 3000)
            }
        })
        // The root layout reports raw finger down and up events, which drive the auto-hide timer
        // while playing.
        bind.root.mTouchTrackingListener = object : VideoHolderConstraintLayout.TouchTrackingListener {
            override fun onTouchUp() {
                // 手指抬起时重新开始3秒倒计时
                if (playerHelper.isPlaying()) {
                    // onTouchDown already removed any pending hide, so only this one post is
                    // pending.
                    mainHandler.postDelayed(hideControlsTask, 3000)
                }
            }

            override fun onTouchDown() {
                // 手指按下时取消自动隐藏定时器
                mainHandler.removeCallbacks(hideControlsTask)
                if (playerHelper.isPlaying()) {
                    showControls()
                }
            }
        }

        setLadderIcon(step)
        // Reuses the activity's adapter, so the top list shows the same data as the host.
        bind.recyclerviewTop.adapter = (requireActivity() as LadderProcessActivity).adapter
        bind.tvChangeQuality.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            AnalysisApi.clickModItem(this, "", "${"videoQuality"}")
            playerHelper.showQualityList(requireActivity(), bind.flVideoPlayer)
        })
        bind.tvChangeSpeed.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            AnalysisApi.clickModItem(this, "", "${"speedButton"}")
            playerHelper.showSpeedList(bind.flVideoPlayer)
        })
        observeData()

        playerHelper.setPlayerListener(object : AudioPlayerCallback {
            override fun onPrepared() {
                // The saved position is restored only while the bar still reads 0, so a later
                // prepare after playback has moved does not jump back.
                if (bind.progressBar.progress == 0) {
                    ladderViewModel.learnInfoEvent.value?.let { levelDetail ->
                        if ((levelDetail.video?.elapse ?: 0L) < (levelDetail.video?.duration ?: 0L)) {
                            levelDetail.video?.elapse?.toFloat()?.let { playerHelper.seekTo(it) }

                        }
                    }
                }
            }

            // Hides the loading overlay and records where this play stretch began, for
            // reportPlayback.
            override fun onStart() {
                stopAnimation()
                showPlayingState()
                playStartTime = System.currentTimeMillis()
                videoDurationSec?.let {
                    // The start fraction is skipped, keeping its old value, while the duration is
                    // unknown.
                    playRate = videoPositionSec.toFloat() / it
                }
                playerViewModel.getOrCreatePoint(pointId.toLong()).markPlayStart()
            }

            override fun onComplete() {
                showPausedState()
            }

            override fun onPause() {
                startAnimation()

            }

            override fun onSeek(position: Int) {
            }

            override fun onStatusChanged(status: Int, what: Int, extra: Int) {
            }

            // A stop is treated as the end of the lesson: the player is paused with the stop flag,
            // the playback is reported, and completion is sent through saveProgress.
            override fun onStop() {
                onLoadingChanged(true)
                saveProgress()
            }

            @SuppressLint("SetTextI18n")
            override fun onProgress(progress: Int, duration: Int) {
                bind.tvVideoTime.text = "${progress.formatTime()}/${duration.formatTime()}"
                // The bar is not updated during a seek, so a user drag is not overwritten.
                if (playerHelper.isPlaying() && !playerHelper.isSeeking()) {
                    // The bar percentage runs from 0 to 100; for example, 30000 of 120000 gives
                    // 25.
                    val percent =
                        (progress.toFloat() / duration * 100).roundToInt()
                    bind.progressBar.setProgress(percent)

                }
                // 每次进度更新时检测是否到达互动点
                bind.tvVideoTime.post {
                    // Runs in a posted block on the main thread. Markers are first built here,
                    // because the duration is often known only once progress arrives.
                    bindPointMarkers()
                    val detail = ladderViewModel.learnInfoEvent.value
                    if (detail != null && playerHelper.isPlaying()) {
                        detail.activityList?.forEach { activity ->
                            val time = activity.time ?: return@forEach
                            // Progress is compared in the same milliseconds as activity.time, with
                            // a ±100 window. A time of 45000 matches progress from 44900 to 45100.
                            if (progress >= time - 100 && progress <= time + 100) {
                                // Stops the test from firing again on later ticks inside the same
                                // window.
                                if (pointTriggered[time] == true) return@forEach
                                pointTriggered[time] = true
                                showVideoTest(activity.questionId, activity.questionBg, activity.id)
                                return@forEach
                            }
                            // Outside the window the flag is cleared, so seeking back and playing
                            // through the point again shows the test again.
                            pointTriggered[time] = false
                        }
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onMediaChanged(quality: VideoQuality?) {
                // A successful quality switch shows its tip for 3 seconds and puts the new title
                // on the button, or "清晰度" when there is none.
                bind.tvTips.visibility = View.VISIBLE
                bind.tvChangeQuality.text = quality?.title ?: "清晰度"
                bind.tvTips.text = "已切换到${quality?.title}"
                bind.tvTips.postDelayed({
                    bind.tvTips.visibility = View.GONE
                }, 3000)
            }

            override fun onMediaLoading(quality: VideoQuality?) {
                bind.tvTips.visibility = View.VISIBLE
                // The switching tip stays up for at most 60 seconds, unless onMediaChanged
                // replaces its text earlier.
                bind.tvTips.text = "正在为您切换清晰度"
                bind.tvTips.postDelayed({
                    bind.tvTips.visibility = View.GONE
                }, 60000)
            }

            @SuppressLint("SetTextI18n")
            override fun onSpeedChanged(speed: Float) {
                bind.tvChangeSpeed.text = "${speed}x"
            }
        })


        // When the test page posts its finish event, the test flag is cleared and playback
        // resumes. The observer is bound to the fragment's own lifecycle.
        PersistentLiveData.createTyped(EVENT_VIDEO_TEST_FINISH, String::class.java).observe(this) { event ->

            if (event == EVENT_VIDEO_TEST_FINISH) {
                isVideoTestShowing = false

                playerHelper.resume()
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        videoViewModel = ViewModelProvider(this)[VideoIntroductionViewModel::class.java]

        // Reads back the keys written by newInstance, falling back to an empty id and step 0.
        pointId = arguments?.getString("pointId") ?: ""
        step = arguments?.getInt("step", 0) ?: 0
        // The result arrives through learnInfoEvent, which observeData handles.
        ladderViewModel.getPointLearnInfo(pointId.toLong(), step)
    }


    /**
     * Pauses with the stop flag, reports this play stretch with a reason chosen from that flag,
     * and closes the point's play timing.
     */
    override fun onLoadingChanged(stop: Boolean) {
        playerHelper.pause(stop)
        showPlayingState()
        reportPlayback(stop)
        playerViewModel.getOrCreatePoint(pointId.toLong()).markPlayStop()
    }



    fun observeData() {
        // 1 shows loading, 0 shows content and -1 shows the error view; other values are ignored.
        ladderViewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                1 -> showLoading()
                0 -> {
                    showContent()
                }

                -1 -> showError()
            }
        }
        // Every emission restarts playback and resets the title, cover, cast info and cast button
        // listener.
        ladderViewModel.learnInfoEvent.observe(viewLifecycleOwner) {
            playerHelper.setVideoKey(it.video?.id)
            // The point's statistics id comes from the controller's key, not directly from the
            // video id.
            playerViewModel.getOrCreatePoint(pointId.toLong()).id = playerHelper.getVideoKey()

            // Playback starts only when both playParam and appId exist; appId is converted with
            // toInt.
            it.video?.playParam?.let { playParam ->
                playParam.appId?.let { appId ->
                    playerHelper.play(
                        appId.toInt(), playParam.fileId, playParam.psign, videoViewModel, it.video?.duration ?: 0L
                    )
                }
            }
            bind.tvTitle.text = it.video?.title ?: ""
            ImageLoader.newRequest(requireContext())
                .url(it.video?.cover).centerCrop().into(bind.ivVideoCover).placeholderRes(
                    R.drawable.icon_loading_logo
                )
                .load()
            bind.ivCast.visibility = View.VISIBLE
            // 视频数据加载完成后，获取设备列表并配置镜投
            castViewModel.setVideoInfo(PlayItem(it.video?.title ?: "", it.video?.duration
                    ?: 0L, it.video?.streamInfo?.items, it.video?.playParam).apply {
                knowledgePointID = pointId
                ladderId = ladderViewModel.ladderId.toString()
                mediaId = it.video?.id
                elapsed = it.video?.realElapse()?.toInt() ?: 0

            })


            // Asserts that castViewModel.currentVideoInfo is non-null when the button is tapped.
            bind.ivCast.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { _ ->
                startCasting(castViewModel.currentVideoInfo!!)
                AnalysisApi.clickModItem(this, "", "${"screenProjectionButton"}", "mediaID", it.video?.id ?: "", "knowledgePointID", pointId, "ladderID", ladderViewModel.ladderId.toString())
            })

            // Device search begins as soon as video data arrives, before any cast tap.
            castViewModel.startSearching()

        }
        // A positive star count shows ObtainStarFragment with the whole result as JSON. Zero or
        // fewer stars reload the level detail and follow the link. A null count does nothing.
        ladderViewModel.actionResultEvent.observe(viewLifecycleOwner) {
            it.starNum?.toInt()?.let { stars ->
                if (stars > 0) {
                    showFragment(ObtainStarFragment.newInstance(stars, 0, 0, 0, 0, false, Gson().toJson(it)), true)
                } else {
                    ladderViewModel.loadLevelDetail()
                    it.linkUrl?.handleLink()
                }
            }


        }
        // A device chosen elsewhere starts casting straight to it; null emissions are ignored.
        castViewModel.pendingDevice.observe(viewLifecycleOwner) { device ->
            if (device == null) return@observe
            startCasting(castViewModel.currentVideoInfo!!, device)
        }
    }


    override fun onPause() {
        super.onPause()
        if (playerHelper.isPlaying()) {
            playerHelper.pause()
            // The lifecycle-pause count is added after 2 seconds in lifecycleScope, so it is
            // dropped if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(2000)
                playerViewModel.getOrCreatePoint(pointId.toLong()).pauseTimes++
            }
        }
        // 取消自动隐藏定时器
        mainHandler.removeCallbacks(hideControlsTask)
        // Open speed or quality popups are closed while the page is not resumed.
        playerHelper.dismissPopups()
    }



    override fun onResume() {
        super.onResume()
        if (requireActivity() is LadderProcessActivity) {
            (requireActivity() as LadderProcessActivity).hideAnimationView()
        }
        // Playback resumes on return unless a cast or a video test is in progress.
        if (!isCasting&&!isVideoTestShowing){
            playerHelper.resume()
        }

        // 恢复自动隐藏定时器
        mainHandler.postDelayed(hideControlsTask, 3000)
        // Shows the loading overlay; onStart removes it once playback really begins.
        startAnimation()
        AnalysisApi.showPage(this,"learnKnowledgePointPage", "knowledgePointID",pointId, "processName",step.toString(), "ladderID",ladderViewModel.ladderId.toString())

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The position is read in seconds before release, since the controller is finished after
        // that.
        playerViewModel.saveVideoForAi(pointId.toLong(), videoPositionSec.toInt())
        playerHelper.release()
    }

    // ==================== 镜像播屏 ====================

    private var isCasting = false

    /**
     * 开始投屏：暂停当前视频，添加横屏投屏页面
     */
    private fun startCasting(videoInfo: PlayItem, device: Device<*, *, *>? = null) {
        // The local player stays paused for the whole cast, and onCastProgress keeps it paused.
        playerHelper.pause()
        isCasting = true
        // Without a device, the cast starts at the current local position in seconds; a pending
        // device passes -1 instead.
        val startElapsed = if (device == null) videoPositionSec else -1L

        val castDialog = CastLandscapeFragment.newInstance(videoInfo,startElapsed)
        // The callback is registered on the parent fragment manager with this fragment as its
        // owner.
        castDialog.registerCastCallback(parentFragmentManager, this, object : CastLandscapeFragment.CastCallback {
            @SuppressLint("SetTextI18n")
            override fun onCastProgress(position: Int, duration: Int) {
                playerHelper.pause()
                // Mirrors the remote position onto the local player, converting milliseconds to
                // seconds.
                playerHelper.seekTo(position.toFloat()/1000)
                // Within the last second of a known duration, or up to one second past it, the
                // cast counts as finished. With duration 120000, position 119200 stops the player,
                // saves completion and ends casting.
                if (position>= duration-1000&&duration>0&&position<duration+1000){
                    playerHelper.pause(true)
                    saveProgress()
                    stopCasting()
                }
                // Text and bar are updated only for positive values, using the same 0 to 100 scale
                // as onProgress.
                if (position > 0 && duration > 0 && position < duration + 1000) {
                    bind.tvVideoTime.text = "${position.formatTime()}/${duration.formatTime()}"
                    bind.progressBar.setProgress(
                        (position.toFloat() / duration * 100).roundToInt()
                    )
                }
            }

            override fun onPlayNext() {
            }

            override fun onCastEnd() {
                stopCasting()
            }
        })
        // Added to the activity's container, not this fragment's, and found again by class-name
        // tag in stopCasting.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.caster_fragment_container, castDialog, CastLandscapeFragment::class.java.simpleName)
            .commit()


    }

    /**
     * 停止镜像播屏
     */
    private fun stopCasting() {
        isCasting = false
        // Clears the flag so onResume and reportPlayback act normally again, then removes the cast
        // page if it is still attached.
        castViewModel.stopCasting()
        val castFragment = requireActivity().supportFragmentManager
            .findFragmentByTag(CastLandscapeFragment::class.java.simpleName)
        if (castFragment != null) {
            requireActivity().supportFragmentManager.beginTransaction().remove(castFragment).commit()
        }
    }

    override fun onRetry() {
        playerHelper.resume()
    }

    /**
     * Tells completeAction that this action is the LEARN step.
     */
    private val ladderType: String
        get() = WSLadderProcessRoute.VLadderEnum.LEARN.toString()


    // region ==================== 自动隐藏控制栏 ====================

    /**
     * 显示顶部和底部控制栏（带动画）
     */
    private fun showControls() {
        // Skipped while a fade is running or when the controls are already shown. Only the top
        // bar's listener tracks isAnimating; the bottom bar fades in parallel without one.
        if (isAnimating || bind.controlBar.visibility == View.VISIBLE) return
        bind.controlBar.visibility = View.VISIBLE
        bind.llTop.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false

            }

            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }
        })
        bind.llBottom.animate().alpha(1f)


    }

    /**
     * 隐藏顶部和底部控制栏（带动画）
     */
    private fun hideControls() {
        // The bar stays visible during the fade. It and the test icon are set to GONE only when
        // the top fade ends.
        if (isAnimating || bind.controlBar.visibility == View.GONE) return
        bind.llTop.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                bind.ivTest.visibility=View.GONE

                bind.controlBar.visibility = View.GONE
                isAnimating = false
            }

            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }
        })
        bind.llBottom.animate().alpha(0f)

    }

    private fun showPlayingState() {
        bind.videoPlayPause.setImageResource(R.drawable.icon_ws_ladder_video_pause)
    }

    /**
     * Shows the play icon and also hides the loading overlay, so a completed video shows no
     * spinner.
     */
    private fun showPausedState() {
        bind.videoPlayPause.setImageResource(R.drawable.icon_ws_ladder_video_play)
        stopAnimation()
    }

    private fun stopAnimation() {
        bind.loading.root.visibility = View.GONE
        playLottie(bind.loading.lottieView, false)
    }

    private fun startAnimation() {
        bind.loading.root.visibility = View.VISIBLE
        playLottie(bind.loading.lottieView, true)
    }

    /**
     * Ignores views that are not LottieAnimationView; Int.MAX_VALUE repeats keep the spinner
     * looping until it is cancelled.
     */
    private fun playLottie(view: View, play: Boolean) {
        if (view is LottieAnimationView) {
            if (play) {
                view.repeatCount = Int.MAX_VALUE
                view.playAnimation()
            } else {
                view.cancelAnimation()
            }
        }
    }

    //endregion

    private fun saveProgress() {
        // Shows the controls and cancels the hide timer so they stay up, then reports completion.
        // Its result comes back through actionResultEvent.
        showControls()
        mainHandler.removeCallbacks(hideControlsTask)
        ladderViewModel.completeAction(pointId.toLong(), step, ladderType)
    }

    @SuppressLint("DefaultLocale")
    private fun reportPlayback(stop: Boolean) {
        if (isCasting) return
        val playSeconds = (System.currentTimeMillis() - playStartTime) / 1000
        val record = MediaPlayRecord()
        record.mediaId = ladderViewModel.learnInfoEvent.value?.video?.id
        record.mediaType = 1
        record.mediaName = ladderViewModel.learnInfoEvent.value?.video?.title
        record.mediaTime = videoDurationSec?.toInt() ?: 0
        record.playStart = playRate
        record.playStop = videoDurationSec?.let { videoPositionSec.toFloat() / it } ?: 0f
        record.playTime = playSeconds.toInt()
        // Reason 1 when the player reported a stop, 4 otherwise.
        record.stopPlayReason = if (stop) 1 else 4
        AnalysisApi.trackCustom(
            "mediaPlayer", "learnKnowledgePointPage", null, null,
            "mediaType", record.mediaType.toString(),
            "mediaID", record.mediaId,
            "mediaName", record.mediaName,
            "mediaTime", record.mediaTime.toString(),
            "playStart", String.format("%.2f", record.playStart),
            "playStop", String.format("%.2f", record.playStop),
            "playTime", record.playTime.toString(),
            "stopPlayReason", record.stopPlayReason.toString()
        )
    }

    /**
     * 设置关卡图标
     */
    fun setLadderIcon(step: Int) {
        // Step values outside 0 to 3 leave the current icon unchanged.
        when (step) {
            0 -> {
                bind.ivStep.setImageResource(R.drawable.icon_literature_and_history_ladder_charge)
            }

            1 -> {
                bind.ivStep.setImageResource(R.drawable.icon_literature_and_history_ladder_climb)
            }

            2 -> {
                bind.ivStep.setImageResource(R.drawable.icon_literature_and_history_ladder_buck_jump)
            }

            3 -> {
                bind.ivStep.setImageResource(R.drawable.icon_literature_and_history_ladder_achieve_success)
            }
        }
    }

    // ====== 关卡点位测试 ======

    /**
     * 在点击的进度条标记处显示测试入口图标，点击图标后跳转到对应的视频测试
     */
    private fun positionTestIcon(anchor: View, position: Int) {

        // Centers the test icon over the tapped marker: the margin is the marker's start margin
        // plus half its width minus half the icon width. A 40 px marker at margin 300 with a 92 px
        // icon gives 300 + 20 - 46 = 274.
        val lp = bind.ivTest.layoutParams as ConstraintLayout.LayoutParams
        val iconHalfWidth = R.dimen.dp_46.getDimen() / 2f
        val anchorLeft = anchor.measuredWidth / 2f
        val anchorCenter = -iconHalfWidth + anchorLeft
        val startMargin = anchor.layoutParams as? ViewGroup.MarginLayoutParams
        lp.marginStart = (startMargin?.marginStart ?: 0) + anchorCenter.toInt()
        bind.ivTest.layoutParams = lp

        bind.ivTest.visibility = View.VISIBLE
        AnalysisApi.trackExposure(bind.ivTest, "interactiveMark")
        bind.ivTest.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME",
            R.raw.sound_click) { _ ->
            bind.ivTest.visibility = View.GONE

            // The clicked marker position is used as an index into the activities that have a
            // time, in list order, matching the order in which markers were built.
            ladderViewModel.learnInfoEvent.value?.activityList?.filter { it.time != null }?.get(position)?.let { point ->
                val w = point.time!!.toFloat()
                // Activity times are milliseconds; seekTo takes seconds.
                val s = w / 1000f
                playerHelper.seekTo(s)
                playerHelper.pause()
                // Marks the point as fired so the progress check does not open the same test again
                // after the seek.
                pointTriggered[point.time!!] = true
                showVideoTest(point.questionId, point.questionBg, point.id)
                AnalysisApi.clickModItem( this,"interactiveMark","interactiveButton","knowledgePointID",pointId,"ladderID",ladderViewModel.ladderId.toString())

            }
        })

    }


    // ====== 视频测试动画 ======

    private var isAnimating = false
    private var isVideoTestShowing = false

    /**
     * 暂停视频并通知播放测试动画，1070ms 后跳转到 VideoTestFragment。
     */
    private fun showVideoTest(
        questionId: Long?,
        questionBg: Int?,
        activityId: Long?
    ) {
        playerHelper.pause()
        // Tells listeners to play the test intro animation, without persisting the event for later
        // observers.
        PersistentLiveData.createTyped(EVENT_PLAY_ANIMATION, Boolean::class.java).postValueNoPersist(true)

        // 全部动画完成后跳转
        bind.root.postDelayed({
            // The test page opens after the 1070 ms animation. Meanwhile the flag below keeps
            // onResume from restarting playback.
            showFragment(VideoTestFragment.newInstance(
                ladderViewModel.ladderId,
                pointId.toLong(),
                step = step,
                questionId = questionId,
                activityId = activityId,
                type = questionBg
            ))
        }, 1070)
        isVideoTestShowing = true

    }

    /**
     * The event keys name the PersistentLiveData channels shared with the video test page.
     */
    companion object {
        // 状态常量
        const val STATE_IDLE = 0

        const val STATE_ACTIVE = 1

        const val EVENT_VIDEO_TEST_FINISH = "VIDEO_TEST_FINISH"

        const val EVENT_PLAY_ANIMATION = "WS_PLAY_VIDEO_TEST_ANIMATION"

        const val PAGE_NAME = "learnKnowledgePointPage"

        /** 构造一个新的 LearnPointFragment 实例 */
        @JvmStatic
        fun newInstance(pointId: String, step: Int): LearnPointFragment {
            // Stores the arguments under the keys that loadData reads back.
            return LearnPointFragment().apply {
                arguments = Bundle().apply {
                    putString("pointId", pointId)
                    putInt("step", step)
                }
            }
        }
    }

}
