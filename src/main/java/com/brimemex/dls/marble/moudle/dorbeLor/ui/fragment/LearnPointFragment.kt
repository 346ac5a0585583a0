package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentDorbeLorLearnBinding
import app.certificate.realElapse
import app.core.UserSession
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.clickEvent
import com.brimemex.dls.marble.common.extensions.openLink
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.dlna.CastLandscapeFragment
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.AudioPlayerCallback
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.VideoPlayerController
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.VideoHolderConstraintLayout
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import com.brimemex.dls.marble.moudle.stairs.StairsCallback
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatTime
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayItem
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import com.google.gson.Gson
import image3.ImageLoader
import kotlinx.coroutines.launch
import org.fourthline.cling.model.meta.Device
import player.VideoQuality
import teen.fragment.BaseTeenFragment
import kotlin.math.roundToInt

/**
 * 青少年阶梯 - 学习知识点（视频）
 */
class LearnPointFragment : BaseTeenFragment<FragmentDorbeLorLearnBinding>(), StairsCallback {

    companion object {
        const val PAGE_NAME = "learnKnowledgePointPage"

        @JvmStatic
        fun newInstance(pointId: String) = LearnPointFragment().apply {
            arguments = Bundle().apply { putString("pointId", pointId) }
        }
    }

    private val playerController by lazy { VideoPlayerController() }
    private lateinit var mAudioFocusManager: VideoAudioFocusManager
    private lateinit var videoViewModel: VideoIntroductionViewModel
    private val learnViewModel: LearningProcessViewModel by activityViewModels()
    private val castViewModel: CastViewModel by activityViewModels()

    private lateinit var pointId: String
    private var animating = false
    private var isCasting = false

    private val mainHandler = Handler(Looper.getMainLooper())
    private val hideControlsRunnable = Runnable { hideControls() }

    private val host get() = requireActivity() as LadderLearningProcessActivity
    private val learnAction get() = YoungLadderProcessRoute.VLadderEnum.LEARN.toString()

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initViews(view: View?, bundle: Bundle?) {
        mAudioFocusManager = VideoAudioFocusManager(this, requireActivity())
        playerController.initPlayer(
            requireActivity(), bind.superplayerCloudVideoView, true,
            mAudioFocusManager, this, bind.progressBar, true,
        )
        bind.tvUserId.text = "用户ID: ${UserSession.getInstance().getUserInfo()?.userId}"
        bind.ivBackToHome.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) { host.goBack() })
        bind.ivCatalogue.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) { host.navigateToStart() })

        // 双击播放/暂停，暂停时单击显示或隐藏控制栏
        val gestureDetector = GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                bind.videoPlayPause.performClick()
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (!playerController.isPlaying()) {
                    if (bind.controlBar.visibility == View.VISIBLE) hideControls() else showControls()
                }
                return super.onSingleTapConfirmed(e)
            }
        })
        bind.flVideoPlayer.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        bind.videoPlayPause.setOnClickListener {
            AnalysisApi.clickEvent("", "playButton", "knowledgepointID", pointId,
                "status", (if (playerController.isPlaying()) 1 else 0).toString())
            if (playerController.isPlaying()) {
                pauseVideo(true)
                mainHandler.removeCallbacks(hideControlsRunnable)
            } else {
                playerController.resume()
                mainHandler.postDelayed(hideControlsRunnable, 3000)
            }
        }
        bind.root.mTouchTrackingListener = object : VideoHolderConstraintLayout.TouchTrackingListener {
            override fun onTouchDown() {
                mainHandler.removeCallbacks(hideControlsRunnable)
                if (playerController.isPlaying()) showControls()
            }

            override fun onTouchUp() {
                if (playerController.isPlaying()) mainHandler.postDelayed(hideControlsRunnable, 3000)
            }
        }

        // 导航栏
        bind.recyclerviewTop.adapter = host.navAdapter
        bind.tvChangeQuality.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.clickEvent("", "videoQuality")
            playerController.showQualityList(requireActivity(), bind.flVideoPlayer)
        })
        bind.tvChangeSpeed.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.clickEvent("", "speedButton")
            playerController.showSpeedList(bind.flVideoPlayer)
        })
        observeViewModels()

        playerController.setPlayerListener(object : AudioPlayerCallback {
            override fun onMediaLoading(mediaInfo: VideoQuality?) {
                bind.tvTips.visibility = View.VISIBLE
                bind.tvTips.text = "正在为您切换清晰度"
                bind.tvTips.postDelayed({ bind.tvTips.visibility = View.GONE }, 60000)
            }

            override fun onMediaChanged(mediaInfo: VideoQuality?) {
                bind.tvTips.visibility = View.VISIBLE
                bind.tvChangeQuality.text = mediaInfo?.title ?: "清晰度"
                bind.tvTips.text = "已切换到" + mediaInfo?.title
                bind.tvTips.postDelayed({ bind.tvTips.visibility = View.GONE }, 3000)
            }

            override fun onStop() {
                showLoadingAnimation(false)
                showPauseButton()
            }

            // The player reports buffering through onPause.
            override fun onPause() = showLoadingAnimation(true)

            override fun onSeek(position: Int) {}

            override fun onStatusChanged(status: Int, what: Int, extra: Int) {}

            override fun onComplete() {
                pauseVideo(true)
                onPlayCompleted()
            }

            override fun onStart() {
                bind.videoPlayPause.setImageResource(R.drawable.icon_teen_mode_video_play)
                showLoadingAnimation(false)
                learnViewModel.loadingState.value = true
            }

            override fun onSpeedChanged(currentRatio: Float) {
                bind.tvChangeSpeed.text = "${currentRatio}x"
            }

            override fun onPrepared() {
                // The saved elapse is applied on a fresh load only, and only while below the
                // duration, so a finished video starts over.
                if (bind.progressBar.progress == 0) {
                    learnViewModel.pointInfoLive.value?.video?.let {
                        if ((it.elapse ?: 0L) < (it.duration ?: 0)) {
                            it.elapse?.let { elapse -> playerController.seekTo(elapse.toFloat()) }
                        }
                    }
                }
            }

            override fun onProgress(currentPosition: Int, duration: Int) {
                bind.tvVideoTime.text = formatTime(currentPosition) + "/" + formatTime(duration)
                if (playerController.isPlaying() && !playerController.isSeeking() && duration > 0) {
                    bind.progressBar.progress = ((currentPosition.toFloat() / duration) * 100).roundToInt()
                }
            }
        })
    }

    private fun observeViewModels() {
        learnViewModel.progressLive.observe(viewLifecycleOwner) { state ->
            when (state) {
                1 -> showLoading()
                0 -> showContent()
                -1 -> showError()
            }
        }
        learnViewModel.pointInfoLive.observe(viewLifecycleOwner) {
            val video = it.video
            playerController.setVideoKey(video?.id)
            video?.playParam?.let { param ->
                param.appId?.toInt()?.let { appId ->
                    playerController.play(appId, param.fileId, param.psign, videoViewModel)
                }
            }
            castViewModel.setVideoInfo(PlayItem(video?.title ?: "", (video?.duration ?: 0).toLong(), video?.streamInfo?.items, video?.playParam).apply {
                ladderId = learnViewModel.ladderId.toString()
                knowledgePointID = pointId
                mediaId = video?.id
                elapsed = (video?.realElapse() ?: 0L).toInt()
            })
            bind.tvTitle.text = it.point?.title ?: ""
            bind.tvSubject.text = it.point?.belongSubject
            ImageLoader.newRequest(requireContext())
                .load(video?.cover)
                .into(bind.ivVideoCover)
                .placeholder(R.drawable.icon_loading_logo)
                .start()
            bind.ivCast.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { _ ->
                startCast(castViewModel.currentVideoInfo!!, null)
            })
            castViewModel.startSearching()
        }
        castViewModel.pendingDevice.observe(viewLifecycleOwner) { device ->
            device ?: return@observe
            startCast(castViewModel.currentVideoInfo!!, device)
        }
    }

    override fun loadData(bundle: Bundle?) {
        videoViewModel = ViewModelProvider(this)[VideoIntroductionViewModel::class.java]
        pointId = arguments?.getString("pointId") ?: ""
        learnViewModel.getPointLearnInfo(pointId.toLong())
    }

    override fun onRetry() {
        playerController.resume()
    }

    override fun onLoadingChanged(loading: Boolean) = pauseVideo(loading)

    private fun pauseVideo(userAction: Boolean) {
        playerController.pause(userAction)
        showPauseButton()
    }

    override fun onPause() {
        super.onPause()
        if (playerController.isPlaying()) pauseVideo(false)
        mainHandler.removeCallbacks(hideControlsRunnable)
        playerController.dismissPopups()
    }

    override fun onResume() {
        super.onResume()
        if (!isCasting) playerController.resume()
        mainHandler.postDelayed(hideControlsRunnable, 3000)
        AnalysisApi.pageView(this, PAGE_NAME, "knowledgepointID", pointId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        playerController.release()
    }

    /**
     * 播放完成：完成「学」动作，有星星时星星飞向导航栏的「学」，否则完成知识点并打开链接
     */
    private fun onPlayCompleted() {
        showControls()
        mainHandler.removeCallbacks(hideControlsRunnable)
        lifecycleScope.launch {
            val response = learnViewModel.completeAction(pointId.toLong(), learnAction) ?: return@launch
            val star = response.starNum?.toInt() ?: return@launch
            if (star > 0 && isResumed) {
                val location = host.getTagLocation(learnAction)
                val size = host.getTagSize(learnAction)
                showFragment(
                    ObtainStarFragment.newInstance(
                        star, location.first, location.second, size.first, size.second, false, Gson().toJson(response)
                    ), true
                )
            } else {
                learnViewModel.pointComplete(pointId.toLong())
                response.linkUrl?.openLink()
            }
        }
    }

    private fun startCast(playItem: PlayItem, device: Device<*, *, *>?) {
        pauseVideo(false)
        isCasting = true
        // Without a device the cast page starts at the local position; with one it gets -1.
        val castFragment = CastLandscapeFragment.newInstance(playItem, if (device == null) playerController.getCurrentPositionSec() else -1L)
        castFragment.registerCastCallback(parentFragmentManager, this, object : CastLandscapeFragment.CastCallback {
            override fun onCastProgress(position: Int, duration: Int) {
                pauseVideo(false)
                playerController.seekTo(position.toFloat() / 1000f)
                if (position >= duration - 1000 && duration > 0 && position < duration + 1000) {
                    playerController.pause(true)
                    onPlayCompleted()
                    stopCast()
                }
                if (position > 0 && duration > 0 && position < duration + 1000) {
                    bind.tvVideoTime.text = formatTime(position) + "/" + formatTime(duration)
                    bind.progressBar.progress = ((position.toFloat() / duration) * 100).roundToInt()
                }
            }

            override fun onCastEnd() = stopCast()

            override fun onPlayNext() {}
        })
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.caster_fragment_container, castFragment, CastLandscapeFragment::class.java.simpleName)
            .commit()
    }

    private fun stopCast() {
        isCasting = false
        castViewModel.stopCasting()
        val fm = requireActivity().supportFragmentManager
        fm.findFragmentByTag(CastLandscapeFragment::class.java.simpleName)?.let {
            fm.beginTransaction().remove(it).commit()
        }
    }

    private fun showControls() {
        if (animating || bind.controlBar.visibility == View.VISIBLE) return
        bind.controlBar.visibility = View.VISIBLE
        bind.llTop.animate().alpha(1f).setListener(animationFlag(null))
        bind.llBottom.animate().alpha(1f)
    }

    private fun hideControls() {
        if (animating || bind.controlBar.visibility == View.GONE) return
        bind.llTop.animate().alpha(0f).setListener(animationFlag { bind.controlBar.visibility = View.GONE })
        bind.llBottom.animate().alpha(0f)
    }

    private fun animationFlag(onEnd: (() -> Unit)?) = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            animating = true
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
            animating = false
        }
    }

    private fun showPauseButton() {
        bind.videoPlayPause.setImageResource(R.drawable.icon_teen_mode_video_pause)
        learnViewModel.loadingState.value = false
    }

    private fun showLoadingAnimation(show: Boolean) {
        bind.loading.root.visibility = if (show) View.VISIBLE else View.GONE
        val lottie: LottieAnimationView = bind.loading.lavVideoPlayLoading
        if (show) {
            lottie.repeatCount = Int.MAX_VALUE
            lottie.playAnimation()
        } else {
            lottie.cancelAnimation()
        }
    }
}
