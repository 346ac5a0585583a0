/*
 * Retry handler for swapping a question that tracks the same replace event and makes the same
 * swapQuestion call as ReplaceQuestionAction, with progress written into the shared load state.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.LoadState
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem

class ReplaceQuestionRetryAction(
    private val item: AiTestItem,
    private val viewModel: AiTestViewModel,
    private val state: MutableState<LoadState>
) : Function0<Unit> {
    override fun invoke() {
        AnalysisApi.trackItem("", "replace")
        // A null question skips the swap, but the tracking call has already run.
        item.question?.let { viewModel.swapQuestion(item.examId, it.id, item.swapQuestionParam, state) }
    }
}
