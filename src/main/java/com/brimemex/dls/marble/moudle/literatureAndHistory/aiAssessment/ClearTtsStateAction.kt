/*
 * Callback that nulls the shared TtsManager holder and marks the item's auto-play as finished;
 * invoke only delegates to clearTtsState.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

class ClearTtsStateAction(
    private val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    private val item: AiTestItem
) : () -> Unit {

    fun clearTtsState() {
        // Setting null drops the manager for every reader of this MutableState.
        ttsManagerState.value = null
        item.hasAutoPlayFinished = true
    }

    override fun invoke() {
        clearTtsState()
    }
}
