/*
 * Click callback for a learn stage's AI report entry. It logs one analytics event, then may speak
 * feedback through the DorbeLorViewModel that was passed in.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.QLadderPoint
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

internal class AiReportClickAction(
    private val viewModel: QLadderViewModel,
    private val learnStage: QLadderPoint.LearnStagesBean,
    private val teenViewModel: DorbeLorViewModel
): () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem(
            "", "aiReport",
            "ladderID", viewModel.ladderId.toString(),
            "knowledgePointID", learnStage.pointId.toString(),
            "hasReport", "0"
        )
        // A null noLearnReportToast skips speech, so the click only records the event, with
        // hasReport sent as "0".
        learnStage.noLearnReportToast?.let { text ->
            teenViewModel.playTTS(text)
        }
    }
}
