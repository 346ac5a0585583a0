/*
 * Click handler for gender option 1: when enabled and gender is not already 1, it logs a click and
 * publishes a copy of the data with gender 1.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

internal class GenderOption1Click(
    private val data: AIAgentCreatorData,
    private val enabled: Boolean,
    private val viewModel: QLadderAITestViewModel
) : Function0<Unit> {
    override fun invoke() {
        if (data.gender != 1 && enabled) {
            viewModel.trackClick("optionsClick", false, "type", "性别")
            // Each gender change also resets voiceSelectedIndex to -1, while a repeat click on the
            // current gender changes nothing.
            viewModel.aiStepState.value = data.copy(gender = 1, voiceSelectedIndex = -1)
        }
    }
}
