/*
 * Holds the state of a ladder calendar screen and fills it from two requests run through
 * suspendService. loadMonth requests one day's learning info and posts any returned data to
 * progress. loadPlan requests the calendar for a month range and sets pageStatusLiveData as it
 * goes: 1 while loading, -1 on failure, 2 when no months come back, and 0 on success. On success
 * it appends to months and monthDaysMap, then posts summary and pageIndex.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.MarbleApi
import app.stairs.CalendarDay
import app.stairs.CalendarSummary
import app.stairs.DailyLadderInfo
import app.stairs.LearnCalendarRequest
import app.stairs.LearnProgress
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logger.Logger2

class LadderCalendarViewModel : BaseViewModel() {

    val summary = MutableLiveData<CalendarSummary>()
    val pageIndex = MutableLiveData<Int>()
    /**
     * Keyed by month string; a month that arrives again replaces its earlier day list, because put
     * overwrites.
     */
    val monthDaysMap = hashMapOf<String, ArrayList<Int>?>()

    val months = arrayListOf<String?>()
    val dayInfoMap = hashMapOf<String, ArrayList<CalendarDay?>>()

    /**
     * 拾级时岛的起始时间
     */
    val startDate = TimeUtils.getDateByYMD("2023-05-01")?.time

    fun loadMonth(
        ladderId: Long? = 0,
        day: String
    ) {
        // ladderId and day go straight into the request body. A response with null data leaves
        // progress unchanged. A failure is only logged, so observers see no change either way.
        viewModelScope.launch {
            suspendService.launch {
                val body = DailyLadderInfo()
                body.ladderId = ladderId
                body.day = day
                getLearnDayInfo(body)
            }.catch {
                Logger2.debug(it.message, "it.message=========")
            }.collect { base ->
                base.data?.let {
                    progress.value = it
                }
            }
        }
    }


    val progress: MutableLiveData<LearnProgress> =
        MutableLiveData<LearnProgress>()



    val yearAndMonthLiveData: MutableLiveData<String> = MutableLiveData<String>()


    fun loadPlan(
        ladderId: Long? = 0,
        startTime: String,
        endTime: String
    ) {
        viewModelScope.launch {
            // Set before the request starts, so observers can show a loading state until one of
            // the branches below replaces it.
            pageStatusLiveData.value = 1
            suspendService.launch {
                val body = LearnCalendarRequest()
                body.ladderId = ladderId
                body.startMonth = startTime
                body.endMonth = endTime
                getLearnCalendar(body)
            }.catch {
                Logger2.debug(it.message, "it.message=========")
                // On failure, months, monthDaysMap and summary keep whatever earlier loads left in
                // them.
                pageStatusLiveData.value = -1
            }.collect { base ->
                base.data?.let { data ->
                    if (data.months == null || data.months!!.isEmpty()) {
                        // A null or empty months list counts as empty and leaves months and
                        // monthDaysMap untouched.
                        pageStatusLiveData.value = 2
                    } else {
                        pageStatusLiveData.value = 0
                        // Each month is appended to months even when its month is null, but
                        // only named months get a monthDaysMap entry, so the two can differ in
                        // size.
                        data.months?.forEachIndexed { i, calendarMonth ->
                            months.add(calendarMonth?.month)

                            calendarMonth?.month?.let { date ->
                                monthDaysMap.put(date, calendarMonth.days)
                            }
                        }
                        // Posted after the loop so observers already see months and
                        // monthDaysMap filled.
                        summary.value = data
                        // months is appended to and not cleared here, so this picks the last
                        // month added; three months give index 2.
                        pageIndex.value = months.size - 1
                    }
                } ?: kotlin.run {
                    // A response whose data is null is also shown as the empty state rather than
                    // as an error.
                    pageStatusLiveData.value = 2
                }

            }
        }
    }
}
