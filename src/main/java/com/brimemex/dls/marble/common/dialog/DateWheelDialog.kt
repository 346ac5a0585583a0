/*
 * Shows a bottom-sheet date picker with year, month and day wheels and reports the chosen date to
 * a callback. The static show method fills the range, start date and callback fields before
 * showing the dialog, and onCreate then builds the wheels from them. Each wheel's listener updates
 * the selected fields, rebuilds the day list when year or month changes, and rechecks whether the
 * confirm button may be enabled. Confirming passes the selected year, 1-based month and day to the
 * callback.
 */
package com.brimemex.dls.marble.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.binding.DialogDatePickerBinding
import app.datetime.DateUtils
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.wheelpicker.WheelPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import java.util.Calendar

class DateWheelDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    private lateinit var binding: DialogDatePickerBinding
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0
    private var currentYear = 0
    private var currentMonth = 0
    private var currentDay = 0
    private var maxYear: Int = 0
    private var disablePastDates = false
    private var minYear: Int = 0
    private var initialMillis: Long = 0L

    companion object {
        /**
         * Fields are set before dialog.show() because show triggers onCreate, and initPickers
         * reads minYear, maxYear and initialMillis there.
         */
        fun show(
            context: Context,
            minYear: Int,
            maxYear: Int,
            disablePastDates: Boolean = false,
            initialMillis: Long,
            onDateSelectedListener: (year: Int, month: Int, day: Int) -> Unit
        ) {
            val dialog = DateWheelDialog(context)
            dialog.minYear = minYear
            dialog.maxYear = maxYear
            dialog.disablePastDates = disablePastDates
            dialog.initialMillis = initialMillis
            dialog.onDateSelectedListener = onDateSelectedListener
            dialog.show()
        }
    }

    /**
     * If this is null, confirming only dismisses the dialog.
     */
    private var onDateSelectedListener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDatePickerBinding.inflate(layoutInflater)
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        setupListeners()
    }

    private fun setupListeners() {
        initPickers()
        binding.iconClose.setOnClickListener { dismiss() }

        binding.txtReady.setOnClickListener {
            onDateSelectedListener?.invoke(selectedYear, selectedMonth, selectedDay)
            dismiss()
        }
    }

    /**
     * Applies the same look to all three wheels, with five visible rows each.
     */
    fun WheelPicker.stylePicker() {
        setVisibleItemCount(5)
        setIndicatorColor(ResUtils.getColor(R.color.color_CCCCCC))
        setItemSpace(ResUtils.dpToPxInt(25f))
        setIndicatorSize(ResUtils.dpToPxInt(1f))
        setItemTextColor(ResUtils.getColor(R.color.color_a3a3a3))
        setItemTextSize(ResUtils.spToPx(18f).toInt())
        setSelectedItemTextColor(ResUtils.getColor(R.color.color_212937))
    }

    fun initPickers() {
        binding.pickerYear.stylePicker()
        binding.pickerMonth.stylePicker()
        binding.pickerDay.stylePicker()

        val calendar = Calendar.getInstance()
        // Zero or negative millis keeps the current time as the start date.
        if (initialMillis > 0) {
            calendar.timeInMillis = initialMillis
        }
        selectedYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12, the form the callback
        // receives.
        selectedMonth = calendar.get(Calendar.MONTH) + 1
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
        // A start year outside the range falls back to minYear while month and day are kept; with
        // range 2020..2030 and start year 2035, the year becomes 2020.
        if (selectedYear !in minYear..maxYear) selectedYear = minYear

        val nowCal = Calendar.getInstance()
        currentYear = nowCal.get(Calendar.YEAR)
        currentMonth = nowCal.get(Calendar.MONTH) + 1
        currentDay = nowCal.get(Calendar.DAY_OF_MONTH)

        binding.pickerYear.setData(listOf(*DateUtils.yearLabels(minYear, maxYear)))
        binding.pickerMonth.setData(listOf(*DateUtils.monthLabels()))
        // The day list depends on year and month, and its size is used below as that month's last
        // day.
        binding.pickerDay.setData(listOf(*DateUtils.dayOfMonthLabels(selectedYear, selectedMonth, false)))

        // The wheel index is the offset from minYear; 2024 with minYear 2020 gives index 4.
        val yearIdx = if (selectedYear in minYear..maxYear) selectedYear - minYear else 0
        binding.pickerYear.setSelectedItemPosition(yearIdx, false)
        binding.pickerMonth.setSelectedItemPosition(selectedMonth - 1, false)
        binding.pickerDay.setSelectedItemPosition(selectedDay - 1, false)
        updateConfirmEnabled()

        // A year change can shorten February, so the day list is rebuilt and the day is capped at
        // its size.
        binding.pickerYear.setOnItemSelectedListener { _, _, idx ->
            selectedYear = minYear + idx
            val days = DateUtils.dayOfMonthLabels(selectedYear, selectedMonth, false)
            binding.pickerDay.setData(listOf(*days))
            if (selectedDay > days.size) selectedDay = days.size
            updateConfirmEnabled()
        }

        // Going from a 31st to a shorter month caps the day at that month's length, such as 30 for
        // April.
        binding.pickerMonth.setOnItemSelectedListener { _, _, idx ->
            selectedMonth = idx + 1
            val days = DateUtils.dayOfMonthLabels(selectedYear, selectedMonth, false)
            binding.pickerDay.setData(listOf(*days))
            if (selectedDay > days.size) selectedDay = days.size
            updateConfirmEnabled()
        }

        binding.pickerDay.setOnItemSelectedListener { _, _, idx ->
            selectedDay = idx + 1
            updateConfirmEnabled()
        }
    }

    /**
     * When past dates are allowed, the button stays enabled. Otherwise the date is compared year,
     * then month, then day against today's date, which is read when the wheels are built. With
     * today 2024-05-10, choosing 2024-05-09 disables the button.
     */
    fun updateConfirmEnabled() {
        if (!disablePastDates) {
            binding.txtReady.isEnabled = true
            return
        }
        // Valid when the selected date is today or later
        val isValid = selectedYear > currentYear ||
                (selectedYear == currentYear && selectedMonth > currentMonth) ||
                (selectedYear == currentYear && selectedMonth == currentMonth && selectedDay >= currentDay)
        binding.txtReady.isEnabled = isValid
        // An invalid selection shows a toast on every wheel change, and also when the wheels are
        // first built.
        if (!isValid) {
            AHToastUtils.showPlainToast("不能选择过去的日期")
        }
    }
}
