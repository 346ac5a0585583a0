/*
 * Click handler for the personality option at index: when enabled, it logs a click and publishes a
 * copy with characterSelectedIndex set to index.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

internal class PersonalityOptionClick(
    private val enabled: Boolean,
    private val viewModel: QLadderAITestViewModel,
    private val data: AIAgentCreatorData,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        if (enabled) {
            viewModel.trackClick("optionsClick", false, "type", "性格")
            // Unlike the gender handlers, it republishes even when index is already selected.
            viewModel.aiStepState.value = data.copy(characterSelectedIndex = index)
        }
    }
}
