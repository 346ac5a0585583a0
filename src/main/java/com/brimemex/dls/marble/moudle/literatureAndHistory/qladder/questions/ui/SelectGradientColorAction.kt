/*
 * Logs a "color" tracking event, writes colorIndex as the selection of the gradient entry at
 * gradientIndex, then calls resyncSelection with both index states.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.ui.FillColorGroup

class SelectGradientColorAction(
    private val colorIndex: Int,
    private val fillColorGroup: MutableState<FillColorGroup>,
    private val gradientIndex: MutableIntState,
    private val subColorIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
        selectGradientColor()
    }

    fun selectGradientColor() {
        AnalysisApi.trackItem("", "color")
        // getOrNull skips the write when gradientIndex is out of range; with three entries, index
        // 3 changes nothing, and the resync still runs.
        fillColorGroup.value.colorGradient
            .getOrNull(gradientIndex.intValue)?.currentSelected = colorIndex
        fillColorGroup.resyncSelection(gradientIndex, subColorIndex)
    }
}
