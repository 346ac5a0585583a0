/*
 * Records an analytics event for a click on the step result screen and then runs the supplied
 * onFinish callback.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import kotlin.jvm.internal.Ref

class ReportStepClickAction(
    private val label: Ref.ObjectRef<String?>,
    private val activity: QLadderStepResultActivity,
    private val onFinish: () -> Unit
) :
    () -> Unit {
    override fun invoke() {
        performReportClick()
    }

    fun performReportClick() {
        // The event name depends on the label. A label equal to the literal compared against gives
        // "nextStep". Any other label gives "learningReport" while the challenge is not done, and
        // "home" once it is.
        AnalysisApi.trackItem(
            "",
            if (label.element == "下一步 ") "nextStep" else if (!activity.viewModel.isChallengeDone) "learningReport" else "home",
            "ladderID",
            activity.viewModel.ladderId.toString(),
            "knowledgePointID",
            activity.viewModel.pointId.toString(),
            "processName",
            activity.viewModel.pointStep.toString()
        )
        // onFinish runs only after the event has been recorded.
        onFinish()
    }
}
