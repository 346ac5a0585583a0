/*
 * Acts as the completion lambda for one item's network TTS playback. It clears the shared
 * TtsManager state and sets item.hasAutoPlayFinished so the item is not auto-played again. It then
 * notifies the view model on the UI thread through SpeakFinishedRunnable.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

class TtsSpeakCallback(
    private val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    private val item: AiTestItem,
    private val activity: AiTestActivity,
    private val viewModel: AiTestViewModel
) : () -> Unit {
    override fun invoke() {
        onSpeakFinished()
    }

    /**
     * 播放完成：更新UI状态并通知上层逻辑
     */
    fun onSpeakFinished() {
        ttsManagerState.value = null
        item.hasAutoPlayFinished = true
        // Playback may finish off the main thread. runOnUiThread makes sure onAutoPlayFinished
        // runs on the UI thread.
        activity.runOnUiThread(SpeakFinishedRunnable(viewModel))
    }
}
