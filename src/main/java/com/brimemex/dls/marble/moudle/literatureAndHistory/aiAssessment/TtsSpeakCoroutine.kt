/*
 * Starts network TTS for an item's text and stores the returned manager in shared state. The
 * completion callback clears that state, marks the item as auto-played, and notifies the view
 * model on the UI thread.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.compose.support.playTtsFromNetwork
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

/**
 * TTS语音播放协程
 */
suspend fun TtsSpeakCoroutine(
    ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    ttsViewModel: DorbeLorViewModel,
    item: AiTestItem,
    activity: AiTestActivity,
    viewModel: AiTestViewModel
) {
    // A null item text is passed on as an empty string.
    val text = item.text ?: ""
    ttsManagerState.value = playTtsFromNetwork(ttsViewModel, text) {
        ttsManagerState.value = null
        item.hasAutoPlayFinished = true
        activity.runOnUiThread {
            viewModel.onAutoPlayFinished()
        }
    }
}
