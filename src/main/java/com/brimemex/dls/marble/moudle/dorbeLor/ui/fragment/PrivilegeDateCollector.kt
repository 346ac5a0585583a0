/*
 * Collects the year-month keys between the start and end dates held in Compose state whose entry
 * in the privilege map equals 0. It also reports through flagState whether every month in that
 * range qualified. The flag is set true first and is only ever lowered while walking the range, so
 * a caller can read both the list and the all-months result after one call.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import app.certificate.PrivilegeInfo
import java.util.ArrayList
import java.util.Calendar

internal class PrivilegeDateCollector(
    private val info: PrivilegeInfo,
    private val flagState: MutableState<Boolean>,
    private val fragment: NewsHomePageFragment,
    private val startDateState: MutableState<Calendar>,
    private val endDateState: MutableState<Calendar>
) : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        val selectedDates = ArrayList<String>()
        // The flag is reset before any early return, so a null map or a start year after the end
        // year returns an empty list with the flag still true.
        flagState.value = true
        val privilegeMap = info.privilegeMap ?: return selectedDates
        // Calendar.MONTH is zero-based, so months run 0..11. For example, November 2022 to
        // February 2023 checks months 10..11 of 2022, then months 0..1 of 2023.
        val startYear = startDateState.value.get(Calendar.YEAR)
        val startMonth = startDateState.value.get(Calendar.MONTH)
        val endYear = endDateState.value.get(Calendar.YEAR)
        val endMonth = endDateState.value.get(Calendar.MONTH)
        if (startYear <= endYear) {
            for (year in startYear..endYear) {
                // 当前年份的月份数据
                val monthMap = privilegeMap["$year"]
                // A year with no entry makes the range fail but does not stop the walk, so later
                // years are still collected.
                if (monthMap == null) {
                    flagState.value = false
                    continue
                }
                when {
                    // 起止日期在同一年
                    startYear == endYear -> {
                        // If the start month is after the end month, this range is empty and
                        // nothing is added or flagged.
                        for (month in startMonth..endMonth) {
                            // A missing month and any non-zero value both lower the flag; only an
                            // exact 0 produces a key.
                            if (monthMap[month] != null && monthMap[month] == 0) {
                                selectedDates.add(fragment.yearMonthKey(year, month))
                            } else {
                                flagState.value = false
                            }
                        }
                    }
                    // 起始年份
                    year == startYear -> {
                        for (month in startMonth..11) {
                            if (monthMap[month] != null && monthMap[month] == 0) {
                                selectedDates.add(fragment.yearMonthKey(year, month))
                            } else {
                                flagState.value = false
                            }
                        }
                    }
                    // 结束年份
                    year == endYear -> {
                        for (month in 0..endMonth) {
                            if (monthMap[month] != null && monthMap[month] == 0) {
                                selectedDates.add(fragment.yearMonthKey(year, month))
                            } else {
                                flagState.value = false
                            }
                        }
                    }
                    // 中间年份，检查全部十二个月
                    else -> {
                        for (month in 0..11) {
                            if (monthMap[month] != null && monthMap[month] == 0) {
                                selectedDates.add(fragment.yearMonthKey(year, month))
                            } else {
                                flagState.value = false
                            }
                        }
                    }
                }
            }
        }
        return selectedDates
    }

}
