/*
 * Click handler for the next-step button: when enabled, it logs a nextStep click and then calls
 * completeAction, and a disabled click does nothing.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

internal class NextStepClick(
    private val enabled: Boolean,
    private val viewModel: QLadderAITestViewModel
) : Function0<Unit> {
    override fun invoke() {
        if (enabled) {
            viewModel.trackClick("nextStep", true)
            viewModel.completeAction()
        }
    }
}
