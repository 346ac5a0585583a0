/*
 * Plays one knowledge point's lesson video for the teen English ladder, either as video or in an
 * audio mode, through a VideoPlayerController, and reacts to the shared LearningProcessViewModel.
 * loadData reads pointId and asks the view model to fetch the point; each pointInfoLive emission
 * then calls playVideo, which passes the play parameters to the controller and publishes a
 * PlayItem to CastViewModel. Player callbacks update the play/pause icon, the loading animation
 * and the progress bar. Completion sets playCompletedLiveData, whose observer runs completeAction
 * and then shows the star fragment or completes the point. Casting swaps local playback for a
 * CastLandscapeFragment; while isCasting is true, onResume does not resume and no play stats are
 * sent. The control bar hides itself through hideControlsRunnable, posted on mainHandler 3000 ms
 * after the relevant touches or clicks.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.english

import app.util.PrefsUtils
import app.util.ResUtils
import app.binding.FragmentDorbeLorLearnEnBinding
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.UserSession
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.clickEvent
import com.brimemex.dls.marble.common.extensions.dimenPx
import com.brimemex.dls.marble.common.extensions.openLink
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.dlna.CastLandscapeFragment
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.stairs.StairsCallback
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import com.brimemex.dls.marble.moudle.dorbeLor.ui.AudioPlayerCallback
import com.brimemex.dls.marble.moudle.dorbeLor.ui.VideoPlayerController
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.ObtainStarFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.VideoHolderConstraintLayout
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatTime
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayItem
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.fourthline.cling.model.meta.Device
import player.VideoQuality
import media.MediaPlayRecord
import image3.ImageLoader
import teen.fragment.BaseTeenFragment
import app.certificate.realElapse
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 青少年模式 - 学英语
 */
class EnglishLearnVideoFragment : BaseTeenFragment<FragmentDorbeLorLearnEnBinding>(), StairsCallback {

    /**
     * STATE_* values mirror what progressLive holds; -1 (error) has no constant. MODE_* values are
     * what pageIndexLive holds.
     */
    companion object {
        /**
         * Used both as the page name for pageView and as the page of the mediaPlayer event in
         * reportPlayStats.
         */
        const val PAGE_NAME = "englishCornerLearnPage"
        const val STATE_NORMAL = 0
        const val STATE_LOADING = 1
        const val MODE_VIDEO = 0 // 视频播放
        const val MODE_AUDIO = 1 // 听音频

        const val STATE_PLAYING = 1
        const val STATE_PAUSED = 0

        /**
         * Preference file and key for the one-time "click me" hint; once the key is true, the hint
         * stays hidden on every later initViews.
         */
        const val PREFS_NAME = "teen_ladder_english"
        const val KEY_HAS_SHOWN_CLICK_ME = "has_shown_click_me"

        @JvmStatic
        fun newInstance(pointId: String) = EnglishLearnVideoFragment().apply {
            arguments = Bundle().apply {
                putString("pointId", pointId)
            }
        }
    }

    /**
     * Created on first use, which is the initPlayer call in initViews; onDestroyView releases it.
     */
    private val playerController by lazy { VideoPlayerController() }
    /**
     * Assigned in initViews before initPlayer receives it, so it must not be read earlier.
     */
    private lateinit var mAudioFocusManager: VideoAudioFocusManager

    /** Video length in seconds, null while unknown. */
    private val videoDurationSec: Long?
        get() = playerController.getTotalDurationMs()?.div(1000)

    /** Play position in seconds. */
    private val videoPositionSec: Long
        get() = playerController.getCurrentPositionSec()

    /**
     * Scoped to the host activity, so the navigation bar and other fragments of the same activity
     * see the same LiveData values.
     */
    val learnViewModel: LearningProcessViewModel by activityViewModels()

    private val castViewModel: CastViewModel by activityViewModels()

    /**
     * Set in loadData from the arguments, or "" when the argument is missing.
     */
    private lateinit var pointId: String
    /**
     * Wall-clock start in ms, set in onStart; reportPlayStats uses it, e.g. start 10_000 and stop
     * 75_500 give (65_500 / 1000) = 65 s of viewing.
     */
    private var playStartTime: Long = 0L
    /**
     * Position over duration when playback starts, e.g. 30 s of 120 s gives 0.25; it is reported
     * as playStart and keeps its old value when the duration is unknown.
     */
    private var progressRatio: Float = 0f
    /**
     * Set and cleared only by the llTop animation listeners; while it is true, showControls and
     * hideControls do nothing, so a new fade cannot start over a running one.
     */
    private var animating: Boolean = false
    /**
     * Created in loadData and handed to playerController.play, so playVideo needs loadData to have
     * run first.
     */
    private lateinit var videoViewModel: VideoIntroductionViewModel

    /**
     * True from startCast until stopCast; it stops onResume from resuming local playback and makes
     * reportPlayStats return early.
     */
    private var isCasting: Boolean = false

    // Set from the LEARN action's state; until it is completed a drag may not seek ahead.
    private var canMoveRight: Boolean = false

    // 保存待恢复的播放位置
    private var savedSeekPosition: Float = -1f

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initViews(view: View?, bundle: Bundle?) {
        mAudioFocusManager = VideoAudioFocusManager(this, requireActivity())
        playerController.initPlayer(
            requireActivity(),
            bind.superplayerCloudVideoView,
            true,
            mAudioFocusManager,
            this,
            bind.progressBar,
            true,
        )

        // 显示UserId
        bind.tvUserId.text = "用户ID: ${UserSession.getInstance().getUserInfo()?.userId}"

        // 返回
        bind.ivBackToHome.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            (requireActivity() as LadderEnglishProcessActivity).onHomeClick()
        })
        // 引导语
        if (PrefsUtils.getBoolean(PREFS_NAME, KEY_HAS_SHOWN_CLICK_ME, false)) {
            // The flag is written as soon as the hint is shown, so the hint is not shown again
            // even if the user leaves before the 3000 ms hide runs.
            bind.groupClickMe.visibility = View.GONE
        } else {
            bind.groupClickMe.visibility = View.VISIBLE
            PrefsUtils.putBoolean(PREFS_NAME, KEY_HAS_SHOWN_CLICK_ME, true)
            bind.txtClickMe.postDelayed({ bind.groupClickMe.visibility = View.GONE }, 3000)
        }
        // 根据音视频模式切换界面
        learnViewModel.pageIndexLive.observe(this) { mode ->
            bind.txtAudioOrVideo.text = if (mode != MODE_VIDEO) "看视频" else "听视频"
            // Any mode other than MODE_VIDEO gets the audio label and the switch-to-video icon,
            // while audioCover below is shown only for exactly MODE_AUDIO.
            val drawable: Drawable = ResUtils.getDrawable(
                if (mode != MODE_VIDEO) R.drawable.icon_teen_ladder_switch_video
                else R.drawable.icon_teen_ladder_switch_audio
            )
            // setCompoundDrawables draws nothing without bounds, so the icon is given an explicit
            // 10 dp square.
            drawable.setBounds(0, 0, dimenPx(R.dimen.dp_10).toInt(), dimenPx(R.dimen.dp_10).toInt())
            bind.txtAudioOrVideo.setCompoundDrawables(drawable, null, null, null)
            // The listener is replaced on every emission and captures that emission's mode, so a
            // click always switches to the opposite of the mode that is showing.
            bind.txtAudioOrVideo.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                if (mode != MODE_VIDEO) {
                    learnViewModel.pageIndexLive.value = MODE_VIDEO
                } else {
                    learnViewModel.pageIndexLive.value = MODE_AUDIO
                }
                // Read after the assignment, so the event carries the new mode.
                AnalysisApi.clickEvent("", "listenVideo", "state", learnViewModel.pageIndexLive.value?.toString())
            })
            bind.ivCast.isVisible = mode == MODE_VIDEO
            bind.tvChangeQuality.isVisible = mode == MODE_VIDEO
            // Alpha is used instead of visibility, so the quality-switch tips can keep toggling
            // their own visibility while they stay invisible in audio mode.
            bind.tvTips.alpha = if (mode != MODE_VIDEO) 0f else 1f
            bind.enCnSwitch.isVisible = mode == MODE_VIDEO
            // Both Compose contents are set again on every mode emission and receive the shared
            // view model.
            bind.enCnSwitch.setContent {
                EnCnSwitch(learnViewModel)
            }
            bind.audioCover.isVisible = mode == MODE_AUDIO
            bind.audioCover.setContent {
                AudioCover(learnViewModel)
            }
        }

        // 双击播放/暂停，单击显示或隐藏控制栏
        val gestureDetector = GestureDetector(
            mContext,
            object : GestureDetector.SimpleOnGestureListener() {
                // Double tap goes through the play/pause button's click, so the analytics and the
                // hide scheduling run the same way as for a real button press.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    bind.videoPlayPause.performClick()
                    return super.onDoubleTap(e)
                }

                // Toggles the controls only while paused; while playing, the touch tracking
                // listener below shows the controls and hides them again.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (!playerController.isPlaying()) {
                        if (bind.controlBar.visibility == View.VISIBLE) {
                            hideControls()
                        } else {
                            showControls()
                        }
                    }
                    return super.onSingleTapConfirmed(e)
                }
            })
        // The detector's result is returned, so the frame consumes only the touches the detector
        // handles.
        bind.flVideoPlayer.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) } // 将手势检测器附加到 FrameLayout
        bind.videoPlayPause.setOnClickListener {
            // Captured before toggling: 1 means it was playing when clicked, 0 means it was
            // paused.
            val status = if (playerController.isPlaying()) 1 else 0
            AnalysisApi.clickEvent(
                "",
                "playButton",
                "knowledgepointID", pointId,
                "status", status.toString()
            )
            // Pausing cancels the pending auto-hide so the controls stay on screen; resuming
            // schedules a hide after 3000 ms.
            if (playerController.isPlaying()) {
                pauseVideo(true)
                mainHandler.removeCallbacks(hideControlsRunnable)
            } else {
                playerController.resume()
                mainHandler.postDelayed(hideControlsRunnable, 3000)
            }
        }
        // 触摸跟踪
        bind.root.mTouchTrackingListener = object :
            VideoHolderConstraintLayout.TouchTrackingListener {
            // The hide posted here is cancelled again by onTouchUp, which removes every pending
            // post of the same runnable and posts one new hide 3000 ms after release.
            override fun onTouchDown() {
                if (playerController.isPlaying()) {
                    mainHandler.postDelayed(hideControlsRunnable, 3000)
                }
            }

            override fun onTouchUp() {
                mainHandler.removeCallbacks(hideControlsRunnable)
                if (playerController.isPlaying()) {
                    showControls()
                    mainHandler.postDelayed(hideControlsRunnable, 3000)
                }
            }
        }

        // 导航栏
        bind.recyclerviewTop.adapter = (requireActivity() as LadderEnglishProcessActivity).navigationAdapter

        // 视频清晰度切换
        bind.tvChangeQuality.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.clickEvent("", "videoQuality")
            playerController.showQualityList(requireActivity(), bind.flVideoPlayer)
        })
        // 倍速切换
        bind.tvChangeSpeed.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.clickEvent("", "speedButton")
            playerController.showSpeedList(bind.flVideoPlayer)
        })
        observeViewModels()

        playerController.setPlayerListener(object : AudioPlayerCallback {
            override fun onMediaLoading(mediaInfo: VideoQuality?) {
                // The 60000 ms hide is only a fallback; onMediaChanged normally shows the result
                // and hides the tip after 3000 ms.
                bind.tvTips.visibility = View.VISIBLE
                bind.tvTips.text = "正在为您切换清晰度"
                bind.tvTips.postDelayed({ bind.tvTips.visibility = View.GONE }, 60000)
            }

            @SuppressLint("SetTextI18n")
            override fun onMediaChanged(mediaInfo: VideoQuality?) {
                bind.tvTips.visibility = View.VISIBLE
                bind.tvChangeQuality.text = mediaInfo?.title ?: "清晰度"
                bind.tvTips.text = "已切换到" + mediaInfo?.title
                bind.tvTips.postDelayed({ bind.tvTips.visibility = View.GONE }, 3000)
            }

            override fun onStop() {
                // A stop clears any buffering animation and shows the paused icon, which also sets
                // loadingState to false.
                hideLoadingAnimation()
                showPauseButton()
            }

            // The player reports buffering (loading) through onPause.
            override fun onPause() {
                showLoadingAnimation()
            }

            override fun onSeek(position: Int) {}

            // A drag reports where it started (status) and the seek it made (what); a seek ahead
            // is taken back to the start while forward dragging is not allowed.
            override fun onStatusChanged(status: Int, what: Int, extra: Int) {
                // Example: dragging from 40 to 90 while canMoveRight is false seeks back to 40;
                // dragging back from 90 to 40 (what <= status) is left alone.
                if (!canMoveRight && what > status) {
                    playerController.seekTo(status.toFloat())
                }
            }

            override fun onComplete() {
                // The stats report uses userAction false, so a completion is sent with
                // stopPlayReason 4.
                playerController.pause(true)
                showPauseButton()
                reportPlayStats(false)
                // The observer calls onPlayCompleted on every set, including repeated true values.
                playCompletedLiveData.value = true
            }

            override fun onStart() {
                // Also hides the loading animation and sets loadingState to true, and restarts the
                // view-time clock for the next stats report.
                showPlayButton()
                playStartTime = System.currentTimeMillis()
                videoDurationSec?.let {
                    progressRatio = videoPositionSec.toFloat() / it
                }
            }

            override fun onSpeedChanged(currentRatio: Float) {
                bind.tvChangeSpeed.text = "${currentRatio}x"
            }

            override fun onPrepared() {
                // A zero progress bar marks a fresh start: the server elapse is used only when it
                // is below the duration, e.g. elapse 50 of 300 seeks to 50, while elapse 300 of
                // 300 starts from the beginning.
                if (bind.progressBar.progress == 0) {
                    learnViewModel.pointInfoLive.value?.let {
                        if ((it.video?.elapse ?: 0L) < (it.video?.duration ?: 0)) {
                            it.video?.elapse?.let { elapse ->
                                playerController.seekTo(elapse.toFloat())
                            }
                        }
                    }
                }
                // Runs after the elapse seek, so a position saved by playVideo wins; resetting it
                // to -1 means it is used for one prepare only.
                if (savedSeekPosition > 0) {
                    playerController.seekTo(savedSeekPosition)
                    savedSeekPosition = -1f
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onProgress(currentPosition: Int, duration: Int) {
                // 分钟:秒钟
                bind.tvVideoTime.text = formatTime(currentPosition) + "/" + formatTime(duration)
                // Not updated while paused or seeking, so a drag is not overwritten; duration > 0
                // avoids dividing by zero, e.g. 45 of 180 gives 25.
                if (playerController.isPlaying() && !playerController.isSeeking() && duration > 0) {
                    bind.progressBar.progress = ((currentPosition.toFloat() / duration) * 100).roundToInt()
                }
            }
        })
        playCompletedLiveData.observe(this) {
            onPlayCompleted()
        }
    }

    private fun observeViewModels() {
        learnViewModel.progressLive.observe(this) {
                state ->
            when (state) {
                // Values other than the three handled ones are ignored.
                STATE_LOADING -> showLoading()
                STATE_NORMAL -> showContent()
                -1 -> showError()
            }
        }
        learnViewModel.retryCountLive.observe(this) {
            // retryCountLive (the subtitle language EnCnSwitch sets) must never emit null.
            playVideo(it!!)
        }

        // Every new point restarts playback in the current language, with 0 (the original video)
        // used when none is set yet.
        learnViewModel.pointInfoLive.observe(this) {
            playVideo(learnViewModel.retryCountLive.value ?: 0)
            bind.tvTitle.text = it.point?.title ?: ""
            bind.tvSubject.text = it.point?.belongSubject
            ImageLoader.newRequest(requireContext())
                .load(it.video?.cover)
                .into(bind.ivVideoCover)
                .placeholder(R.drawable.icon_loading_logo)
                .start()

            // 显示音视频切换按钮
            bind.txtAudioOrVideo.isVisible = true
            bind.ivCast.alpha = 1f
            // Debounced; with a null device the cast starts from the current local position, and
            // currentVideoInfo is the PlayItem that playVideo published.
            bind.ivCast.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { _ ->
                // 启动投屏
                startCast(castViewModel.currentVideoInfo!!, null)
                AnalysisApi.click(this, "", "screenProjectionButton",
                    "mediaID", it.video?.id ?: "",
                    "knowledgePointID", pointId,
                    "ladderID", learnViewModel.ladderId.toString()
                )
            })
            // Device search starts again on every pointInfo emission.
            castViewModel.startSearching()
        }

        // 学习完成后才允许向右拖动进度
        learnViewModel.levelPointsLive.observe(this) { points ->
            if (points.pointId.toString() == pointId) {
                for (action in points.actionStateList) {
                    if (action.action == YoungLadderProcessRoute.VLadderEnum.LEARN.toString()) {
                        // A null isCompleted counts as not completed.
                        if (action.isCompleted == true) {
                            canMoveRight = true
                        } else {
                            canMoveRight = false
                        }
                    }

                }
            }
        }

        castViewModel.pendingDevice.observe(this) { device ->
            device ?: return@observe
            // A null device is ignored; each last-connected device found again starts a cast to it.
            startCast(castViewModel.currentVideoInfo!!, device)
        }
    }

    /**
     * videoViewModel is created before the fetch, so it exists when pointInfoLive later triggers
     * playVideo.
     */
    override fun loadData(bundle: Bundle?) {
        // ViewModels
        videoViewModel = ViewModelProvider(this)[VideoIntroductionViewModel::class.java]
        // 获取传递的参数
        pointId = arguments?.getString("pointId") ?: ""
        // toLong needs pointId to be a decimal number; "" or any other text makes it throw
        // NumberFormatException.
        learnViewModel.getEnglishPointLearnInfo(pointId.toLong())
    }

    /**
     * Retry only resumes the existing player; it does not reload the point.
     */
    override fun onRetry() {
        playerController.resume()
    }

    /**
     * Playback is paused whether loading is true or false; the value only becomes the userAction
     * flag, which sets the reported stop reason.
     */
    override fun onLoadingChanged(loading: Boolean) = pauseVideo(loading)

    /**
     * The stats step returns early while casting, so only local playback is reported.
     */
    private fun pauseVideo(userAction: Boolean) {
        playerController.pause(userAction)
        showPauseButton()
        reportPlayStats(userAction)
    }

    /**
     * The player is released with the view, while the controller object itself stays with the
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerController.release()
    }

    /**
     * Only video mode pauses here, so audio mode keeps playing after the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        if (playerController.isPlaying()) {
            // 视频模式下暂停播放
            if (learnViewModel.pageIndexLive.value == MODE_VIDEO){
                pauseVideo(false)
            }
        }

        // 移除隐藏控制栏的回调
        mainHandler.removeCallbacks(hideControlsRunnable)
        playerController.dismissPopups()
    }

    override fun onResume() {
        super.onResume()
        // 隐藏加载
        if (requireActivity() is LadderEnglishProcessActivity) {
            (requireActivity() as LadderEnglishProcessActivity).hideLoading()
        }

        // 如果不是投屏状态，则续播
        if (!isCasting) {
            // While casting, the local player stays paused.
            playerController.resume()
        }
        mainHandler.postDelayed(hideControlsRunnable, 3000)
        // 上报页面展示
        val noteType = learnViewModel.pageIndexLive.value
        AnalysisApi.pageView(this,
            PAGE_NAME,
            "knowledgepointID", pointId,
            "state", noteType?.toString())
    }

    /**
     * 播放完成
     */
    private fun onPlayCompleted() {
        // The controls are shown and the pending auto-hide is removed, so they stay visible after
        // completion.
        showControls()
        mainHandler.removeCallbacks(hideControlsRunnable)
        // Runs in the fragment's lifecycle scope; a null response does nothing.
        lifecycleScope.launch {
            val response =
                learnViewModel.completeAction(
                    pointId.toLong(), YoungLadderProcessRoute.VLadderEnum.LEARN.toString(), false, true
                )
            response?.apply {
                // 星星动画的目标位置和大小
                val targetCoordinates = findTagLocation(learnAction)
                val targetSize = findTagSize(learnAction)
                // A null starNum skips both branches, so neither the star fragment nor
                // pointComplete runs.
                starNum?.toInt()?.let { star ->
                    if (star > 0 && this@EnglishLearnVideoFragment.isResumed) {
                        this@EnglishLearnVideoFragment.showFragment(
                            ObtainStarFragment.newInstance(
                                star,
                                targetCoordinates.first,
                                targetCoordinates.second,
                                targetSize.first,
                                targetSize.second,
                                false,
                                Gson().toJson(this),
                                "Great！「Learn」is complete"
                            ), true
                        )
                    } else {
                        // 不弹框时直接完成并打开链接
                        learnViewModel.pointComplete(pointId.toLong())
                        // Opened only when the response has a link.
                        linkUrl?.openLink()
                    }
                }
            }
        }
    }

    // 启动投屏
    private fun startCast(playItem: PlayItem, device: Device<*, *, *>?) {
        // Called before isCasting becomes true, so this pause is still reported in the play stats.
        pauseVideo(false)
        isCasting = true
        // With no device the cast starts at the local position in seconds; for a device found
        // again, -1 is passed instead of a position.
        val appCastFragment: CastLandscapeFragment = CastLandscapeFragment.newInstance(
            playItem,
            if (device == null) videoPositionSec else -1L
        )
        // Registered on parentFragmentManager with this fragment as the lifecycle owner.
        appCastFragment.registerCastCallback(parentFragmentManager, this, object : CastLandscapeFragment.CastCallback {
            @SuppressLint("SetTextI18n")
            override fun onCastProgress(position: Int, duration: Int) {
                // 确保播放暂停
                pauseVideo(false)
                // 更新进度条和其他UI元素
                playerController.seekTo(position.toFloat() / 1000f)
                // Counts as finished within 1000 of the end, e.g. duration 120000 and position
                // 119500 meet all three conditions, so completion runs and the cast is stopped.
                if (position >= duration - 1000 && duration > 0 && position < duration + 1000) {
                    playerController.pause(true)
                    onPlayCompleted()
                    stopCast()
                }
                // Only positive, in-range progress updates the time label and the bar, e.g. 30000
                // of 120000 gives 25.
                if (position > 0 && duration > 0 && position < duration + 1000) {
                    bind.tvVideoTime.text = formatTime(position) + "/" + formatTime(duration)
                    bind.progressBar.progress = ((position.toFloat() / duration) * 100).roundToInt()
                }
            }

            override fun onCastEnd() {
                stopCast()
            }

            override fun onPlayNext() {}
        })

        // Added to the activity's container under the class's simple name, which is the tag
        // stopCast looks up.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.caster_fragment_container, appCastFragment, CastLandscapeFragment::class.java.simpleName)
            .commit()
    }

    // 停止投屏
    private fun stopCast() {
        // Clears the flag first so local resume and stats work again; if no tagged fragment is
        // found, nothing is removed.
        isCasting = false
        castViewModel.stopCasting()
        val fragment =
            requireActivity().supportFragmentManager.findFragmentByTag(CastLandscapeFragment::class.java.simpleName)
        if (fragment != null) {
            requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    private fun reportPlayStats(userAction: Boolean) {
        if (isCasting) return

        // Integer division drops the remainder, e.g. 65_999 ms becomes 65 s.
        val viewTime = ((System.currentTimeMillis() - playStartTime) / 1000).toInt()
        val playStats = MediaPlayRecord().apply {
            mediaId = learnViewModel.pointInfoLive.value?.video?.id
            mediaType = 1 // 假设类型为视频
            mediaName = learnViewModel.pointInfoLive.value?.video?.title
            mediaTime = videoDurationSec?.toInt() ?: 0
            playStart = progressRatio
            // The end ratio, e.g. 90 s of 120 s gives 0.75; 0 when the duration is unknown.
            playStop = videoDurationSec?.let { videoPositionSec.toFloat() / it } ?: 0f
            playTime = viewTime
            // A user pause reports 1; every other stop reports 4.
            stopPlayReason = if (userAction) 1 else 4
        }

        // Ratios are sent with two decimals in the device locale, e.g. 0.25 becomes "0.25" or
        // "0,25".
        AnalysisApi.event("mediaPlayer", PAGE_NAME, null, null,
            "mediaType", playStats.mediaType.toString(),
            "mediaID", playStats.mediaId,
            "mediaName", playStats.mediaName,
            "mediaTime", playStats.mediaTime.toString(),
            "playStart", String.format(Locale.getDefault(), "%.2f", playStats.playStart),
            "playStop", String.format(Locale.getDefault(), "%.2f", playStats.playStop),
            "playTime", playStats.playTime.toString(),
            "stopPlayReason", playStats.stopPlayReason.toString()
        )
    }

    private val learnAction: String get() = YoungLadderProcessRoute.VLadderEnum.LEARN.toString()

    /**
     * Every auto-hide of the controls is posted on this main-thread handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A single runnable instance, so removeCallbacks cancels every pending hide at once.
     */
    private val hideControlsRunnable = Runnable { hideControls() }

    /**
     * Public and created on first use; setting any value triggers onPlayCompleted through the
     * observer in initViews.
     */
    val playCompletedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // 获取导航栏中指定标签视图的位置
    private fun findTagLocation(tagName: String): Pair<Int, Int> {
        val view: ImageView? =
            bind.recyclerviewTop.findViewWithTag<ImageView>(tagName)
        if (view == null) {
            return 0 to 0
        }

        // 获取ImageView的坐标
        val location = IntArray(2)
        view.getLocationInWindow(location)

        return location[0] to location[1]
    }

    /**
     * Measured size of the same tagged view; (1, 1) is the fallback when it is not found.
     */
    private fun findTagSize(tagName: String): Pair<Int, Int> {
        val view: ImageView? =
            bind.recyclerviewTop.findViewWithTag<ImageView>(tagName)
        if (view == null) {
            return 1 to 1
        }

        // 获取宽高
        val sizeArr = intArrayOf(view.measuredWidth, view.measuredHeight)
        return sizeArr[0] to sizeArr[1]
    }

    private fun showControls() {
        // The bar is made visible before the fade-in; only llTop drives the animating flag, while
        // llBottom fades alongside without a listener.
        if (!animating && bind.controlBar.visibility != View.VISIBLE) {
            bind.controlBar.visibility = View.VISIBLE
            bind.llTop.animate().alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        animating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }
                })
            bind.llBottom.animate().alpha(1f)
        }
    }

    private fun hideControls() {
        // The bar becomes GONE only when the llTop fade-out ends, so both layers stay visible
        // while they fade.
        if (!animating && bind.controlBar.visibility != View.GONE) {
            bind.llTop.animate().alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        animating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        bind.controlBar.visibility = View.GONE
                        animating = false
                    }
                })
            bind.llBottom.animate().alpha(0f)
        }
    }

    /**
     * Called when playback stops: shows this icon and clears the playing flag (loadingState).
     */
    private fun showPauseButton() {
        bind.videoPlayPause.setImageResource(R.drawable.icon_teen_mode_video_pause) // 设置为暂停图标
        learnViewModel.loadingState.value = false
    }

    /**
     * Called from onStart: shows this icon, hides loading and sets the playing flag (loadingState).
     */
    private fun showPlayButton() {
        bind.videoPlayPause.setImageResource(R.drawable.icon_teen_mode_video_play) // 设置为播放图标
        hideLoadingAnimation()
        learnViewModel.loadingState.value = true
    }

    private fun showLoadingAnimation() {
        bind.loading.root.visibility = View.VISIBLE
        bind.loading.lavVideoPlayLoading.toggleLottie(true)
    }

    private fun hideLoadingAnimation() {
        bind.loading.root.visibility = View.GONE
        bind.loading.lavVideoPlayLoading.toggleLottie(false)
    }

    /**
     * Views that are not Lottie views are ignored; Int.MAX_VALUE repeats keep the animation
     * looping until it is cancelled.
     */
    private fun View.toggleLottie(isLoading: Boolean) {
        if (this is LottieAnimationView) {
            if (isLoading) {
                repeatCount = Int.MAX_VALUE
                playAnimation()
            } else {
                cancelAnimation()
            }
        }
    }

    /**
     * Language 0 picks the original video and any other value picks englishVideo; nothing happens
     * until pointInfoLive has a value.
     */
    fun playVideo(language: Int) {
        val pointVideos = learnViewModel.pointInfoLive.value ?: return
        val videoDetail = if (language == 0) pointVideos.video else pointVideos.englishVideo
        // 切换时记录当前播放位置，准备好后恢复
        savedSeekPosition = videoPositionSec.toFloat()
        playerController.setVideoKey(videoDetail?.id)
        // Playback starts only when playParam exists and its appId parses as an Int, but the video
        // key and the cast info are set either way.
        videoDetail?.playParam?.let {
            it.appId?.toInt()?.let { appId ->
                playerController.play(appId, it.fileId, it.psign, videoViewModel)
            }
        }
        // A PlayItem is always published, with an empty title and 0 duration when the chosen video
        // is missing.
        castViewModel.setVideoInfo(PlayItem(videoDetail?.title ?: "", (videoDetail?.duration ?: 0).toLong(), videoDetail?.streamInfo?.items, videoDetail?.playParam).apply {
            ladderId = learnViewModel.ladderId.toString()
            knowledgePointID = pointId
            mediaId = videoDetail?.id
            elapsed = (videoDetail?.realElapse() ?: 0L).toInt()
        })
    }

}
