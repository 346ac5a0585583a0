package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentNewsVideoPlayBinding
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.dorbeLor.ui.AudioPlayerCallback
import com.brimemex.dls.marble.moudle.dorbeLor.ui.NewsLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.VideoPlayerController
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import com.brimemex.dls.marble.moudle.stairs.StairsCallback
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import player.VideoQuality
import teen.fragment.BaseTeenFragment

/**
 * The learn step of a news item: plays the news video. When it ends the video is reported
 * complete, the stars it earned fly to the LEARN tag and the learning stages are reloaded.
 */
class NewsVideoPlayFragment : BaseTeenFragment<FragmentNewsVideoPlayBinding>(), StairsCallback {

    companion object {
        @JvmStatic
        fun newInstance(newsId: Long): NewsVideoPlayFragment {
            return NewsVideoPlayFragment().apply {
                arguments = bundleOf("newsId" to newsId)
            }
        }
    }

    private val viewModel by activityViewModels<NewsViewModel>()
    private val playerController by lazy { VideoPlayerController() }
    private lateinit var videoViewModel: VideoIntroductionViewModel
    private var newsId = 0L

    override fun initViews(v: View?, savedInstanceState: Bundle?) {
        videoViewModel = ViewModelProvider(this)[VideoIntroductionViewModel::class.java]
        playerController.initPlayer(
            requireActivity(),
            bind.superplayerCloudVideoView,
            true,
            VideoAudioFocusManager(this, requireActivity()),
            this,
            bind.progressBar,
            true,
        )
        playerController.setPlayerListener(PlayerListener())
        bind.ivBackToHome.setOnClickListener { requireActivity().finish() }
        bind.videoPlayPause.setOnClickListener {
            if (playerController.isPlaying()) playerController.pause() else playerController.resume()
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        newsId = arguments?.getLong("newsId") ?: 0L
        viewModel.audioProductData.observe(this) { videos ->
            val video = videos.video ?: return@observe
            bind.tvTitle.text = video.title
            bind.ivVideoCover.loadImageWithPlaceholder(video.cover)
            playerController.setVideoKey(video.id)
            video.playParam?.let {
                it.appId?.let { appId -> playerController.play(appId, it.fileId, it.psign, videoViewModel) }
            }
        }
        viewModel.getNewsVideo(newsId)
    }

    override fun onRetry() {
        viewModel.getNewsVideo(newsId)
    }

    override fun onLoadingChanged(loading: Boolean) {
        bind.loadingLayout.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        if (playerController.isPlaying()) playerController.pause()
    }

    override fun onDestroyView() {
        playerController.release()
        super.onDestroyView()
    }

    private fun onVideoCompleted() {
        lifecycleScope.launch {
            val action = viewModel.completeVideo(newsId)
            val starNum = action?.starNum ?: 0
            val activity = requireActivity()
            if (starNum > 0 && activity is NewsLearningProcessActivity) {
                val tag = YoungLadderProcessRoute.VLadderEnum.LEARN.toString()
                val location = activity.locateTagInWindow(tag)
                val size = activity.measureTagSize(tag)
                showFragment(
                    ObtainStarFragment.create(
                        starNum, location.first, location.second, size.first, size.second, false,
                        Gson().toJson(action)
                    ),
                    true
                )
            }
            viewModel.refreshNewsLearningState(newsId)
        }
    }

    private inner class PlayerListener : AudioPlayerCallback {
        override fun onComplete() {
            bind.videoPlayPause.isSelected = false
            onVideoCompleted()
        }

        override fun onMediaChanged(quality: VideoQuality?) {
            bind.tvChangeQuality.text = quality?.title
        }

        override fun onMediaLoading(quality: VideoQuality?) {
            onLoadingChanged(true)
        }

        override fun onPause() {
            bind.videoPlayPause.isSelected = false
        }

        override fun onPrepared() {
            onLoadingChanged(false)
            bind.ivVideoCover.visibility = View.GONE
        }

        override fun onProgress(position: Int, duration: Int) {
            // Both are in milliseconds.
            bind.tvVideoTime.text = playerController.formatTime(position / 1000L) + "/" +
                    playerController.formatTime(duration / 1000L)
        }

        override fun onSeek(position: Int) {}

        override fun onSpeedChanged(speed: Float) {
            bind.tvChangeSpeed.text = "${speed}x"
        }

        override fun onStart() {
            bind.videoPlayPause.isSelected = true
        }

        override fun onStatusChanged(status: Int, what: Int, extra: Int) {}

        override fun onStop() {
            bind.videoPlayPause.isSelected = false
        }
    }
}
