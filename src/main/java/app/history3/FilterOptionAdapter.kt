/*
 * Shows the values of one filter row as tappable options and keeps its own copies of those values,
 * so taps change only the copies until syncData writes them back into the row and passes the row
 * to applyChange. updateRow stores the row and replaces the list with fresh copies. A tap changes
 * selection according to the row's type, either toggling freely or allowing a single choice.
 * onAttachedToRecyclerView measures a sample option view, and measureOffset relies on it, so
 * measureOffset must not run before the adapter is attached.
 */
package app.history3

import app.view.inflateView
import app.util.BarUtils
import app.util.ResUtils
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import kotlin.jvm.JvmStatic
import app.domainhistory.FilterItem

internal class FilterOptionAdapter(
    val applyChange: (row: FilterItem.FilterItem) -> Unit
) : PreloadingRecyclerAdapter<SelectableItem<FilterItem.FilterValue>>(R.layout.item_science_history_filter_option) {

    val accentColor = ResUtils.getColor(com.folioreader.R.color.color_FF7963)
    val textColor = ResUtils.getColor(com.folioreader.R.color.text_3)
    /**
     * Loaded lazily on the first selected bind. Bounds are set to an 11sp square because
     * setCompoundDrawablesRelative draws a drawable at whatever bounds it already has.
     */
    private val checkIcon = lazy {
        ResUtils.getDrawable(R.drawable.select_check_box).also {
            it.setBounds(0, 0, ResUtils.spToPx(11f).toInt(), ResUtils.spToPx(11f).toInt())
        }
    }
    private var rowData: FilterItem.FilterItem? = null
    var recyclerView: RecyclerView? = null
    var pendingUpdate = false
    var measuredView: View? = null
    var columnCount = 6

    fun getRowData() = rowData

    fun getCheckIcon(): Drawable = checkIcon.value


    fun setRowData(data: FilterItem.FilterItem?) {
        rowData = data
    }

    fun updateRow(data: FilterItem.FilterItem) {
        rowData = data
        // Copies are bound so that taps and clearChecks leave the row's own list untouched until
        // syncData runs.
        updateAll(copyItems(data.valueTransformed))
    }

    /**
     * Clears every selected copy and refreshes only the positions that changed. The row itself
     * keeps its selection until syncData.
     */
    fun clearChecks() {
        getData().forEachIndexed { index, element ->
            if (element.selected) {
                element.selected = false
                notifyItemChanged(index)
            }
        }
    }

    // Copies the adapter's selection back into the row and reports the row once a difference is found.
    fun syncData() {
        val valueTransformed = rowData!!.valueTransformed
        // Both lists are read by index, so the adapter list must hold at least as many entries, in
        // the same order. If no entry differs, the row is left as is and applyChange is not
        // called.
        for (index in 0 until valueTransformed.size) {
            if (valueTransformed[index].selected != getData()[index].selected) {
                valueTransformed.clear()
                valueTransformed.addAll(getData())
                applyChange(rowData!!)
                break
            }
        }
    }

    // Height of (index + 1) / 2 rows, measured from a sample option view.
    fun measureOffset(index: Int): Int {
        // Two options share a row, so the index is turned into a count of full rows above it. For
        // example, index 3 gives (3+1)/2 = 2 rows, and with a 40px option height that is 80px.
        return ((index + 1) / 2) * measuredView!!.measuredHeight
    }

    companion object {


        @JvmStatic
        fun copyItems(list: List<SelectableItem<FilterItem.FilterValue>>?): List<SelectableItem<FilterItem.FilterValue>> {
            // A null list gives an empty result. Each new SelectableItem shares the same value
            // object as the original entry.
            return list.orEmpty().map { oldItem ->
                SelectableItem(oldItem.value, oldItem.selected)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        measuredView = recyclerView.inflateView(R.layout.item_science_history_filter_option)
        // The width is capped at half the screen's short side, matching a two-column layout. The
        // height is capped at the long side, so the sample gets its natural height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(BarUtils.getScreenShortSide() / 2, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(BarUtils.getScreenLongSide(), View.MeasureSpec.AT_MOST)
        measuredView!!.measure(widthSpec, heightSpec)
    }

    override fun viewBindData(holder: RecyclerViewHolder, item: SelectableItem<FilterItem.FilterValue>, position: Int) {
        val titleView = holder.getView<TextView>(com.folioreader.R.id.tv_title)
        titleView.text = item.value.name
        if (item.selected) {
            titleView.setCompoundDrawablesRelative(getCheckIcon(), null, null, null)
            titleView.paint.isFakeBoldText = true
        } else {
            titleView.setCompoundDrawablesRelative(null, null, null, null)
            titleView.paint.isFakeBoldText = false
        }
        // The listener keeps the item and position from this bind. After any change,
        // notifyItemChanged(position) rebinds the view so the check icon and bold text follow. A
        // type not listed below only rebinds.
        holder.setOnClickListener { view ->
            when (rowData!!.type) {
                "RELATION_CHECKBOX" -> {
                    // The multi-choice types toggle this item alone, and other selections stay as
                    // they are.
                    item.selected = !item.selected
                }
                "CHECKBOX" -> {
                    item.selected = !item.selected
                }
                "SELECT" -> {
                    // Single choice: tapping the selected item does nothing. Otherwise the earlier
                    // selection, if any, is cleared.
                    if (!item.selected) {
                        // The old index is looked up before this item is set, so it can only point
                        // to a different entry.
                        val oldTitle = mDatas.indexOfFirst { it.selected }
                        if (oldTitle >= 0) {
                            mDatas[oldTitle].selected = false
                        }
                        item.selected = true
                        if (oldTitle >= 0) {
                            notifyItemChanged(oldTitle)
                        }
                    }
                }
            }
            notifyItemChanged(position)
        }
    }
}
