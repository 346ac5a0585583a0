/*
 * Wraps a next-step callback so each call first logs an analytics event with the view model's
 * ladder, knowledge point and step ids, then runs the callback.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2

/**
 * Being a () -> Unit, an instance can be passed wherever a plain no-argument lambda is expected.
 */
class QuestionNextStepAction(val viewModel: QuestionViewModel2, val onNextStep: () -> Unit) : () -> Unit {

    override fun invoke() = reportNextStep()

    fun reportNextStep() {
        AnalysisApi.trackItem(
            "questionAnalysis",
            "nextStep",
            "ladderID",
            viewModel.ladderId.toString(),
            "knowledgePointID",
            viewModel.pointId.toString(),
            "processName",
            viewModel.stepId.toString()
        )
        // The ids were read before this runs, so the event records state from before the callback.
        onNextStep()
    }
}
