/*
 * Renders a list of period items, each labelled with its periodName, where one selected row is
 * drawn bold in a darker colour and every other row is normal weight in grey. setSelectedPosition
 * stores the selection and asks the adapter to rebind the old and new rows. viewBindData then
 * reads selectedPosition to style each row and hides the separator on row 0 only.
 */
package com.brimemex.dls.marble.moudle.top100.categorylist.ui

import android.graphics.Typeface
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import app.top100model.Top100TimeItem as PeriodItem

@StabilityInferred(parameters = 0)
class PeriodBarAdapter : PreloadingRecyclerAdapter<PeriodItem>(R.layout.item_top100_list_period_bar) {

    /**
     * Rebinding just two rows is enough because viewBindData derives styling from selectedPosition
     * alone; moving from 1 to 3 rebinds rows 1 and 3. The old index is range-checked against
     * itemCount, while the new one is passed on as given.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        if (this.selectedPosition == selectedPosition)
            return
        val count = itemCount
        if (this.selectedPosition >= 0 && this.selectedPosition < count) {
            notifyItemChanged(this.selectedPosition)
        }
        this.selectedPosition = selectedPosition
        notifyItemChanged(selectedPosition)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * -1 means no selection, so no row is bold until setSelectedPosition is first called.
     */
    private var selectedPosition = -1

    override fun viewBindData(holder: RecyclerViewHolder?, item: PeriodItem?, position: Int) {
        if (item == null) return
        val tvContent = holder!!.getView<TextView>(R.id.tv_period_name)
        if (position == 0) {
            holder.setVisible(R.id.separator, false)
        } else {
            holder.setVisible(R.id.separator, true)
        }
        holder.setText(R.id.tv_period_name, item.periodName)
        if (position == selectedPosition) {
            tvContent.setTextColor(ResUtils.getColor(R.color.text_6D))
            tvContent.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvContent.setTextColor(ResUtils.getColor(R.color.color_A9A9A9))
            tvContent.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

    }

}
