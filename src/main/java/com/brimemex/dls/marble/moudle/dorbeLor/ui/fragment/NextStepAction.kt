/*
 * Handles a tap in a two-step popup whose state lives in two Compose int states owned by the
 * caller. At step 0 it logs a start-time next-step event and moves to step 1; at any other step it
 * logs an end-time confirm event and sets currentIndex to 0.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

internal class NextStepAction(
    private val currentStep: MutableIntState,
    private val currentIndex: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        if (currentStep.intValue == 0) {
            AnalysisApi.trackItem(
                "starttimePopup",
                "nextStep"
            )
            currentStep.intValue = 1
        } else {
            AnalysisApi.trackItem(
                "endtimePopup",
                "confirm"
            )
            // currentStep is not reset here, so a later tap while the step is still nonzero logs
            // confirm again.
            currentIndex.intValue = 0
        }
    }
}
