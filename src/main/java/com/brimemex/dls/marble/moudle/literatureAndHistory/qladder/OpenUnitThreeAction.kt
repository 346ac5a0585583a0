/*
 * Click callback for a ladder section in unit state 3. It logs a ladderContent event of type "2"
 * with unitState "3", then opens QLadderUnit1Activity at the section's stageNo and stageSectionNo
 * for the current ladderId.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.content.Context
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderUnit1Activity
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo

internal class OpenUnitThreeAction(
    private val viewModel: QLadderViewModel,
    private val context: Context,
    private val section: LadderInfo.SectionList
): () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem(
            "", "ladderContent",
            "ladderID", viewModel.ladderId.toString(),
            "type", "2",
            "unitState", "3"
        )
        // Apart from the unitState value, this matches OpenUnitFourAction step for step.
        QLadderUnit1Activity.actionStart(
            context,
            viewModel.ladderId,
            section.stageNo,
            section.stageSectionNo
        )
    }
}
