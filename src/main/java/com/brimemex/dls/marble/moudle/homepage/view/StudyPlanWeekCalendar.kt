/*
 * A week calendar view: a ViewPager2 backed by LadderWeekAdapter pages through weeks, while a
 * fixed row of seven day labels with dots under them is redrawn for the current page by
 * refreshViews. setDays supplies the weeks, the selected day and the start page. Until it runs,
 * weeks is null and currentPage is -1, so refreshViews does nothing. Page changes update
 * currentPage and report a day of that week to weekCalendarListener. Label taps and adapter
 * selections both set selectedDay, redraw, and notify the same listener.
 */
package com.brimemex.dls.marble.moudle.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.binding.StudyPlanWeekCalendarBinding
import app.ladder.LearnDay
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import ladder.CalendarDayListener
import ladder.LadderWeekAdapter

class StudyPlanWeekCalendar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly to this LinearLayout.
     */
    private val binding: StudyPlanWeekCalendarBinding = StudyPlanWeekCalendarBinding.inflate(LayoutInflater.from(context), this)
    private val dayViews: List<TextView>
    private val pointViews: List<View>
    private var selectedDay: LearnDay? = null

    var weekCalendarListener: CalendarDayListener? = null
    /**
     * Keys 1 to 7 hold weekday characters, with 7 for Sunday; refreshViews looks labels up by
     * weekDay, or by slot position for empty slots.
     */
    private val hashMap: HashMap<Int, String> = HashMap()

    private val adapter: LadderWeekAdapter

    init {
        orientation = VERTICAL
        setupPager()
        dayViews =
            listOf(binding.tvDayOfWeek1, binding.tvDayOfWeek2, binding.tvDayOfWeek3, binding.tvDayOfWeek4, binding.tvDayOfWeek5, binding.tvDayOfWeek6, binding.tvDayOfWeek7)
        pointViews =
            listOf(binding.vPlanDayPoint1, binding.vPlanDayPoint2, binding.vPlanDayPoint3, binding.vPlanDayPoint4, binding.vPlanDayPoint5, binding.vPlanDayPoint6, binding.vPlanDayPoint7)
        hashMap[1] = "一"
        hashMap[2] = "二"
        hashMap[3] = "三"
        hashMap[4] = "四"
        hashMap[5] = "五"
        hashMap[6] = "六"
        hashMap[7] = "日"
        // Days picked through the adapter go through onDaySelected, the same path as label taps.
        adapter = LadderWeekAdapter {
            onDaySelected(it)
        }
    }

    /**
     * Holds one inner list per pager page, and each list fills up to seven label slots.
     */
    private var weeks: List<List<LearnDay>>? = null

    private var currentPage: Int = -1

    /**
     * The click listeners capture this days list, so calling setDays again replaces them with
     * listeners bound to the new weeks.
     */
    fun setDays(days: List<List<LearnDay>>, selDay: LearnDay, page: Int) {
        weeks = days
        selectedDay = selDay
        binding.vpWeekCalendar.adapter = adapter
        adapter.updateAll(days)
        //将pager定位至目标页
        currentPage = page
        binding.vpWeekCalendar.setCurrentItem(page, false)
        for (index in dayViews.indices) {
            dayViews[index].setOnClickListener { onDayClicked(index, days) }
        }
    }


    /**
     * index is the label slot from 0 to 6. If the current week has 5 days, taps on slots 5 and 6
     * are ignored.
     */
    private fun onDayClicked(index: Int, days: List<List<LearnDay>>) {
        //若点击了空白处 不做反应
        if (index < days[currentPage].size) {
            selectedDay = days[currentPage][index]
            refreshViews()
            weekCalendarListener?.onDaySelected(selectedDay!!)
        }
    }

    private fun onDaySelected(day: LearnDay) {
        selectedDay = day
        refreshViews()
        weekCalendarListener?.onDaySelected(day)
    }


    /**
     * Loaded once per view and shared by every label; point drawables are instead fetched on each
     * redraw.
     */
    private val selectedBackground = ResUtils.getDrawable(R.drawable.background_roundcorners_100dp_ff2891f1)
    private val todayBackground = ResUtils.getDrawable(R.drawable.background_roundcorners_100dp_ff99adbf)

    private val highlightTextColor = ResUtils.getColor(R.color.color_white)
    private val normalTextColor = ResUtils.getColor(R.color.color_8891A1)

    /**
     * Returns the map itself, so changes made by callers alter the labels drawn later.
     */
    fun getHashMap(): HashMap<Int, String> {
        return hashMap
    }

    fun setupPager() {
        binding.vpWeekCalendar.adapter = adapter
        binding.vpWeekCalendar.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                refreshViews()
                //将周历的翻页事件 委托至用户的监听器
                weekCalendarListener?.onPageSelected(weeks!![position].getOrNull(3)
                    ?: weeks!![position].getOrNull(0), currentPage)
            }
        })
    }

    fun goToNextPage() {
        // Moving the pager fires onPageSelected, which is where currentPage is updated; on the
        // last page a toast is shown instead.
        if (currentPage < adapter.itemCount - 1) {
            binding.vpWeekCalendar.currentItem = currentPage + 1
        } else {
            AHToastUtils.showPlainToast("没有更多了")
        }
    }

    fun goToPreviousPage() {
        if (currentPage > 0) {
            binding.vpWeekCalendar.currentItem = currentPage - 1
        } else {
            AHToastUtils.showPlainToast("没有更多了")
        }
    }

    /**
     * For each slot, priority is selected, then today, then normal styling. The "今" text replaces
     * the weekday on today even when that day is selected.
     */
    fun refreshViews() {
        if (weeks == null || weeks!!.isEmpty() || currentPage < 0) {
            return
        }
        val days = weeks!![currentPage]
        for (i in 0 until 7) {
            if (i < days.size) {
                val d = days[i]
                val dayStr = d.day ?: ""
                val isToday = TimeUtils.isTimestampToday(TimeUtils.getTimeByFormat(dayStr, TimeUtils.getYmdSdf()))
                when {
                    d == selectedDay -> {
                        dayViews[i].background = selectedBackground
                        dayViews[i].setTextColor(highlightTextColor)
                    }
                    isToday -> {
                        dayViews[i].background = todayBackground
                        dayViews[i].setTextColor(highlightTextColor)
                    }
                    else -> {
                        dayViews[i].background = null
                        dayViews[i].setTextColor(normalTextColor)
                    }
                }
                // A null weekDay falls back to key 1.
                dayViews[i].text = if (isToday) "今" else hashMap[d.weekDay ?: 1]
                // A null isLearnDay counts as false, which hides the dot.
                pointViews[i].visibility = if (d.isLearnDay ?: false) VISIBLE else GONE

                // Status 0 draws red, 1 draws green, and any other value, including null, draws
                // gray.
                pointViews[i].background = when (d.completeStatus) {
                    0 -> ResUtils.getDrawable(R.drawable.background_plan_day_point_red)
                    1 -> ResUtils.getDrawable(R.drawable.background_plan_day_point_green)
                    else -> ResUtils.getDrawable(R.drawable.background_plan_day_point_gray)
                }

            } else {
                // Slots beyond the week's days get plain styling, a weekday label taken from their
                // position (slot 0 shows key 1), and no dot.
                dayViews[i].background = null
                dayViews[i].setTextColor(normalTextColor)
                dayViews[i].text = hashMap[i + 1]
                pointViews[i].visibility = View.GONE
            }
        }
    }

    /**
     * Unlike setDays, this leaves currentPage to be updated by the page callback.
     */
    fun setPage(page: Int) {
        binding.vpWeekCalendar.currentItem = page
    }

}
