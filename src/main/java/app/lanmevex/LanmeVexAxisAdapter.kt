/*
 * Shows the axis of group names for the musician list and tracks which one is selected. sortKey
 * picks the row layout, and because the layout id doubles as the view type, holders of one layout
 * are never reused for the other. selector keeps the selected index and can map a group's display
 * name back to its position through findPeriodPosition. A tap selects the row and then notifies
 * the selector's listener.
 */
package app.lanmevex

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.music.ui2.AdapterSelectionTracker
import app.music.ui2.SortedItemGroups
import app.view.setVisibleOrGone
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import musiclist.MusicListItem

class LanmeVexAxisAdapter :
    SingleLayoutAdapter<SortedItemGroups.AxisGroup<MusicListItem>>() {
    val selector = AdapterSelectionTracker<String>(this) {
        findPeriodPosition(
            it
        )
    }
    var sortKey = "enameAsc"

    override fun viewBindData(
        holder: RecyclerViewHolder,
        datas: List<SortedItemGroups.AxisGroup<MusicListItem>>,
        position: Int
    ) {
        val data = datas[position]
        (holder.getView(R.id.txt_periodName) as TextView).run {
            text = data.displayName
            // Colour and weight are set in both branches so a recycled row loses the selected
            // style.
            if (selector.selectedIndex == position) {
                setTextColor(0xFFBC9460.toInt())
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                setTextColor(0xCC333333.toInt())
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }
        // The separateView is looked up only in the non-A–Z layout, where it is hidden on the
        // first row.
        if (sortKey != "enameAsc")
            (holder.getView(R.id.separateView) as TextView).run {
                setVisibleOrGone(position != 0)
            }
        //点击
        holder.itemView.setOnClickListener { onTabClick(position, it) }
    }

    override fun getItemViewType(position: Int, item: SortedItemGroups.AxisGroup<MusicListItem>): Int {
        return if (sortKey == "enameAsc") {
            R.layout.item_chinese_musicians_axis_az
        } else {
            R.layout.item_chinese_musicians_axis
        }
    }

    // The view type is the layout id itself
    override fun getLayoutId(viewType: Int): Int {
        return viewType
    }

    private fun findPeriodPosition(selectedHistoryPeriod: String): Int {
        // Returns -1 when no group has that display name.
        return data.indexOfFirst { it.displayName == selectedHistoryPeriod }
    }

    private fun onTabClick(index: Int, view: View) {
        selector.select(index)
        selector.selectionListener?.invoke(index)
    }
}
