/*
 * Click callback for a ladder section in unit state 4. It logs a ladderContent event of type "2",
 * then starts QLadderUnit1Activity for the current ladderId at the section's stageNo and
 * stageSectionNo.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.content.Context
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderUnit1Activity
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo

internal class OpenUnitFourAction(
    private val viewModel: QLadderViewModel,
    private val context: Context,
    private val section: LadderInfo.SectionList
): () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem(
            "", "ladderContent",
            "ladderID", viewModel.ladderId.toString(),
            "type", "2",
            "unitState", "4"
        )
        // OpenUnitThreeAction launches this activity with the same arguments; only the logged
        // unitState differs.
        QLadderUnit1Activity.actionStart(
            context,
            viewModel.ladderId,
            section.stageNo,
            section.stageSectionNo
        )
    }
}
