/*
 * Click handler for an AI report entry that records an aiReport analytics event and then opens
 * AiAssessmentScanActivity for the current ladderId and the stage's pointId.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.content.Context
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.AiAssessmentScanActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.QLadderPoint

class OpenAiReportAction(
    private val viewModel: QLadderViewModel,
    private val learnStage: QLadderPoint.LearnStagesBean,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // After the two leading arguments, the event's fields alternate key and value; each value
        // is turned into a string, and hasReport is always sent as "1".
        AnalysisApi.trackItem("", "aiReport", "ladderID", "${viewModel.ladderId}", "knowledgePointID", "${learnStage.pointId}", "hasReport", "1")
        AiAssessmentScanActivity.start(context, viewModel.ladderId, learnStage.pointId)
    }
}
