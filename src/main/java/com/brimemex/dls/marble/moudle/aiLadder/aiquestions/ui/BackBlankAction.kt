/*
 * Click handler that, outside practice mode and only when completeState is 0 or 3, logs a
 * backBlank click and then resets the question records through the view model.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

internal class BackBlankAction(
    private val data: AIWriteViewData,
    private val viewModel: QLadderAITestViewModel,
) : () -> Unit {
    override fun invoke() {
        if (!data.isPractice) {
            if (data.completeState == 0 || data.completeState == 3) {
                viewModel.trackClick("backBlank")
                viewModel.resetQuestionRecords()
            }
        }
    }
}
