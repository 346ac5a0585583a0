/*
 * A paged week calendar: a ViewPager2 shows one page per outer entry of days, and seven weekday
 * labels let the user pick a day on the visible page. bind stores the data, selects a day, fills
 * the adapter and jumps to a starting page. The page callback keeps currentPage in step and
 * reports each new page to weekCalendarListener. Taps on pager cells and taps on labels both set
 * the selection, call refreshDayState and notify the listener. The page callback reads days with
 * !!, so bind must run before any page change reaches it.
 */
package com.brimemex.dls.marble.moudle.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.binding.StudyPlanWeekCalendarBinding2
import app.ladder.LearnDay
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import ladder.CalendarDayListener
import ladder.SelectableLadderWeekAdapter

class StudyPlanWeekCalendarLand @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The outer index is the pager page, and the inner index is the weekday label position.
     */
    private var days: List<List<LearnDay>>? = null

    private val binding = StudyPlanWeekCalendarBinding2.inflate(LayoutInflater.from(context), this)

    /**
     * Stays at -1 until bind or the page callback sets it; nextPage and previousPage bound their
     * moves by it.
     */
    private var currentPage: Int = -1

    /**
     * Keys 1 through 7 are filled in init.
     */
    val hashMap = HashMap<Int, String>()

    /**
     * Order matters: label i selects days[currentPage][i] when tapped.
     */
    private val dayTextViews = listOf<TextView>(
        binding.dayOfWeek1Text,
        binding.dayOfWeek2Text,
        binding.dayOfWeek3Text,
        binding.dayOfWeek4Text,
        binding.dayOfWeek5Text,
        binding.dayOfWeek6Text,
        binding.dayOfWeek7Text,
    )

    private val dayViews = listOf<View>(
        binding.planDayPoint1,
        binding.planDayPoint2,
        binding.planDayPoint3,
        binding.planDayPoint4,
        binding.planDayPoint5,
        binding.planDayPoint6,
        binding.planDayPoint7,
    )

    private var selectedDay: LearnDay? = null

    /**
     * Keeps this view's selection and the adapter's selection in step.
     */
    private fun setSelectedDay(day: LearnDay) {
        this.selectedDay = day
        this.adapter?.setSelectedDay(day)
    }

    var weekCalendarListener: CalendarDayListener? = null

    init {
        orientation = VERTICAL
        setupPager()

        hashMap[1] = ""

        hashMap[2] = ""

        hashMap[3] = ""

        hashMap[4] = ""

        hashMap[5] = ""

        hashMap[6] = ""

        hashMap[7] = ""
    }

    /**
     * Cell taps follow the same store, refresh, notify sequence as label taps in bind.
     */
    private val adapter: SelectableLadderWeekAdapter = SelectableLadderWeekAdapter(
        onClick = {
            setSelectedDay(it)
            refreshDayState()
            weekCalendarListener?.onDaySelected(it)
        },
    )

    fun bind(days: List<List<LearnDay>>,selectedDay: LearnDay, currentPage: Int) {
        this.days = days
        setSelectedDay(selectedDay)
        binding.weekCalendarPager.adapter = adapter
        adapter.updateAll(days)
        this.currentPage = currentPage
        // Passing false jumps straight to the page without a smooth scroll.
        binding.weekCalendarPager.setCurrentItem(this.currentPage, false)
        dayTextViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // On a page with fewer than seven days, taps on the extra labels do nothing; with
                // four days, labels at indices 4 to 6 are ignored.
                if (index < days[this.currentPage].size) {
                    setSelectedDay(days[this.currentPage][index])
                    refreshDayState()
                    // selectedDay was set two lines above, so the !! cannot fail here.
                    weekCalendarListener?.onDaySelected(this.selectedDay!!)
                }
            }
        }
    }

    fun setupPager() {
        binding.weekCalendarPager.adapter = adapter
        // The callback is registered once, from init.
        binding.weekCalendarPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Label taps and page stepping read currentPage, so it must follow the visible
                // page.
                currentPage = position
                refreshDayState()
                // Prefer the fourth day of the week, fall back to the first one
                weekCalendarListener?.onPageSelected(days!![position].getOrNull(3)?:days!![position].getOrNull(0),position)
            }
        })
    }

    fun refreshDayState() {

    }

    fun nextPage() {
        // With 5 pages and currentPage 4, no move happens and the toast shows instead.
        if (currentPage < adapter.itemCount - 1) {
            binding.weekCalendarPager.setCurrentItem(currentPage + 1)
        } else {
            AHToastUtils.showPlainToast("")
        }
    }

    fun selectPage(position: Int) {
        // currentPage is not set here; it changes when the page callback fires.
        binding.weekCalendarPager.setCurrentItem(position)
    }

    fun previousPage() {
        if (currentPage > 0) {
            binding.weekCalendarPager.setCurrentItem(currentPage - 1)
        } else {
            AHToastUtils.showPlainToast("")
        }
    }

}
