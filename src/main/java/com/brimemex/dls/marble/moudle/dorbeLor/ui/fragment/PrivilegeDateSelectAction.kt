/*
 * Click handler for a month cell in the date picker. It logs an analytics event for whichever date
 * is being edited and replaces that date's state with a new Calendar set to the picked year and
 * month.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import java.util.Calendar

internal class PrivilegeDateSelectAction(
    private val primaryIndexState: MutableIntState,
    private val fragment: NewsHomePageFragment,
    private val month: Int,
    private val secondaryIndexState: MutableIntState,
    private val startDateState: MutableState<Calendar>,
    private val endDateState: MutableState<Calendar>
) : () -> Unit {
    override fun invoke() {
        // 0 means the start date is being edited, the value PurchasePopupStartTimeClick sets; any
        // other value edits the end date.
        when (primaryIndexState.intValue) {
            0 -> {
                AnalysisApi.trackItem("starttimePopup", "options")
                // clearDate runs before YEAR and MONTH are set, so those two fields are written
                // last, with the year taken from secondaryIndexState.
                startDateState.value = Calendar.getInstance().also {
                    fragment.clearDate(it)
                    it.set(Calendar.YEAR, secondaryIndexState.intValue)
                    it.set(Calendar.MONTH, month)
                }
            }
            else -> {
                AnalysisApi.trackItem("endtimePopup", "options")
                endDateState.value = Calendar.getInstance().also {
                    fragment.clearDate(it)
                    it.set(Calendar.YEAR, secondaryIndexState.intValue)
                    it.set(Calendar.MONTH, month)
                }
            }
        }
    }
}
