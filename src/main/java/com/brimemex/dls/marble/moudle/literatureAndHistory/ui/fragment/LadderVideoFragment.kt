/*
 * Plays a lesson replay in a fragment, either from a cloud file described by a PlayParam or from a
 * plain URL, and lays play/pause, speed, quality, back and time controls over the video. The
 * arguments packed by newInstance are read back through property delegates. initViews wires up the
 * player controller, gestures and buttons, then calls loadVideo, which starts playback and
 * registers a callback that drives the loading spinner, the icons, the time text, the progress bar
 * and analytics events. The control bar's visibility is shared state: a main-thread Handler hides
 * it 3000 ms after a touch-up or resume, a touch-down cancels that, and the animating flag keeps
 * fades from overlapping. Every analytics event carries roomId when it is present, and grade plus
 * semester otherwise.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.base.typedPropertyKey
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.allowScreenCapture
import com.brimemex.dls.marble.common.router.routes.WSLadderProcessRoute
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.LadderProcessActivity
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2
import com.brimemex.dls.marble.moudle.stairs.StairsCallback
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam
import com.brimemex.dls.marble.moudle.dorbeLor.ui.AudioPlayerCallback
import com.brimemex.dls.marble.moudle.dorbeLor.ui.VideoPlayerController
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.VideoHolderConstraintLayout
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatTime
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import app.binding.LadderReplayBinding
import image3.ImageLoader
import log.Logger2
import player.VideoQuality
import app.core.UserSession
import kotlin.math.roundToInt

class LadderVideoFragment : BaseVMFragment<LadderReplayBinding, QuestionViewModel2>(), StairsCallback {

    companion object {
        const val STATE_HIDDEN = 0
        const val STATE_VISIBLE = 1

        /**
         * Writes each argument into the Bundle under the same key its property delegate below
         * reads. A null classId is stored as 0L, so a missing class and class 0 cannot be told
         * apart later.
         */
        @JvmStatic
        fun newInstance(
            playParam: PlayParam?,
            replayUrl: String?,
            title: String?,
            grade: String,
            semester: Int,
            roomId: String?,
            classId: Long?,
            gradeName: String
        ): LadderVideoFragment = LadderVideoFragment().apply {
            arguments = Bundle().apply {
                putSerializable("playParam", playParam)
                putString("replayUrl", replayUrl)
                putString("title", title)
                putString("grade", grade)
                putInt("semester", semester)
                putString("roomId", roomId)
                putString("gradeName", gradeName)
                putLong("classId", classId ?: 0L)
            }
        }
    }
    private lateinit var videoViewModel: VideoIntroductionViewModel
    private lateinit var mAudioFocusManager: VideoAudioFocusManager
    /**
     * Each delegate looks up its value in the arguments Bundle by the key written in newInstance.
     * The WithValue variants take the second argument as their default.
     */
    private val playParam by typedPropertyKey<PlayParam?>("playParam")
    private val replayUrl by typedPropertyKey<String?>("replayUrl")
    private val title by typedPropertyKey<String?>("title")
    private val grade by typedPropertyKeyWithValue("grade", "0")
    private val semester by typedPropertyKeyWithValue("semester", 0)
    private val roomId by typedPropertyKey<String?>("roomId")
    private val gradeName by typedPropertyKey<String?>("gradeName")
    val classId by typedPropertyKeyWithValue("classId", 0L)

    /**
     * Created on first access. initViews must call initPlayer on it before loadVideo asks it to
     * play.
     */
    val controller: VideoPlayerController by lazy {
        VideoPlayerController()
    }

    /**
     * Bound to the main looper, so the hide runnable touches views on the UI thread. The same
     * instance is used for every post and every removal, which lets removeCallbacks cancel any
     * pending hide.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val hideControlsRunnable = Runnable {
        fadeOutControls()
    }

    /**
     * Becomes true when a fade starts and false when it ends. Both fadeOutControls and
     * showControls do nothing while it is true, so a tap during a fade is ignored.
     */
    private var animating = false

    override fun createViewModel(): QuestionViewModel2 {
        return QuestionViewModel2()
    }

    private fun getBinding() = bind as LadderReplayBinding

    override fun onRetry() {
        controller.resume()
    }


    /**
     * loadVideo passes this lateinit field to controller.play, so it must be assigned before
     * initViews calls loadVideo.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        videoViewModel = ViewModelProvider(this).get(VideoIntroductionViewModel::class.java)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        // Built before initPlayer because the controller receives it as its audioFocusListener.
        mAudioFocusManager = VideoAudioFocusManager(this, requireActivity())
        controller.initPlayer(
            context = requireActivity(),
            txCloudVideoView = getBinding().cloudVideoView,
            autoPlay = true,
            audioFocusListener = mAudioFocusManager,
            lifecycleOwner = this,
            seekBar = getBinding().progressBar,
            showSpeedOptions = true
        )

        // A double tap clicks the play/pause button in code, so it runs the same sound, tracking
        // and toggle as a real tap. A single tap toggles the controls only while paused. During
        // playback, the touch-tracking listener below handles visibility instead.
        val gestureDetector = GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                controller.isPlaying()
                getBinding().playPauseButton.performClick()
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (!controller.isPlaying()) {
                    if (getBinding().controlBar.visibility == View.VISIBLE) {
                        fadeOutControls()
                    } else {
                        showControls()
                    }
                }
                return super.onSingleTapConfirmed(e)
            }
        })

        // The detector's result is returned as the consumed flag, so touches it does not handle
        // pass on to other listeners.
        getBinding().videoPlayerContainer.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        getBinding().playPauseButton.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            onPlayPauseClick(it)
        })

        // Touch-down cancels any pending hide and shows the controls while playing. Touch-up
        // schedules a hide 3000 ms later, again only while playing, so the controls stay up for as
        // long as a finger is down.
        getBinding().root.mTouchTrackingListener = object : VideoHolderConstraintLayout.TouchTrackingListener {
            override fun onTouchUp() {
                if (controller.isPlaying()) {
                    handler.postDelayed(hideControlsRunnable, 3000)
                }
            }
            override fun onTouchDown() {
                handler.removeCallbacks(hideControlsRunnable)
                if (controller.isPlaying()) {
                    showControls()
                }
            }
        }
        // The quality label opens the quality list through onFullscreenClick, and the speed label
        // opens the speed list through onPlayerClick. All three buttons use the debounced
        // listener.
        getBinding().changeQualityText.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            onFullscreenClick(it)
        })
        getBinding().changeSpeedText.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click){
            onPlayerClick(it)
        })
        getBinding().backIcon.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            onBackClick(it)
        })
        // If there is no user info, Kotlin string concatenation places the text "null" after the
        // prefix.
        getBinding().watermarkText.text = "用户ID:" + UserSession.getInstance().getUserInfo()?.userId
        getBinding().titleText.text = title
        loadVideo()
    }


    fun loadVideo() {
        // The file-ID path requires a non-null appId, because !! throws otherwise, and converts it
        // to Int for play. With no PlayParam, the replay URL is played instead (an empty string
        // when it is null), and the quality label is removed.
        playParam?.let {
            val appId = it.appId!!
            val fileID = it.fileId
            val psign = it.psign
            controller.play(appId.toInt(), fileID, psign, videoViewModel)
        } ?: kotlin.run {
            controller.playUrl(replayUrl ?: "")
            getBinding().changeQualityText.visibility = View.GONE
        }


        ImageLoader.newRequest(requireContext())
            .load("")
            .into(getBinding().coverImage)
            .placeholder(R.drawable.icon_loading_logo)
            .start()
        // Maps player events onto the UI. onStart hides the spinner and shows the pause icon,
        // onPause shows the spinner, and onComplete shows the play icon.
        controller.setPlayerListener(object : AudioPlayerCallback {
            override fun onStart() {
                hideLoading()
                showPauseIcon()
            }

            override fun onPause() {
                showLoading()
            }

            // onLoadingChanged(true) pauses with the loading flag and sets the play icon.
            // hideControls then leaves the controls visible with no auto-hide pending.
            override fun onStop() {
                onLoadingChanged(true)
                hideControls()
            }

            override fun onPrepared() {
                getBinding().progressBar.progress
            }

            override fun onComplete() {
                showPlayIcon()
            }

            override fun onSeek(position: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onProgress(current: Int, total: Int) {
                Logger2.error("progress","progress $current,duration $total")
                // Writes the elapsed time and the total, each formatted by formatTime, separated
                // by a slash.
                getBinding().videoTimeText.text = current.formatTime()+"/"+total.formatTime()
                // 时长未知时不计算进度
                if (controller.isPlaying() && !controller.isSeeking() && total > 0) {
                    // Converts the position to a percentage. For example, current 45 and total 180
                    // give 45/180×100 = 25. Updates are skipped while seeking so that playback
                    // ticks do not overwrite the position being dragged.
                    getBinding().progressBar.progress = (current.toFloat() / total * 100).roundToInt()
                }
            }

            override fun onSpeedChanged(speed: Float) {
                // Uses Float's default text, so 1.5 shows as "1.5x" and 1.0 shows as "1.0x".
                getBinding().changeSpeedText.text = "${speed}x"
                if (!roomId.isNullOrEmpty()) {
                    AnalysisApi.clickModItem(
                        this@LadderVideoFragment,
                        "",
                        "speedButton",
                        "speedType", "$speed",
                        "roomId", "$roomId"
                    )
                } else {
                    AnalysisApi.clickModItem(
                        this@LadderVideoFragment,
                        "",
                        "speedButton",
                        "speedType", "$speed",
                        "ladderLiveGrade", grade,
                        "ladderLiveSemester", semester.toString()
                    )
                }
            }

            // Reports a progress-bar drag with its start and end times, tagged by roomId or by
            // grade and semester in the same way as the other events.
            override fun onStatusChanged(
                startDt: Int,
                endDt: Int,
                type: Int
            ) {
                if (!roomId.isNullOrEmpty()) {
                    AnalysisApi.clickModItem(
                        this@LadderVideoFragment,
                        "",
                        "progressBar",
                        "startDragtime", "$startDt",
                        "endDragtime", "$endDt",
                        "roomId", "$roomId"
                    )
                } else {
                    AnalysisApi.clickModItem(
                        this@LadderVideoFragment,
                        "",
                        "progressBar",
                        "startDragtime", "$startDt",
                        "endDragtime", "$endDt",
                        "ladderLiveGrade", grade,
                        "ladderLiveSemester", semester.toString()
                    )
                }
            }

            override fun onMediaLoading(quality: VideoQuality?) {
                getBinding().tipsText.visibility = View.VISIBLE
                getBinding().tipsText.text = "正在为您切换清晰度"
                // Hides the switching tip after 60 s if onMediaChanged has not replaced it sooner.
                // This delayed hide is not cancelled when the switch finishes.
                getBinding().tipsText.postDelayed({
                    getBinding().tipsText.visibility = View.GONE
                }, 60 * 1000)
            }

            @SuppressLint("SetTextI18n")
            override fun onMediaChanged(quality: VideoQuality?) {
                // Acts only when the new quality has a non-empty title. It then shows the title on
                // the quality label, shows a confirmation tip for 3000 ms, and logs the quality.
                if (!quality?.title.isNullOrEmpty()) {
                    getBinding().tipsText.visibility = View.VISIBLE
                    getBinding().changeQualityText.text = quality?.title ?: "清晰度"
                    getBinding().tipsText.text = "已切换到" + quality?.title
                    getBinding().tipsText.postDelayed({
                        getBinding().tipsText.visibility = View.GONE
                    }, 3000)
                    if (!roomId.isNullOrEmpty()) {
                        AnalysisApi.clickModItem(
                            this@LadderVideoFragment,
                            "",
                            "videoQuality",
                            "quality", "${quality?.title}",
                            "roomId", "$roomId"
                        )
                    } else {
                        AnalysisApi.clickModItem(
                            this@LadderVideoFragment,
                            "",
                            "videoQuality",
                            "quality", "${quality?.title}",
                            "ladderLiveGrade", grade,
                            "ladderLiveSemester", semester.toString()
                        )
                    }
                }
            }
        })
    }

    /**
     * Pauses the controller with the loading flag and always shows the play icon.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        controller.pause(isLoading)
        getBinding().playPauseButton.setImageResource(R.drawable.icon_ws_ladder_video_play)
    }

    /**
     * Releases the player once the view is gone. Callbacks that reach the binding after this point
     * would have no view to update.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        controller.release()
    }

    /**
     * Pauses without the loading flag, re-allows screen capture on the window, cancels the pending
     * hide and closes the speed and quality popups.
     */
    override fun onPause() {
        super.onPause()
        onLoadingChanged(false)
        with(requireActivity()) {
            window.allowScreenCapture()
            handler.removeCallbacks(hideControlsRunnable)
            controller.dismissPopups()
        }
    }

    /**
     * Resumes playback, schedules the controls to hide in 3000 ms and shows the spinner until the
     * player's onStart hides it.
     */
    override fun onResume() {
        super.onResume()
        if (requireActivity() is LadderProcessActivity) {
            (requireActivity() as LadderProcessActivity).hideAnimationView()
        }
        controller.resume()
        handler.postDelayed(hideControlsRunnable, 3000)
        showLoading()

        // The page name depends on whether roomId is present. The grade field joins the grade and
        // its name, so "3" and "Grade 3" become "3-Grade 3", and a null gradeName gives "3-null".
        AnalysisApi.showPage(
            this@LadderVideoFragment,
            if (!roomId.isNullOrEmpty()) "teenagerLiveVideoPlayback" else "liveVideoPlayback",
            "classSectionId", "${classId}",
            "ladderLiveGrade", "${grade}-$gradeName",
            "ladderLiveSemester", "$semester",
            "classSectionName", (title ?: "")
        )
    }

    /**
     * Fades bottomBar to transparent. controlBar is set to GONE only when the animation ends, so
     * the visibility check above still sees it as visible during the fade.
     */
    fun fadeOutControls() {
        // 如果已经隐藏控制栏则不重复隐藏
        if (animating || getBinding().controlBar.visibility == View.GONE) return
        getBinding().bottomBar
            .animate()
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    getBinding().controlBar.visibility = View.GONE
                    animating = false
                }
            })
    }

    /**
     * Makes controlBar visible right away, then fades bottomBar back to opaque. It is skipped
     * while a fade is running or when the bar is already visible.
     */
    fun showControls() {
        if (!animating && getBinding().controlBar.visibility != View.VISIBLE) {
            getBinding().controlBar.visibility = View.VISIBLE
            getBinding().bottomBar.animate()
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        animating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }
                })
        }
    }

    // 显示控制栏并取消自动隐藏
    fun hideControls() {
        // Used from the player's onStop, so the controls stay on screen after playback stops.
        showControls()
        handler.removeCallbacks(hideControlsRunnable)
    }

    override fun showLoading() {
        getBinding().loading.root.visibility = View.VISIBLE
        toggleLottieAnimation(getBinding().loading.lavVideoPlayLoading, true)
    }

    fun hideLoading() {
        getBinding().loading.root.visibility = View.GONE
        toggleLottieAnimation(getBinding().loading.lavVideoPlayLoading, false)
    }

    /**
     * Views that are not LottieAnimationView are ignored. A repeat count of Int.MAX_VALUE keeps
     * the spinner looping until it is cancelled.
     */
    private fun toggleLottieAnimation(lottieView: View, isStart: Boolean) {
        if (lottieView is LottieAnimationView) {
            if (isStart) {
                lottieView.repeatCount = Int.MAX_VALUE
                lottieView.playAnimation()
            } else {
                lottieView.cancelAnimation()
            }
        }
    }

    fun onBackClick(view: View) {
        activity?.finish()
    }


    /**
     * The state is read before the toggle: "0" is logged when a click pauses playing video, and
     * "1" when it resumes paused video.
     */
    fun onPlayPauseClick(view: View) {
        if (!roomId.isNullOrEmpty()) {
            AnalysisApi.clickModItem(
                this,
                "",
                "playButton",
                "state", if (controller.isPlaying()) "0" else "1",
                "roomId", "$roomId"
            )
        } else {
            AnalysisApi.clickModItem(
                this,
                "",
                "playButton",
                "state", if (controller.isPlaying()) "0" else "1",
                "ladderLiveGrade", grade,
                "ladderLiveSemester", semester.toString()
            )
        }
        // Pausing goes through onLoadingChanged, which sets the play icon, and cancels the hide so
        // the controls stay visible. Resuming schedules the controls to hide in 3000 ms.
        if (controller.isPlaying()) {
            onLoadingChanged(false)
            handler.removeCallbacks(hideControlsRunnable)
        } else {
            controller.resume()
            handler.postDelayed(hideControlsRunnable, 3000)
        }
    }

    fun onPlayerClick(view: View) {
        controller.showSpeedList(getBinding().videoPlayerContainer)
    }

    fun onFullscreenClick(view: View) {
        controller.showQualityList(requireActivity(), getBinding().videoPlayerContainer)
    }


    private fun showPauseIcon() {
        getBinding().playPauseButton.setImageResource(R.drawable.icon_ws_ladder_video_pause)
    }

    /**
     * Also hides the spinner, since this runs on completion, when no further onStart will arrive
     * to hide it.
     */
    private fun showPlayIcon() {
        getBinding().playPauseButton.setImageResource(R.drawable.icon_ws_ladder_video_play)
        hideLoading()
    }

    /**
     * Reports this screen as the LEARN step of the ladder route, as the name of that enum value.
     */
    fun getLadderType(): String {
        return WSLadderProcessRoute.VLadderEnum.LEARN.toString()
    }

}
