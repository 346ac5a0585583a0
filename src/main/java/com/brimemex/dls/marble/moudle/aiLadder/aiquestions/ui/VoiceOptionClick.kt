/*
 * Click handler for the first voice option: when enabled, it logs a click and selects the position
 * of options' first entry within data.voices.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import ai.model.AiVoiceVO

internal class VoiceOptionClick(
    private val enabled: Boolean,
    private val viewModel: QLadderAITestViewModel,
    private val data: AIAgentCreatorData,
    private val options: List<AiVoiceVO>
) : Function0<Unit> {
    override fun invoke() {
        if (enabled) {
            viewModel.trackClick("optionsClick", false, "type", "声音")
            // The index becomes -1 when voices is null or lacks that entry, and options.first()
            // throws on an empty list.
            viewModel.aiStepState.value = data.copy(voiceSelectedIndex = data.voices?.indexOf(options.first()) ?: -1)
        }
    }
}
