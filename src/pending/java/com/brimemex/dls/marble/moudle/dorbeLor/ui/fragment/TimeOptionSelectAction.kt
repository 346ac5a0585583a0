/*
 * Click action that builds a calendar for the given month and yearState's year, then stores it as
 * the start or end calendar according to the step state, logging a separate event for each branch.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import java.util.Calendar

class TimeOptionSelectAction(
    private val stepState: MutableIntState,
    private val fragment: NewsAudioPlayFragment,
    private val month: Int,
    private val yearState: MutableIntState,
    private val startCalendar: MutableState<Calendar>,
    private val endCalendar: MutableState<Calendar>
) : () -> Unit {

    override fun invoke() {
        applyTimeOption()
    }

    fun applyTimeOption() {
        // Step 0 edits the start calendar, and any other step edits the end calendar.
        if (stepState.intValue == 0) {
            AnalysisApi.trackItem("starttimePopup", "options")
            val calendar = Calendar.getInstance()
            // The fragment adjusts the new calendar first, so the year and month set next override
            // anything it wrote to those fields.
            NewsAudioPlayFragment.applyCalendar(fragment, calendar)
            calendar.set(Calendar.YEAR, yearState.intValue)
            // Calendar.MONTH is zero-based, so month 0 is January.
            calendar.set(Calendar.MONTH, month)
            startCalendar.value = calendar
        } else {
            AnalysisApi.trackItem("endtimePopup", "options")
            val calendar = Calendar.getInstance()
            NewsAudioPlayFragment.applyCalendar(fragment, calendar)
            calendar.set(Calendar.YEAR, yearState.intValue)
            calendar.set(Calendar.MONTH, month)
            endCalendar.value = calendar
        }
    }
}
