/*
 * Starts text-to-speech for totalText through playTtsFromNetwork and stores the returned
 * TtsManager in ttsManagerState. The callback it passes is a ClearTtsStateAction built on the same
 * state and item, so when that callback runs it nulls this holder and marks the item's auto-play
 * as finished.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.compose.support.playTtsFromNetwork
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.playTtsSuspendLambda(
    ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    ttsViewModel: DorbeLorViewModel,
    totalText: String,
    item: AiTestItem
) {
    ttsManagerState.value = playTtsFromNetwork(
        ttsViewModel,
        totalText,
        ClearTtsStateAction(ttsManagerState, item)
    )
}
