/*
 * Click handler for the finish button: it logs a finishButton event, marks the item's auto-play as
 * finished, then asks the view model to submit the item's answers for its exam and question.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem

class FinishButtonAction(
    private val item: AiTestItem,
    private val viewModel: AiTestViewModel
) : () -> Unit {

    fun submitAnswers() {
        AnalysisApi.trackItem("", "finishButton")
        item.hasAutoPlayFinished = true
        // An item with no question is submitted with question id 0L.
        viewModel.submitAnswer(
            item.examId,
            item.question?.id ?: 0L,
            item.userAnswer
        )
    }

    override fun invoke() {
        submitAnswers()
    }
}
