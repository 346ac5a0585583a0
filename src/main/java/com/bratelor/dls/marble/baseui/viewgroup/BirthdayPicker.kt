/*
 * Shows a white panel with three wheels for year, month and day, and reports the chosen date
 * through confirmListener or a cancel through cancelListener. The constructor fills the wheels,
 * wires their selection callbacks and both buttons, then posts applyBirthday so the initial date
 * string is applied after construction. The year, month and day fields hold wheel positions rather
 * than calendar values. A year or month change rebuilds the day list through setDayListDate, which
 * also rewinds the day wheel. On confirm, the wheels' current positions are mapped back through
 * years, months and days to real values.
 */
package com.bratelor.dls.marble.baseui.viewgroup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bratelor.dls.marble.baseui.R
import com.bratelor.dls.marble.baseui.view.wheelpicker.WheelPicker
import java.text.SimpleDateFormat
import java.util.Calendar

class BirthdayPicker @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                private var years: List<Int>,
    birthday: String)
    : FrameLayout(context, attrs, defStyleAttr){

    private var view: View

    private lateinit var yearPicker: WheelPicker

    private lateinit var monthPicker: WheelPicker

    private lateinit var dayPicker: WheelPicker


    // Holds 1 to 12, so position i stands for month i + 1.
    private val months = mutableListOf<Int>()

    // Rebuilt in place by setDayListDate, and onConfirmClick reads the chosen day from it.
    private val days = mutableListOf<Int>()

    // Used by setDayListDate as an index into years, not as a year value.
    private var year = 1979

    // Zero-based position in months, so 0 selects January.
    private var month = 0

    // Zero-based position in days, so 0 selects the 1st.
    private var day = 0


    /**
     * 点击确认回调
     */
    var confirmListener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    /**
     * 点击取消回调
     */
    var cancelListener: (() -> Unit)? = null


    /**
     * 初始化view
     */
    init {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.layout_birthday_picker, this, true)
        setBackgroundColor(Color.WHITE)
        yearPicker = view.findViewById(R.id.picker_year)
        monthPicker = view.findViewById(R.id.picker_month)
        dayPicker = view.findViewById(R.id.picker_day)


        // Start with the full ranges, before any date narrows the day list.
        for (step in 1..12) {
            months.add(step)
        }

        for (step in 1..31) {
            days.add(step)
        }

        yearPicker.data = years
        monthPicker.data = months
        dayPicker.data = days

        // Runs later on the UI thread, after the wheels have their data and listeners.
        yearPicker.post {
            applyBirthday(birthday)
        }

        yearPicker.setOnItemSelectedListener { picker, _, position ->
            onYearSelected(picker, position)
        }

        monthPicker.setOnItemSelectedListener { picker, _, position ->
            onMonthSelected(picker, position)
        }

        dayPicker.setOnItemSelectedListener { picker, _, position ->
            onDaySelected(picker, position)
        }

        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            onCancelClick(it)
        }

        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            onConfirmClick(it)
        }
    }

    /**
     * 设置默认生辰
     */
    private fun applyBirthday(birthday: String?) {
        if (birthday != null) {
            try {
                // A string that does not match this pattern throws, and the catch leaves year,
                // month and day at their previous values.
                val format = SimpleDateFormat("yyyy年MM月dd日")
                val birthdayDate = Calendar.getInstance()
                birthdayDate.time = format.parse(birthday)
                year = birthdayDate[Calendar.YEAR] - 1
                // Calendar.MONTH is zero-based and matches the months position directly: May gives
                // 4, and months[4] is 5.
                month = birthdayDate[Calendar.MONTH]
                // Converts the day to a position, so the 20th becomes 19.
                day = birthdayDate[Calendar.DAY_OF_MONTH] - 1
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        yearPicker.setSelectedItemPosition(year, false)
        monthPicker.setSelectedItemPosition(month, false)
        // Rebuilding the day list resets the day wheel to position 0, so the saved day has to be
        // reapplied after it.
        setDayListDate(true)
        dayPicker.setSelectedItemPosition(day, false)
    }

    /**
     * 选择年份回调， 年份变化，需要修正日列表
     */
    private fun onYearSelected(picker: WheelPicker, position: Int) {
        // A repeated report of the same position is ignored, so the day list is not rebuilt for no
        // change.
        if (position == year) {
            return
        } else {
            year = position
            setDayListDate(true)
        }
    }

    /**
     * 选择月份回调， 月份变化，需要修正日列表
     */
    private fun onMonthSelected(picker: WheelPicker, position: Int) {
        if (position == month) {
            return
        } else {
            month = position
            setDayListDate(true)
        }
    }

    /**
     * 选择日份回调
     */
    private fun onDaySelected(picker: WheelPicker, position: Int) {
        if (position == day) {
            return
        } else {
            day = position
        }
    }

    /**
     * 取消点击回调
     */
    private fun onCancelClick(view: View) {
        cancelListener?.invoke()
    }

    /**
     * 确认点击回调
     */
    private fun onConfirmClick(view: View) {
        // Reads the wheels' live positions, not the stored fields, so month arrives as 1 to 12 and
        // day as 1 to the current day count.
        confirmListener?.invoke(
            years[yearPicker.currentItemPosition],
            months[monthPicker.currentItemPosition],
            days[dayPicker.currentItemPosition],
        )
    }

    /**
     * 根据月份数据，修正日列表
     */
    private fun setDayListDate(isSet: Boolean) {
        val thisYear = years[year]
        val thisMonth = months[month]
        val max: Int
        max =
            when (thisMonth) {
                1, 3, 5, 7, 8, 10, 12 -> {
                    31
                }

                2 -> {
                    28
                }

                else -> {
                    30
                }
            }

        // The leap rule applies only to February: 2000 and 2024 give 29, while 1900 gives 28.
        val dayCount = if ((thisYear % 4 == 0 && thisYear % 100 != 0 || thisYear % 400 == 0) && thisMonth == 2) {
            29
        } else {
            max
        }

        // The list is cleared and refilled in place, then reassigned to the wheel so the wheel
        // shows the new count.
        days.clear()
        for (j in 1..dayCount) {
            days.add(j)
        }
        dayPicker.data = days
        // Rewinds to the first day on every rebuild.
        dayPicker.setSelectedItemPosition(0, false)
    }
}
