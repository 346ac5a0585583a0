/*
 * Next-step handler: when enabled, it logs a nextStep click carrying the current completeState and
 * aiType, then calls completeAction; when disabled it does nothing.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

internal class NextStepAction(
    private val enabled: Boolean,
    private val viewModel: QLadderAITestViewModel,
    private val data: AIWriteViewData,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            viewModel.trackClick(
                "nextStep",
                true,
                "state",
                "${data.completeState}",
                "type",
                "${data.aiType}"
            )
            viewModel.completeAction()
        }
    }
}
