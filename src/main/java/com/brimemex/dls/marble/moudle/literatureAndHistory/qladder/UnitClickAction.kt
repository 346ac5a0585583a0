/*
 * Click handler for a unit that logs a ladderContent event of type 2 with unitState 1 and asks the
 * view model to select step. It plays a spoken prompt only when that call returns true.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import lesson.LearningStep

class UnitClickAction(
    private val viewModel: QLadderViewModel, private val step: LearningStep, private val ttsViewModel: DorbeLorViewModel, private val section: LadderInfo.SectionList
) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem("", "ladderContent", "ladderID", "${viewModel.ladderId}", "type", "2", "unitState", "1")
        if (viewModel.selectUnlockedItem(step)) {
            // When promptText is null, the fixed Chinese prompt is spoken instead.
            ttsViewModel.playTTS(section.promptText ?: "完成前面的内容，就能开启宝箱啦，继续加油")
        }
    }
}
