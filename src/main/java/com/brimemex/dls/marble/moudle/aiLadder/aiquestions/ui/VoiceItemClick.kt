/*
 * Click handler for a voice item: when enabled, it logs a click, stores index on the info object
 * and republishes the data.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import ai.model.AISelectInfo

internal class VoiceItemClick(
    private val enabled: Boolean,
    private val viewModel: QLadderAITestViewModel,
    private val info: AISelectInfo,
    private val index: Int,
    private val data: AIAgentCreatorData
) : Function0<Unit> {
    override fun invoke() {
        if (enabled) {
            // A null name is logged as an empty string.
            viewModel.trackClick("optionsClick", false, "type", info.name?:"")
            info.selectedIndex = index
            // info is changed in place, so the copy needs a bumped localVersion to differ from
            // data; for example, 3 becomes 4.
            viewModel.aiStepState.value = data.copy(localVersion = data.localVersion + 1)
        }
    }
}
