/*
 * Walks every month from the start calendar's year and month to the end calendar's, reads each
 * month's value from privilegeInfo's map by year string, and formats matching months with
 * NewsAudioPlayFragment.formatTimeSlot. hasGapFlag is reset on each call, so it describes only the
 * latest range.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import app.certificate.PrivilegeInfo
import java.util.Calendar

/**
 * Collects the formatted months between the start and end calendars that are marked 0 in the
 * privilege map; the flag is cleared whenever a month in the range is not 0.
 */
class TimeSlotCollector(
    private val privilegeInfo: PrivilegeInfo,
    private val hasGapFlag: MutableState<Boolean>,
    private val fragment: NewsAudioPlayFragment,
    private val startCalendar: MutableState<Calendar>,
    private val endCalendar: MutableState<Calendar>
) : () -> ArrayList<String?> {

    override fun invoke(): ArrayList<String?> {
        val slots = arrayListOf<String?>()
        // The flag is reset before the map check, so a null map returns an empty list with the
        // flag still true.
        hasGapFlag.value = true
        val availabilityMap = privilegeInfo.privilegeMap ?: return slots

        val startYear = startCalendar.value.get(Calendar.YEAR)
        val startMonth = startCalendar.value.get(Calendar.MONTH)
        val endYear = endCalendar.value.get(Calendar.YEAR)
        val endMonth = endCalendar.value.get(Calendar.MONTH)

        // If endYear is earlier than startYear, the loop runs zero times and the list stays empty.
        for (year in startYear..endYear) {
            // Every year in the range needs an entry, because a missing year makes !! throw a
            // NullPointerException.
            val monthData = availabilityMap[year.toString()]!!
            when {
                // For a single year only startMonth..endMonth is checked; if the end month comes
                // before the start month, that range is empty.
                startYear == endYear -> for (month in startMonth..endMonth) {
                    if (monthData[month] == 0) {
                        slots.add(NewsAudioPlayFragment.formatTimeSlot(fragment, year, month))
                    } else {
                        hasGapFlag.value = false
                    }
                }
                // Across several years, the first year runs to month 11, the last starts from
                // month 0, and middle years cover all twelve; for example, month 2 of year Y to
                // month 1 of Y+2 checks 10 + 12 + 2 = 24 months.
                year == startYear -> for (month in startMonth..11) {
                    if (monthData[month] == 0) {
                        slots.add(NewsAudioPlayFragment.formatTimeSlot(fragment, year, month))
                    } else {
                        hasGapFlag.value = false
                    }
                }
                year == endYear -> for (month in 0..endMonth) {
                    if (monthData[month] == 0) {
                        slots.add(NewsAudioPlayFragment.formatTimeSlot(fragment, year, month))
                    } else {
                        hasGapFlag.value = false
                    }
                }
                else -> for (month in 0..11) {
                    if (monthData[month] == 0) {
                        slots.add(NewsAudioPlayFragment.formatTimeSlot(fragment, year, month))
                    } else {
                        hasGapFlag.value = false
                    }
                }
            }
        }
        return slots
    }
}
