package com.brimemex.dls.marble.moudle.aiLadder.homepage

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import ai.model.AIFunctionEntrance

internal class OnTabClick(
    private val aiFunctionEntrance: AIFunctionEntrance
) : Function0<Unit> {
    override fun invoke() {
        // Tracking runs before link handling, so it is recorded even when the toast is shown.
        AnalysisApi.trackItem(
            "",
            "functionEntry",
            "tab",
            aiFunctionEntrance.type.toString()
        )

        // Falls back to the entrance's toast when there is no link or it could not be handled
        val linkUrl = aiFunctionEntrance.linkUrl
        // handleLink2() returning null counts as not handled, hence the != true comparison.
        if (linkUrl == null || linkUrl.handleLink2() != true) {
            AHToastUtils.showPlainToast(aiFunctionEntrance.toast)
        }
    }
}
