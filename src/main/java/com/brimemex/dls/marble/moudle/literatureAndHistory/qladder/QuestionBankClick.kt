/*
 * Click handler that reports the questionBank item with the ladder id, then opens the plan's
 * related question bank link through handleLink2.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.State
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import app.learning.LadderPlanInfo

class QuestionBankClick(
    private val viewModel: QLadderViewModel,
    private val ladderInfo: State<LadderPlanInfo?>
) : () -> Unit {
    fun openQuestionBank() {
        AnalysisApi.trackItem("", "questionBank", "ladderID", viewModel.ladderId.toString())
        // The event is tracked even when the plan or link is null and nothing opens.
        ladderInfo.value?.relatedQuestionBankLinkUrl?.let { handleLink2(it) }
    }

    override fun invoke() {
        openQuestionBank()
    }
}
