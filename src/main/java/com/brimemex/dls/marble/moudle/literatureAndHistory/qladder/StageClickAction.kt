/*
 * Click handler for a learning stage that logs a ladderContent event of type 1 with the ladder,
 * point, step and learnStatus, and then either shows a toast or follows the stage's link.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.QLadderPoint

class StageClickAction(private val viewModel: QLadderViewModel, private val learnStage: QLadderPoint.LearnStagesBean) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem(
            "", "ladderContent", "ladderID", "${viewModel.ladderId}", "type", "1",
            "knowledgePointID", "${learnStage.pointId}", "processName", "${learnStage.step}", "state", "${learnStage.learnStatus}",
        )
        // A status of 1 only shows noLearnToast; any other status opens linkUrl, and a null
        // linkUrl does nothing.
        if (learnStage.learnStatus == 1) {
            AHToastUtils.showPlainToast(learnStage.noLearnToast)
        } else {
            learnStage.linkUrl?.handleLink2()
        }
    }
}
