/*
 * Binds a list of axis groups of music items to an index strip whose look depends on sortOrder.
 * With "enameAsc" every row uses the A–Z layout and the selected row gets a tinted circle; with
 * any other value rows use the other axis layout, with a separator above all but the first row and
 * a bold tinted label on the selected row. Selection lives in selector, which maps a display name
 * back to a row index by searching data. Tapping a row selects it in selector and then passes the
 * same position to the selector's listener.
 */
package music.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.music.ui2.AdapterSelectionTracker
import app.music.ui2.SortedItemGroups
import app.util.ResUtils
import app.view.setVisibleOrGone
import androidx.core.view.ViewCompat
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView
import musiclist.MusicListItem

class MusicAxisAdapter :
    SingleLayoutAdapter<SortedItemGroups.AxisGroup<MusicListItem>>() {
    var sortOrder = "enameAsc"

    /**
     * The lambda resolves a display name to its index in data and gives -1 when no group has that
     * name.
     */
    val selector = AdapterSelectionTracker<String>(this) { sortStr ->
        data.indexOfFirst { it.displayName == sortStr }
    }

    override fun getItemViewType(
        type: Int,
        data: SortedItemGroups.AxisGroup<MusicListItem>
    ): Int {
        // The layout resource id doubles as the view type, and getLayoutId returns it unchanged.
        return if (sortOrder == "enameAsc") {
            R.layout.item_musicians_axis_az
        } else {
            R.layout.item_western_musicians_axis
        }
    }

    override fun getLayoutId(type: Int): Int {
        return type
    }

    override fun viewBindData(
        vh: RecyclerViewHolder,
        datas: MutableList<SortedItemGroups.AxisGroup<MusicListItem>>,
        position: Int
    ) {
        val data = datas[position]
        val separateView = vh.getView<SeparateView>(R.id.separateView)

        vh.getView<TextView>(R.id.txt_periodName).apply {
            text = data.displayName
            if (sortOrder == "enameAsc") {
                if (selector.selectedIndex == position) {
                    setBackgroundResource(R.drawable.shape_circle_pink)
                    ViewCompat.setBackgroundTintList(
                        this,
                        ColorStateList.valueOf(ResUtils.getColor(com.folioreader.R.color.color_C5987D))
                    )
                } else {
                    // Holders are recycled, so the background must be cleared here or a row that
                    // once showed the selected circle would keep it.
                    background = null
                }
            } else {
                separateView.setVisibleOrGone(position != 0)
                if (position == selector.selectedIndex) {
                    setTextColor(ResUtils.getColor(com.folioreader.R.color.color_C5987D))
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    setTextColor(ResUtils.getColor(com.folioreader.R.color.color_A9A9A9))
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

        }
        vh.getView<View>(R.id.layout_periodName).setOnClickListener {
            selector.select(position)
            selector.selectionListener?.invoke(position)
        }
    }
}
