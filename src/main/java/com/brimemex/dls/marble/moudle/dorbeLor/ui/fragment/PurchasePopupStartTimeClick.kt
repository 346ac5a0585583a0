/*
 * Click handler for the start-time entry in the purchase popup. It logs the event, then sets
 * selectedIndexState to 1 and primaryIndexState to 0, which the picker handlers read as editing
 * the start date.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

internal class PurchasePopupStartTimeClick(
    private val selectedIndexState: MutableIntState,
    private val primaryIndexState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem("purchasePopup", "starttimeSelection")
        selectedIndexState.intValue = 1
        primaryIndexState.intValue = 0
    }
}
