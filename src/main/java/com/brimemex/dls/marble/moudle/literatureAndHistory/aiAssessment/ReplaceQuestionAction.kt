/*
 * Click handler that logs a replace event, then asks the view model to swap the current question,
 * passing the exam id, question id, swap parameters and the load state to update.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.LoadState
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem

class ReplaceQuestionAction(
    private val item: AiTestItem,
    private val viewModel: AiTestViewModel,
    private val state: MutableState<LoadState>
) : Function0<Unit> {
    override fun invoke() {
        AnalysisApi.trackItem("", "replace")
        // When the item has no question, nothing is swapped, but the event above is still tracked.
        item.question?.let {
            viewModel.swapQuestion(item.examId, it.id, item.swapQuestionParam, state)
        }
    }
}
