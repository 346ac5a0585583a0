package com.brimemex.dls.marble.moudle.aiLadder.basevideo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentBaseVideoBinding
import app.learning.VideoInfo
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayer
import kotlinx.coroutines.launch

/**
 * The video step of a lesson: plays the lesson's video (by its play parameters) in the cloud video
 * view, with play/pause and back; once the video has played to its end, the lesson is reported
 * complete through the view model.
 */
abstract class BaseVideoFragment<T : VideoLessonInfo> : BaseViewBindFragment<FragmentBaseVideoBinding>() {

    abstract fun getVideoViewModel(): BaseVideoProcessViewModel<T>

    private val player by lazy { TXVodPlayer(requireContext()) }

    private val playListener = object : ITXVodPlayListener {
        override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
            if (event == TXVodPlayer.PLAY_EVT_PLAY_END) {
                viewLifecycleOwner.lifecycleScope.launch { getVideoViewModel().requestCompleteVideo() }
            }
        }

        override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {}
    }

    override fun loadData(savedInstanceState: Bundle?) {}

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        player.setPlayerView(bind.cloudVideoView)
        player.setVodListener(playListener)
        bind.backImage.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        bind.playPauseImage.setOnClickListener { if (player.isPlaying) player.pause() else player.resume() }
        getVideoViewModel().readOnlyState.observe(viewLifecycleOwner) { play(it?.videoInfo()) }
    }

    private fun play(video: VideoInfo?) {
        bind.titleText.text = video?.title ?: ""
        val param = video?.playParam ?: return
        player.startVodPlay(TXPlayInfoParams(param.appId ?: 0, param.fileId, param.psign))
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        player.resume()
    }

    override fun onDestroyView() {
        player.stopPlay(true)
        bind.cloudVideoView.onDestroy()
        super.onDestroyView()
    }
}
