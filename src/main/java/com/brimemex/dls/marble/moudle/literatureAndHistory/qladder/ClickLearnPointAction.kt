/*
 * Click callback for a ladder learn point. It logs a ladderContent event of type "1" with the
 * point's step and learnStatus, then takes one of two outcomes.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.QLadderPoint

internal class ClickLearnPointAction(
    private val viewModel: QLadderViewModel,
    private val learnStage: QLadderPoint.LearnStagesBean
) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem(
            "", "ladderContent",
            "ladderID", viewModel.ladderId.toString(),
            "type", "1",
            "knowledgePointID", learnStage.pointId.toString(),
            "processName", learnStage.step.toString(),
            "state", learnStage.learnStatus.toString()
        )
        // Status 1 shows noLearnToast instead of navigating; any other status follows linkUrl.
        if (learnStage.learnStatus == 1) {
            AHToastUtils.showPlainToast(learnStage.noLearnToast)
        } else {
            // A null linkUrl leaves the click with only the logged event.
            learnStage.linkUrl?.handleLink2()
        }
    }
}
