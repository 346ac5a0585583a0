/*
 * Selects timer mode 0. If the shared int state holds another value, it is set to 0 and
 * AudioPlayManager is told. The close callback then runs, and the choice is logged.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.runtime.MutableIntState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager

class TimedCloseStateZeroAction(
    private val onClose: () -> Unit,
    private val timingState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        val current = timingState.intValue
        if (current == 0) {
            onClose()
        } else {
            timingState.intValue = 0
            AudioPlayManager.updateTimerMode(0)
            onClose()
        }
        // This logging runs on both branches, as state "0".
        AnalysisApi.trackItem(
            "",
            "timedClose",
            "state",
            "0"
        )

    }
}
