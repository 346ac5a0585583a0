/*
 * Logs a "cancel" tracking event through AnalysisApi, then calls increment on the shared
 * FillColorState.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.fillcolor.FillColorState

class CancelClickAction(
    private val fillColorState: FillColorState
) : () -> Unit {

    override fun invoke() {
        onCancel()
    }

    fun onCancel() {
        // Tracking runs first, so the event is recorded even if increment throws.
        AnalysisApi.trackItem("", "cancel")
        fillColorState.increment()
    }
}
