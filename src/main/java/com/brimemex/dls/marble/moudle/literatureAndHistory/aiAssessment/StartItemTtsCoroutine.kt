/*
 * Starts network TTS playback of the given text for one test item. The returned TtsManager is
 * stored in ttsManagerState, so anything observing that state can tell playback is active.
 * Completion is handed to a TtsSpeakCallback, which later clears the state and marks the item as
 * auto-played.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.compose.support.playTtsFromNetwork
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend extension on CoroutineScope, so it has to run inside a coroutine. The spoken text is a
 * separate parameter and need not equal item.text.
 */
suspend fun CoroutineScope.StartItemTtsCoroutine(ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
                                      ttsViewModel: DorbeLorViewModel,
                                      text: String,
                                      item: AiTestItem,
                                      activity: AiTestActivity,
                                      viewModel: AiTestViewModel, ) {
    ttsManagerState.value = playTtsFromNetwork(
        viewModel = ttsViewModel,
        text = text,
        callback = TtsSpeakCallback(ttsManagerState, item, activity, viewModel)
    )
}
