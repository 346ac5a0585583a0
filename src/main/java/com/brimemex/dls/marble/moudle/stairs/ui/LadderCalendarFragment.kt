/*
 * Builds a Monday-first month grid for one ladder and shows it in a seven-column RecyclerView.
 * loadData parses yearAndMonth and calls fillMonth, which appends one CalendarDay per date plus
 * null padding cells, records where day 1 and the last day sit, and selects today. initViews
 * applies per-day statuses from the activity-scoped view model, caches the cell list there by
 * yearAndMonth, and hands it to the adapter. The shared yearAndMonthLiveData drives selection: a
 * date in another month clears this grid's selection, and a date in this month asks the view model
 * to load it.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.LadderCalendarBinding
import app.knowledge.detail.CalendarDayAdapter
import app.stairs.CalendarDay
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import com.brimemex.dls.marble.moudle.stairs.vm.LadderCalendarViewModel
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LadderCalendarFragment : BaseViewBindFragment<LadderCalendarBinding>() {
    /**
     * Activity-scoped, so every month fragment of the activity reads and writes the same LiveData
     * and the same caches.
     */
    private val viewModel: LadderCalendarViewModel by activityViewModels()
    private var ladderId: Long by typedPropertyKeyWithValue(defaultValue = 0L)

    var yearAndMonth: String by typedPropertyKeyWithValue(defaultValue = "")

    // 当月第一天起始下标（由于顶部有空白） 0起始
    private var firstDayOffset: Int = 0
    // 当月最后一天下标
    private var lastDayIndex: Int = 0

    private lateinit var adapter: CalendarDayAdapter

    /**
     * Null entries are blank padding cells, so list positions line up with the seven grid columns.
     */
    private var dayCells: ArrayList<CalendarDay?> = ArrayList()

    /**
     * Appends to dayCells without clearing it, so it is meant to run once per instance. The year
     * and month defaults of 0 are not valid dates for either branch.
     */
    fun fillMonth(year: Int = 0, month: Int = 0) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val firstDayOfMonth = LocalDate.of(year, month, 1)
            val daysInMonth = firstDayOfMonth.lengthOfMonth()
            for (day in 1..daysInMonth) {
                val date = LocalDate.of(year, month, day)
                date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
                if (day==1){
                    // 添加占位

                    val dayOfWeek = date.dayOfWeek.value
                    // Pads up to the weekday of day 1: a month starting on Wednesday (3) adds 2
                    // nulls, and one starting on Monday adds none.
                    for (i in DayOfWeek.MONDAY.value until dayOfWeek) {
                        dayCells.add(null)
                    }
                    firstDayOffset = dayCells.size
                }

                // Midnight at UTC+8, not in the device zone, so the timestamp does not follow the
                // phone's time zone.
                val instant = date.atStartOfDay(ZoneOffset.ofHours(8)).toInstant()
                val timestamp = instant.toEpochMilli()
                val cell = CalendarDay()
                if (TimeUtils.isToday(date)){
                    cell.setSelected(true)
                    // Publishes today as an ISO yyyy-MM-dd string, which also runs the observer in
                    // every observing fragment.
                    viewModel.yearAndMonthLiveData.value = date.toString()
                }
                cell.setDayOfMonth(day)
                cell.setTimestamp(timestamp)
                dayCells.add(cell)
                if (day == daysInMonth){
                    // 添加占位

                    val dayOfWeek = date.dayOfWeek.value
                    // Taken before the trailing padding, so it is the position of the last real
                    // day.
                    lastDayIndex = dayCells.size - 1
                    // The range adds 7 - dayOfWeek nulls: a Friday (5) last day adds 2,
                    // a Sunday (7) adds none.
                    for (i in dayOfWeek until DayOfWeek.SUNDAY.value) {
                        dayCells.add(null)
                    }
                }

            }
        } else {
            val calendar = Calendar.getInstance()
            // Calendar months are 0-based, hence month - 1.
            calendar.set(year, month - 1, 1)
            val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (day in 1..daysInMonth) {
                calendar.set(year, month - 1, day)
                // Calendar counts Sunday as 1 through Saturday as 7, unlike DayOfWeek, so the
                // padding below uses modular formulas.
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                if (day == 1){
                    // 添加占位
                    for (i in 1..(dayOfWeek + 5) % 7) {
                        dayCells.add(null)
                    }
                    firstDayOffset = dayCells.size
                }
                val cell = CalendarDay()
                if (TimeUtils.isToday(calendar)){
                    cell.setSelected(true)
                    viewModel.yearAndMonthLiveData.value = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(calendar.time.time))
                }
                cell.setDayOfMonth(day)
                cell.setTimestamp(calendar.time.time)
                dayCells.add(cell)
                if (day == daysInMonth){
                    lastDayIndex = dayCells.size - 1

                    // 添加占位
                    for (i in 1..(8 - dayOfWeek) % 7) {
                        dayCells.add(null)
                    }
                }
            }
        }
    }

    /**
     * 获取当月第一天截止当前项偏移量
     */
    fun getFirstDayOffset(): Int {
        return firstDayOffset
    }

    /**
     * 获取当月最后一天坐标
     * @return Int
     */
    fun getLastDayIndex(): Int {
        return lastDayIndex
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Seven columns, one per weekday, matching the padding that fillMonth adds.
        bind.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 7)

        adapter = CalendarDayAdapter(requireActivity(), bind.recyclerView, viewModel, ladderId)
        bind.recyclerView.adapter = adapter

        // The first fragment built for a month seeds the cache, and later fragments reuse those
        // cells with their selection and status state.
        if (viewModel.dayInfoMap[yearAndMonth] == null){
            val statusArray = viewModel.monthDaysMap[yearAndMonth] as ArrayList<Int>?
            if (!statusArray.isNullOrEmpty()){
                val size = statusArray.size
                // Status index i is for day i + 1, so it is placed at firstDayOffset + i. This
                // relies on fillMonth having already filled dayCells and set firstDayOffset.
                for (index in 0..< size){
                    dayCells[firstDayOffset + index]?.setStatus(statusArray[index])
                }
            }
            viewModel.dayInfoMap[yearAndMonth] = dayCells
        }else{
            // Drops the cells this instance just built in favour of the cached list. The padding
            // is identical because it depends only on the month.
            dayCells = viewModel.dayInfoMap[yearAndMonth]!! as ArrayList<CalendarDay?>
        }
        adapter.updateAll(dayCells)
        observeYearAndMonth()
    }

    fun setFirstDayOffset(c: Int) {
        firstDayOffset = c
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Skips filling when yearAndMonth cannot be parsed, leaving dayCells empty.
        TimeUtils.getYearAndMonth(yearAndMonth)?.let {
            fillMonth(it.first, it.second)
        }
    }

    fun setLastDayIndex(d: Int) {
        lastDayIndex = d
    }

    companion object {
        const val MODE_0 = 0
        const val MODE_1 = 1
        const val MODE_2 = 2
        const val MODE_3 = 3
        const val MODE_4 = 4
        const val MODE_5 = 5

        /**
         * The argument keys match the names of the properties declared with
         * typedPropertyKeyWithValue. A null ladderId is stored as 0.
         */
        fun newInstance(ladderId: Long? = 0, yearAndMonth: String?=""): LadderCalendarFragment {
            val args = Bundle()
            val fragment = LadderCalendarFragment()
            args.putLong("ladderId", ladderId?:0L)
            args.putString("yearAndMonth", yearAndMonth)
            fragment.setArguments(args)
            return fragment
        }
    }

    fun observeYearAndMonth() {

        viewModel.yearAndMonthLiveData.observeInView(this) { targetDate ->
            targetDate?.let{
                val date = TimeUtils.getDateByYMD(targetDate)
                val targetYearAndMonth = date?.let { TimeUtils.getDateByYM(it.time) }
                // A date in another month clears every selection here and resets the adapter's
                // selected position, so only one month shows a selected day. If the date fails to
                // parse, targetYearAndMonth is null and it takes this branch too.
                if (targetYearAndMonth != yearAndMonth) {
                    dayCells.forEach { calendarDay ->
                        calendarDay?.setSelected(false)
                    }
                    adapter.selectedPosition = -1
                    adapter.updateAll(dayCells)
                    return@observeInView
                }
                viewModel.loadMonth(ladderId, targetDate)
            }
        }
    }
}
