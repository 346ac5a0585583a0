package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

internal class BackBlankAction(
    private val data: AIWriteViewData,
    private val viewModel: QLadderAITestViewModel,
) : () -> Unit {
    override fun invoke() {
        // Never resets in practice mode; otherwise only states 0 and 3 reset records.
        if (!data.isPracticeValue) {
            if (data.completeStateValue == 0 || data.completeStateValue == 3) {
                viewModel.trackClick("backBlank")
                viewModel.resetQuestionRecords()
            }
        }
    }
}
