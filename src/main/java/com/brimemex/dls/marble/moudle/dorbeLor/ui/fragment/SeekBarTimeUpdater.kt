/*
 * Refreshes a seek bar from the item's duration and the shared current-time state, one field per
 * call.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.view.AudioSeekBar
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

/**
 * 定义更新SeekBar的时间的方法
 */
class SeekBarTimeUpdater(
    private val items: AudioBookResult.Items?,
    private val currentTimeState: MutableState<Long>
):( AudioSeekBar) -> Unit {
    /**
     * With duration 120, the first call only sets totalTime to 120000; the current time follows on
     * the next call.
     */
    fun updateSeekBarTime(v: AudioSeekBar){
        val t: Long = (items?.duration ?: 0) * 1000L
        val current: Long = currentTimeState.value
        // 总时长变化时先更新总时长，否则更新当前播放时间
        if (v.totalTime != t) v.totalTime = t
        else v.currentTime = current
    }

    override fun invoke(bar: AudioSeekBar) = updateSeekBarTime(bar)
}
