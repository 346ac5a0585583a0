/*
 * A year stepper view that shows a year label between previous and next arrows. Taps on any of the
 * three go to an optional listener. The view never changes the year itself: the listener must work
 * out the new year and call setYear. setYear refreshes the label and enables each arrow only while
 * stepping stays within minYear and maxYear.
 */
package com.brimemex.dls.marble.moudle.bigMap2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayoutBigmapYearselectorBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R

/**
 * @Desc: 地图年份选择器
 */
class YearSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val bind =
        LayoutBigmapYearselectorBinding.inflate(LayoutInflater.from(context), this)
    /**
     * New bounds take effect only on the next setYear call, so the arrows for the year already
     * shown are not refreshed.
     */
    var minYear: Int = -3000
    var maxYear: Int = 1500
    /**
     * While this is null, all three taps are ignored.
     */
    var yearSelectorListener: YearSelectorListener? = null

    init {
        bind.imgPre.setOnClickListener {
            yearSelectorListener?.onPrevious()
        }

        bind.imgNext.setOnClickListener {
            yearSelectorListener?.onNext()
        }

        bind.tvYear.setOnClickListener {
            yearSelectorListener?.onYearClick()
        }
    }

    fun setYear(year: Int) {
        bind.tvYear.text = ResUtils.getFormattedString(R.string._year, year)
        // With maxYear 1500, setYear(1500) disables next and shows the greyed arrow, while 1499
        // keeps it enabled. A year outside the range is still displayed.
        bind.imgNext.isEnabled = year < maxYear
        bind.imgNext.setImageResource(
            if (year < maxYear) {
                R.drawable.rightarrow_bigmap_yearselector_enable
            } else {
                R.drawable.rightarrow_bigmap_yearselector_disable
            }
        )
        // This mirrors the next arrow against minYear: at -3000, previous is disabled.
        bind.imgPre.isEnabled = year > minYear
        bind.imgPre.setImageResource(
            if (year > minYear) {
                R.drawable.leftarrow_bigmap_yearselector_enable
            } else {
                R.drawable.leftarrow_bigmap_yearselector_disable
            }
        )
    }

    interface YearSelectorListener {
        fun onPrevious()
        fun onNext()
        fun onYearClick()
    }
}
