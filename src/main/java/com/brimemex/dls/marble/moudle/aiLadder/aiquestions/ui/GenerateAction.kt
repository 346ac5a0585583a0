/*
 * Handles the generate button, acting only when enabled and sensitiveWordState is false;
 * completeState 0 or 3 starts a generation, and any other state triggers a regeneration through
 * onNextClick.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

internal class GenerateAction(
    private val enabled: Boolean,
    private val viewModel: QLadderAITestViewModel,
    private val data: AIWriteViewData,
) : () -> Unit {
    override fun invoke() {
        if (enabled && !viewModel.sensitiveWordState.value) {
            if (data.completeState == 0 || data.completeState == 3) {
                viewModel.trackClick("generate", true, "type", "${data.aiType}")
                // tipState gets a copy of data with only completeState changed to 1, set before
                // onContinueClick runs.
                viewModel.tipState.value = data.copy(completeState = 1)
                viewModel.onContinueClick()
            } else {
                viewModel.trackClick("regenerate", true, "type", "${data.aiType}")
                viewModel.onNextClick()
            }
        }
    }
}
