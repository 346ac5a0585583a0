/*
 * Click action that logs the start-time selection event, then writes 1 to the step state and 0 to
 * the index state, both of which are shared with the caller.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class StartTimeSelectAction(
    private val stepState: MutableIntState,
    private val indexState: MutableIntState
) : () -> Unit {

    override fun invoke() {
        onStartTimeSelected()
    }

    fun onStartTimeSelected() {
        AnalysisApi.trackItem("purchasePopup", "starttimeSelection")
        stepState.intValue = 1
        indexState.intValue = 0
    }
}
