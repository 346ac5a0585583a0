/*
 * Wraps a SimpleVoicePlayer in a horizontal row that holds a play/pause button, a duration label
 * and a Lottie animation, and keeps the button icon, the animation and the playing flag in step.
 * loadAudio must run first, because it creates the player and fills in the duration. After that
 * the button toggles between play and stop. When playback completes, the UI is reset the same way
 * stop resets it.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.LadderAudioPlayerBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorbeLor.vm.SimpleVoicePlayer
import kotlin.math.ceil

/**
 * 音频播放器组件，提供播放/暂停按钮、时间显示和动画效果。
 * 使用方式：
 *  1. 调用 [loadAudio] 加载音频地址。
 *  2. 调用 [play]、[stop]、[reset] 控制播放流程。
 *
 * 关键属性：
 *  - [playing]：是否正在播放。
 *  - [listener]：监听播放/暂停事件。
 *
 * 注意事项：
 *  - 组件内部使用 [SimpleVoicePlayer] 播放，[reset] 会释放播放器。
 *  - 修改图标请同步调整 [stop] 与 [play] 中的资源引用。
 */
class AudioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding: LadderAudioPlayerBinding
    private var player: SimpleVoicePlayer? = null
    /**
     * The button reads this to choose between play and stop; only play, stop and the completion
     * callback change it.
     */
    var playing = false

    var listener: PlayerListener? = null

    interface PlayerListener {
        fun onPlay()
        fun onPause()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        binding = LadderAudioPlayerBinding.inflate(LayoutInflater.from(context), this)
        // The listener is notified before the state flips, and only for button taps; calling play
        // or stop directly does not notify it.
        binding.play.setOnClickListener {
            if (playing){
                listener?.onPause()
                stop()
            }else{
                listener?.onPlay()
                play()
            }

        }
    }

    /**
     * 加载音频资源并准备播放器。
     * @param url 音频地址。
     */
    fun loadAudio(url: String) {
        // 释放之前的播放器资源
        player?.release()

        // 创建播放器
        player = SimpleVoicePlayer(url, false)

        // 设置播放完成回调
        player?.addCompletionListener { mp ->
            binding.play.setImageResource(R.drawable.icon_ladder_audio_play)      // 播放完成后切换为播放图标
            binding.lottieView.pauseAnimation() // 播放完成后停止动画
            playing = false
        }

        // 设置时间回调，单位是毫秒，转换为秒后更新 UI
        player?.prepareAsync { ms ->
            val seconds = ceil(ms / 1000.0).toInt()
            // Seconds are rounded up, so 1200 ms shows as 2s and exactly 1000 ms shows as 1s.
            binding.time.text = "${seconds}s"
        }
    }

    fun reset() {
        player?.release()
        binding.time.text = ""
    }

    fun stop() {
        player?.pause()
        binding.play.setImageResource(R.drawable.icon_ladder_audio_play)
        binding.lottieView.pauseAnimation()
        playing = false
    }

    fun play() {
        player?.start()
        binding.play.setImageResource(R.drawable.icon_ladder_audio_pause)
        binding.lottieView.playAnimation()
        playing = true
    }
}
