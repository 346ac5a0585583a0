/*
 * Shows a list of periods as tappable name rows and highlights the row at selectedIndex in bold
 * with a fixed ARGB color, while other rows use a normal gray. A tap only reports its position to
 * listener, so the caller decides whether to move the highlight by setting selectedIndex. Changing
 * selectedIndex redraws just the old and the new row.
 */
package war.ui

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView
import data.warning.WarningArea

class WarPeriodIndexAdapter :
    PreloadingRecyclerAdapter<WarningArea.Period>(R.layout.item_war_period_index) {
    var listener: ((Int) -> Unit)? = null
    var selectedIndex = -1
        set(value) {
            // Setting the same index again does nothing, so no redraw happens.
            if (field == value) return
            val count = itemCount
            // The old row is redrawn only if it lies within the current item count, so the initial
            // -1 is skipped.
            if (field in 0 until count) {
                notifyItemChanged(field)
            }
            field = value
            notifyItemChanged(value)
        }

    override fun viewBindData(holder: RecyclerViewHolder, item: WarningArea.Period, position: Int) {
        val llWarPeriodIndex =
            holder.getView<LinearLayout>(R.id.ll_war_period_index)
        val separateView = holder.getView<SeparateView>(R.id.separate_view)
        val tvPeriodName = holder.getView<TextView>(R.id.tv_period_name)
        // The first row hides the separator and gets 10dp top padding. The last row gets 9dp
        // bottom padding. With a single item, the first-row case wins, so that row gets no bottom
        // padding.
        if (position == 0) {
            separateView.visibility = View.GONE
            llWarPeriodIndex.setPadding(0, ResUtils.dpToPx(10f).toInt(), 0, 0)
        } else if (position == mDatas.size - 1) {
            separateView.visibility = View.VISIBLE
            llWarPeriodIndex.setPadding(0, 0, 0, ResUtils.dpToPx(9f).toInt())
        } else {
            separateView.visibility = View.VISIBLE
            llWarPeriodIndex.setPadding(0, 0, 0, 0)
        }

        tvPeriodName.text = item.name
        if (position == selectedIndex) {
            tvPeriodName.setTextColor(0xFFFFBE0D.toInt())
            tvPeriodName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvPeriodName.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_E6E6E6))
            tvPeriodName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // The position is captured at bind time.
        holder.getView<View>(R.id.fl_period_name).setOnClickListener {
            listener?.invoke(position)
        }
    }

}
