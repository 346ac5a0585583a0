/*
 * A view model that loads ladder lists, a follow calendar, one day's plans and a plan-jump target
 * into LiveData for the UI. Each load method launches in viewModelScope, wraps a service call in
 * suspendService.launch, and writes the result into its LiveData only when data is non-null, so a
 * null result keeps the previous value. selectedDay is plain state that callers set and read back.
 * splitIntoWeeks is a pure helper that groups a day list into seven-day weeks and finds the week
 * holding today.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ladder.DayPlan
import app.ladder.FollowCalendar
import app.ladder.LearnDay
import app.ladder.PlanJump
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.MyLadderResult
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.MyLadderResultV2
import java.util.Calendar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LadderViewModel : BaseViewModel() {

    val myLadder by lazy { createMyLadderLiveData() }

    val myLadderV2 by lazy { createMyLadderV2LiveData() }

    val planCalendar by lazy { createPlanCalendarLiveData() }

    val planCalendarOfDay by lazy { createPlanCalendarOfDayLiveData() }

    /**
     * Kept private; callers reach it through getJumpToPlan.
     */
    private val jumpToPlan by lazy { createJumpToPlanLiveData() }

    /**
     * Stays 0 until setSelectedDay is called.
     */
    private var selectedDay: Long = 0

    fun createPlanCalendarOfDayLiveData(): MutableLiveData<ArrayList<DayPlan>> {
        return MutableLiveData()
    }

    fun createPlanCalendarLiveData(): MutableLiveData<FollowCalendar> {
        return MutableLiveData()
    }
    fun createJumpToPlanLiveData(): MutableLiveData<PlanJump> {
        return MutableLiveData()
    }

    private fun createMyLadderLiveData(): MutableLiveData<MyLadderResult> {
        return MutableLiveData()
    }

    fun createMyLadderV2LiveData(): MutableLiveData<MyLadderResultV2> {
        return MutableLiveData()
    }

    /**
     *  获取从一年前的周一到一年后的周日的时间区间
     */
    fun getWeekRange(): Pair<Long, Long> {
        // Setting firstDayOfWeek before DAY_OF_WEEK makes the week run Monday to Sunday, so a
        // Sunday one year back moves six days earlier to its Monday, not one day later; the
        // current time of day is kept.
        val startCalendar = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            add(Calendar.YEAR, -1)
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }
        val startTime = startCalendar.timeInMillis

        // Same rule at the other end: the date one year ahead moves to the Sunday of its
        // Monday-first week, still at the current time of day.
        val endCalendar = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            add(Calendar.YEAR, 1)
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }

        return Pair(startTime, endCalendar.timeInMillis)
    }


    /**
     *  一次性获取区间内的学习计划日历
     */
    fun loadPlanCalendar(startTime: Long, endTime: Long) {
        viewModelScope.launch {
            suspendService.launch {
                getPlanCalendar(startTime, endTime)
            }.catch { }.collect {
                if (it.data != null) {
                    planCalendar.value = it.data
                }
            }
        }
    }


    /**
     * Java callers see this method as jumpToPlanLiveData.
     */
    @JvmName("jumpToPlanLiveData")
    fun getJumpToPlan(): MutableLiveData<PlanJump> {
        return jumpToPlan
    }

    /**
     *  获取某一天的学习计划
     */
    fun loadPlanCalendarOfDay(day: Long) {
        viewModelScope.launch {
            suspendService.launch {
                getCalendarDay(day)
            }.catch {
                // Only a NetworkException with a non-positive responseCode shows the toast; other
                // failures are dropped silently.
                if (it is NetworkException) {
                    if (it.responseCode <= 0) {
                        AHToastUtils.showPlainToast("网络异常，请稍后再试")
                    }
                }
            }.collect {
                if (it.data != null) {
                    planCalendarOfDay.value = it.data
                }
            }
        }
    }


    fun jumpToPlan() {
        viewModelScope.launch {
            suspendService.launch {
                getLearnPlanStatus()
            }.catch {
                // Unlike the day loader, any failure here shows the toast.
                AHToastUtils.showPlainToast("网络异常，请稍后再试")
            }.collect {
                if (it.data != null) {
                    jumpToPlan.value = it.data
                }
            }
        }
    }

    fun splitIntoWeeks(days: List<LearnDay>): Pair<List<List<LearnDay>>, Int>? {
        if (days.isEmpty()) {
            return null
        }

        val weekList = mutableListOf<List<LearnDay>>()
        val list = days
        // If no day has weekDay 1, i stays -1, the loop never runs, and the result is an empty
        // list with index -1.
        var i = -1

        val todayStart = TimeUtils.getTodayStart()
        var todayWeekIndex = -1
        for (j in list.indices) {
            if (list[j].weekDay == 1) {
                i = j
                break
            }
        }
        // Only full seven-day runs are kept, and days before the first weekDay 1 are skipped. For
        // example, 20 days whose first weekDay 1 sits at index 2 give weeks 2–8 and 9–15, and
        // indexes 16–19 are dropped. Each week is a subList view of days.
        while (i >= 0 && i + 6 < list.size) {
            val dailyList = list.subList(i, i + 7)
            weekList.add(dailyList)
            // A week holds today when its first day's time is at or before today's start and its
            // last day's time is at or after it; a null day is passed as an empty string. Only the
            // first matching week is recorded.
            if (todayWeekIndex == -1 && TimeUtils.getTime(dailyList[0].day ?: "") <= todayStart && TimeUtils.getTime(
                    dailyList[dailyList.size - 1].day ?: ""
                ) >= todayStart
            ) {
                todayWeekIndex = weekList.size - 1
            }
            i += 7
        }
        return weekList to todayWeekIndex
    }

    fun getSelectedDay(): Long {
        return selectedDay
    }

    fun setSelectedDay(day: Long) {
        selectedDay = day
    }

    fun loadMyLadder() {
        viewModelScope.launch {
            suspendService.launch {
                listMyLadders()
            }.applyPageStatus().collect {
                if (it.data != null) {
                    myLadder.value = it.data
                }
            }
        }
    }

    fun loadMyLadderV2() {
        viewModelScope.launch {
            suspendService.launch {
                getMyLadderV2()
            }.applyPageStatus().collect {
                if (it.data != null) {
                    myLadderV2.value = it.data
                }
            }
        }
    }
}
