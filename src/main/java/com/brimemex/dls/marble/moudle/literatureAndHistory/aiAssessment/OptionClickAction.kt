/*
 * Click handler for one answer option: after logging an optionsClick event, it edits the item's
 * userAnswer list in place, toggling the option for multi-select and replacing the answer for
 * single-select.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestBean
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem

class OptionClickAction(
    private val isMultiSelect: Boolean,
    private val item: AiTestItem,
    private val option: AiTestBean.QuestionBean.OptionsBean
) : () -> Unit {

    fun toggleOption() {
        AnalysisApi.trackItem("", "optionsClick")
        if (isMultiSelect) {
            // Multi-select toggles membership, so clicking option 3 with answers [1, 3] leaves
            // [1], and clicking it again restores [1, 3].
            if (item.userAnswer.contains(option.id)) {
                item.userAnswer.remove(option.id)
            } else {
                item.userAnswer.add(option.id)
            }
        } else {
            // Single-select keeps its answer at index 0: an empty list gets the id appended, and
            // [2] becomes [5] when option 5 is clicked.
            if (item.userAnswer.isEmpty()) {
                item.userAnswer.add(option.id)
            } else {
                item.userAnswer[0] = option.id
            }
        }
    }

    override fun invoke() {
        toggleOption()
    }
}
