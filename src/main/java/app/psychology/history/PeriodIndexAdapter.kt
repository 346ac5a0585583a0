/*
 * Shows a list of PeriodItem names as a clickable index. The row at selectedIndex is drawn bold in
 * a fixed color, and the other rows are drawn in normal weight. Changing selectedIndex asks
 * RecyclerView to redraw only the old row and the new row. A tap reports the row's position
 * through onIndexClick.
 */
package app.psychology.history

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.timeline.model.PeriodItem
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView

class PeriodIndexAdapter : PreloadingRecyclerAdapter<PeriodItem>(R.layout.item_index_width_match_parent) {

    /**
     * -1 means no row is selected, so every row is bound in the normal style.
     */
    var selectedIndex = -1
        set(value) {
            if (field == value) return
            // The old row is refreshed only if it is still within the current item count, so an
            // index left over after the list shrank is not notified.
            val oldIndex = field
            val itemCount = itemCount
            if (oldIndex in 0 until itemCount) {
                notifyItemChanged(oldIndex)
            }
            field = value
            notifyItemChanged(value)
        }

    var onIndexClick: ((position: Int) -> Unit)? = null
    override fun viewBindData(holder: RecyclerViewHolder, item: PeriodItem, position: Int) {
        val llWarPeriodIndex = holder.getView<LinearLayout>(R.id.ll_war_period_index)
        val separateView = holder.getView<SeparateView>(R.id.separate_view)
        val tvPeriodName = holder.getView<TextView>(R.id.tv_period_name)
        // The first row hides its separator and every later row shows one, so separators fall only
        // between rows.
        if (position == 0) {
            separateView.setVisibility(View.GONE)
        } else if (position == mDatas.size - 1) {
            separateView.setVisibility(View.VISIBLE)
        } else {
            separateView.setVisibility(View.VISIBLE)
        }
        separateView.paint.setColor(ResUtils.getColor(com.folioreader.R.color.text_9))
        tvPeriodName.text = item.periodName
        // Binding compares the position with selectedIndex, so the highlight follows whatever the
        // setter last stored.
        if (position == selectedIndex) {
            tvPeriodName.setTextColor(0xff346e6e.toInt())
            tvPeriodName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvPeriodName.setTextColor(ResUtils.getColor(R.color.color_777777))
            tvPeriodName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The listener captures the position as of this bind.
        holder.getView<View>(R.id.fl_period_name)
            .setOnClickListener { view -> onIndexClick?.invoke(position) }
    }
}
