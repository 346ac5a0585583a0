/*
 * Binds a vertical list of period names, each drawn one character per line, and highlights the row
 * at selectedIndex. Clicks report the bound position through onIndexClickListener. The adapter
 * never changes selectedIndex itself, so the caller must set it to move the highlight. Setting it
 * redraws only the old row and the new row.
 */
package app.cards

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.religion.model.PeriodItem
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView

/**
 * @description: 年号列表adapter
 */
class WarPeriodIndexAdapter : PreloadingRecyclerAdapter<PeriodItem>(R.layout.item_war_period_index) {
    /**
     * Receives the position the row was bound with.
     */
    var onIndexClickListener: ((index: Int) -> Unit)? = null

    var selectedIndex: Int = 0
        set(value) {
            if (field == value) {
                return
            }
            val itemCount = itemCount

            // The old index is refreshed only if it is in range; for example, the initial 0 on an
            // empty list is skipped. The new value is not range-checked.
            if (field >= 0 && field < itemCount) {
                notifyItemChanged(field)
            }
            field = value
            notifyItemChanged(value)
        }

    override fun viewBindData(holder: RecyclerViewHolder, t: PeriodItem, position: Int) {
        val ll = holder.getView(R.id.ll_war_period_index) as LinearLayout

        val separateView = holder.getView(R.id.separate_view) as SeparateView

        val tvPeriodName = holder.getView(R.id.tv_period_name) as TextView

        // The first row hides its separator and gets 10dp top padding, and the last row gets 9dp
        // bottom padding. A one-item list takes only the first-row branch.
        if (position == 0) {
            separateView.visibility = View.GONE
            ll.setPadding(0, ResUtils.dpToPx(10.0f).toInt(), 0, 0)
        } else if (position == mDatas.size - 1) {
            separateView.visibility = View.VISIBLE
            ll.setPadding(0, 0, 0, ResUtils.dpToPx(9.0f).toInt())
        } else {
            separateView.visibility = View.VISIBLE
            ll.setPadding(0, 0, 0, 0)
        }

        if (t.key.isNullOrEmpty()) {
            tvPeriodName.text = ""
        } else {
            // A newline goes between characters but not after the last, so "ABC" becomes
            // "A\nB\nC".
            val stringBuilder = StringBuilder()
            val chars = t.key.toCharArray()
            for ((index, char) in chars.withIndex()) {
                stringBuilder.append(char)
                if (index < chars.size - 1) {
                    stringBuilder.append("\n")
                }
            }

            tvPeriodName.text = stringBuilder.toString()
        }

        // The selected row is shown bold in the accent color, and every other row in normal gray.
        if (position == selectedIndex) {
            tvPeriodName.setTextColor(ResUtils.getColor(R.color.color_CE8D67))

            tvPeriodName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        } else {
            tvPeriodName.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_A9A9A9))
            tvPeriodName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }


        holder.getView<View>(R.id.fl_period_name).setOnClickListener { view ->
            onIndexClickListener?.invoke(position)
        }
    }

}
