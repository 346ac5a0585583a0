/*
 * Click handler that logs a ladderContent event of type 2 with unitState 2, then starts
 * QLadderUnit1Activity for the current ladder.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.content.Context
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderUnit1Activity
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo

class StartUnit1Action(
    private val viewModel: QLadderViewModel,
    private val context: Context,
    private val section: LadderInfo.SectionList
) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem("", "ladderContent", "ladderID", "${viewModel.ladderId}", "type", "2", "unitState", "2")
        // The section's stageNo and stageSectionNo are passed along; no unlock or status check
        // happens here before navigating.
        QLadderUnit1Activity.actionStart(context, viewModel.ladderId, section.stageNo, section.stageSectionNo)
    }
}
