/*
 * Handles a "learn again" request in three steps. It records an analytics event with the ladder,
 * knowledge point and step, opens the current step's link when one exists, and then closes the
 * activity.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import app.certificate.StepProgress

class LearnAgainAction(
    private val activity: QLadderStepResultActivity,
    private val stepProgress: StepProgress?
) :
    () -> Unit {
    override fun invoke() {
        performLearnAgain()
    }

    fun performLearnAgain() {
        AnalysisApi.trackItem(
            "", "learnAgain", "ladderID", activity.viewModel.ladderId.toString(),
            "knowledgePointID", activity.viewModel.pointId.toString(),
            "processName", activity.viewModel.pointStep.toString()
        )
        // If stepProgress or its curStepLinkUrl is null, the link is skipped, but the activity is
        // still finished.
        stepProgress?.curStepLinkUrl?.run {
            // NoOpAction is passed as actionOpt, so nothing extra runs through that callback.
            handleLink2(actionOpt = NoOpAction)
        }
        activity.finish()
    }
}
