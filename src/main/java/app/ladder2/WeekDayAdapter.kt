/*
 * Renders weekday cells from integer items, three per row. Each tap toggles the day's membership
 * in selectDays, a list the caller owns that is mutated in place, so the caller sees the change
 * directly. updateListener fires after each change, and then every cell is redrawn.
 */
package app.ladder2

import android.annotation.SuppressLint
import app.binding.WeekDayItemBinding
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.R

class WeekDayAdapter(
    private val selectDays: MutableList<Int>,
    private val updateListener: (() -> Unit)
) :
    PreloadingRecyclerAdapter<Any>(R.layout.item_week_day) {
    // Screen width minus three 24dp gaps, shared by three day cells per row
    private val itemWidth =
        (ResUtils.getScreenWidth() - ResUtils.dpToPx(24f) * 3) / 3f

    @SuppressLint("NotifyDataSetChanged")
    fun bindWeekDay(holder: RecyclerViewHolder, item: Int, position: Int) {
        with(WeekDayItemBinding.bind(holder.itemView))
        {
            // The width is truncated to whole pixels. For example, if dpToPx(24f) returns 72, a
            // 1080px screen gives (1080 − 216) / 3 = 288px per cell.
            root.layoutParams.width = itemWidth.toInt()
            // Any value outside 1–6, such as 0 or 8, falls through to the else branch and gets the
            // same label as 7.
            root.text = when (item) {
                1 -> "周一"
                2 -> "周二"
                3 -> "周三"
                4 -> "周四"
                5 -> "周五"
                6 -> "周六"
                else -> "周日"
            }
            root.isSelected = selectDays.contains(item)
            root.setOnClickListener {
                // remove here takes the element, not an index (Kotlin's index form is removeAt),
                // so tapping day 3 drops the value 3. The contains check keeps duplicates out, and
                // add appends, so the list is in tap order.
                if (selectDays.contains(item))
                    selectDays.remove(item)
                else
                    selectDays.add(item)
                updateListener()
                notifyDataSetChanged()
            }
        }

    }

    override fun viewBindData(holder: RecyclerViewHolder, t: Any, position: Int) {
        // Items must be Int; any other type throws ClassCastException here.
        bindWeekDay(holder, t as Int, position)
    }


}
