/*
 * Click handler that ends a test only once at least one option in the question detail is selected
 * in the UI. It logs a finishTest analytics event tagged with the ladder and stage, then calls
 * onFinish.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail

public class FinishTestAction(
    private final val detail: QuestionDetail,
    private final val viewModel: QuestionViewModel2,
    private final val onFinish: Function0<Unit>
) : Function0<Unit> {
    private fun checkAndFinish() {
        // Counts options by their uiSelected state, whereas NextOneAction counts by isSelected.
        val selected: Int = detail.getOptions().count { state ->
            state.uiSelected.value
        }
        // With no option selected, nothing is logged and onFinish is not called.
        if (selected > 0) {
            AnalysisApi.trackItem(
                "", "finishTest",
                "gradeID", "${viewModel.ladderId}-${viewModel.stageId}-${viewModel.stageSectionNo}",
                "ladderID", viewModel.ladderId.toString()
            )
            onFinish.invoke()
        }
    }

    public override operator fun invoke() {
        checkAndFinish()
    }
}
