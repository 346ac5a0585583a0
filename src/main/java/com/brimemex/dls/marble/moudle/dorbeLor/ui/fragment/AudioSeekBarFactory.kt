/*
 * Builds the audio seek bar from inflated layouts, links its thumb and time labels, seeks the
 * player when a drag is reported, and seeds total and current time from the item and the shared
 * state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import app.binding.AudioSeekBarNewsBinding
import app.binding.AudioSeekbarThumbNewsBinding
import com.brimemex.dls.marble.common.view.AudioSeekBar
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel

/**
 * 音频进度条的构建函数
 */
class AudioSeekBarFactory(
    private val fragment: NewsAudioPlayFragment,
    private val items: AudioBookResult.Items?,
    private val audioPlay: AudioPlayViewModel,
    private val currentTimeState: MutableState<Long>
) : (Context) -> AudioSeekBar {
    override fun invoke(context: Context): AudioSeekBar {
        // The parent is passed only for layout params; false leaves attaching to the caller.
        val root = AudioSeekBarNewsBinding.inflate(
            fragment.layoutInflater, fragment.view as ViewGroup?, false
        ).root
        this.fragment.let {
            AudioSeekbarThumbNewsBinding.inflate(it.layoutInflater, root, false).also { b ->
                root.thumbView = b.root
                root.currentTimeView = b.txtCurrentTime
                root.totalTimeView = b.txtTotalTime
            }
        }
        // Seeks to whatever currentTime the bar holds when the callback fires.
        root.onDragged = {
            audioPlay.seekTo(root.currentTime)
        }
        // Null items give 0; a duration of 90 gives 90000.
        root.totalTime = (items?.duration ?: 0) * 1000L
        root.currentTime = currentTimeState.value
        return root
    }
}
