/*
 * Click handler for the generate button: when enabled, it either regenerates through onNextClick
 * or marks a fresh generation and calls onContinueClick, logging whichever path runs.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

internal class GenerateClick(
    private val enabled: Boolean,
    private val viewModel: QLadderAITestViewModel,
    private val data: AIAgentCreatorData
) : Function0<Unit> {
    override fun invoke() {
        if (enabled) {
            // A flagged sensitive word stops both paths, so no tracking happens either.
            if (viewModel.sensitiveWordState.value) return
            // States 0 and 3 start a fresh generation; any other state regenerates.
            if (data.completeState != 0 && data.completeState != 3) {
                viewModel.onNextClick()
                viewModel.trackClick("regenerate", true)
            } else {
                // completeState 1 is published before onContinueClick is called.
                viewModel.aiStepState.value = data.copy(completeState = 1)
                viewModel.onContinueClick()
                viewModel.trackClick("generate", true)
            }
        }
    }
}
