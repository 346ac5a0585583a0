/*
 * Renders a row of filter headers, each a quarter of the available width, and tracks at most one
 * expanded header in selectedPosition, where -1 means none. A header's title shows its own name,
 * the single selected value's name, or the comma-joined names of all selected values. A tap goes
 * through selectItem, which either collapses the current header through clearSelection or moves
 * the highlight and reports callback(true, item). Collapsing refreshes every row and reports
 * callback(false, null). Taps are ignored while clickable is false.
 */
package app.history3

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.domainhistory.FilterItem as FilterBean
import app.util.ResUtils
import app.util.ViewUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.folioreader.R
import com.brimemex.dls.marble.ahcommon.countMatching
import com.brimemex.dls.marble.R as MarbleR

class FilterAdapter(private val callback: (clear: Boolean, filterType: FilterBean.FilterItem?) -> Unit) :
    SingleLayoutAdapter<FilterBean.FilterItem>() {
    private val selectedColor = ResUtils.getColor(R.color.color_FF7963)
    private val unselectedColor = ResUtils.getColor(R.color.text_1e)
    private var selectedIcon: Drawable = ResUtils.getDrawable(MarbleR.drawable.expand_more_small_up).mutate()
    private var unselectedIcon: Drawable = ResUtils.getDrawable(MarbleR.drawable.expand_more_small_down).mutate()
    private var selectedPosition = -1

    /**
     * Appends every selected name followed by a comma, then drops the final comma; selected A and
     * C give "A,C", and nothing selected gives an empty string.
     */
    fun joinSelectedNames(list: List<SelectableItem<FilterBean.FilterValue>>): String {
        return StringBuilder().apply {
            list.forEach {
                if (it.selected) {
                    append(it.value.name)
                    append(",")
                }
            }
        }.let { it.substring(0, if (it.isEmpty()) 0 else it.length - 1) }
    }

    override fun getItemViewType(position: Int, item: FilterBean.FilterItem?): Int {
        return when (item) {
            null -> MarbleR.layout.item_science_history_filter_empty
            else -> MarbleR.layout.item_science_history_filter
        }
    }

    private fun selectItem(position: Int, item: FilterBean.FilterItem?) {
        // Tapping the header that is already selected collapses it instead of reselecting it.
        if (selectedPosition >= 0 && position == selectedPosition) {
            clearSelection()
        } else {
            // The previously selected row is refreshed so it loses its highlight before the new
            // row is marked.
            if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
            selectedPosition = position
            notifyItemChanged(selectedPosition)
            callback(true, item)
        }
    }

    // 4个item等分
    private val itemWidth = ((ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(71f)) / 4)

    override fun getLayoutId(viewType: Int): Int {
        return viewType
    }

    override fun viewBindData(
        holder: RecyclerViewHolder,
        datas: MutableList<FilterBean.FilterItem>?,
        position: Int,
    ) {
        ViewUtils.setViewWidth(holder.getItemView(), itemWidth)

        datas?.get(position)?.apply {
            val tvTitle: TextView = holder.getView(R.id.tv_title)
            // Picks the title from how many values are selected: zero shows the filter's own name,
            // one shows that value's name, and more show all of them joined.
            when (valueTransformed.countMatching { _, item -> item.selected }) {
                0 -> tvTitle.text = name
                1 -> tvTitle.text = valueTransformed.firstOrNull { it.selected }?.value?.name
                else -> tvTitle.text = joinSelectedNames(valueTransformed)
            }
            if (selectedPosition == position) {
                tvTitle.setTextColor(selectedColor)
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedIcon, null)
            } else {
                tvTitle.setTextColor(unselectedColor)
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, unselectedIcon, null)
            }
            // The listener captures the position from bind time, and clickable is read only when
            // the tap happens.
            holder.setOnClickListener {
                if (clickable) {
                    selectItem(position, this)
                }
            }
        }
    }

    /**
     * Always refreshes all rows and reports a cleared filter, even when nothing was selected.
     */
    fun clearSelection() {
        if (selectedPosition >= 0) {
            selectedPosition = -1
        }
        notifyDataSetChanged()
        callback.invoke(false, null)
    }

    var clickable = true
}
