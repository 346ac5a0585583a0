/*
 * Click handler for the second voice option: when enabled, it logs a click and selects the
 * position of options' last entry within data.voices.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import ai.model.AiVoiceVO

internal class VoiceOptionSecondClick(
    private val enabled: Boolean,
    private val viewModel: QLadderAITestViewModel,
    private val data: AIAgentCreatorData,
    private val options: List<AiVoiceVO>
) : Function0<Unit> {
    override fun invoke() {
        if (enabled) {
            viewModel.trackClick("optionsClick", false, "type", "声音")
            // The index becomes -1 when voices is null or lacks that entry; with a single option,
            // first and last match, so both handlers pick the same voice.
            viewModel.aiStepState.value = data.copy(voiceSelectedIndex = data.voices?.indexOf(options.last()) ?: -1)
        }
    }
}
