/*
 * Renders Period entries as tabs and highlights the one at selectedPosition: white 14sp text with
 * the indicator shown, while every other row gets translucent 12sp text and no indicator.
 */
package app.pillar.adapter

import android.widget.TextView
import app.annotation2.NonNull
import app.pillar.bean.Period
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R as FolioR
import com.brimemex.dls.marble.R

class DynastyTabAdapter(@NonNull dynasties: List<Period>) : PreloadingRecyclerAdapter<Period>(R.layout.item_pillar_tab_dynasty, dynasties) {

    /**
     * The initial -1 matches no row, so no tab is highlighted. Setting the current value again is
     * ignored, and any other value rebinds every row.
     */
    var selectedPosition = -1
        set(value) {
            if (value == field) return
            field = value
            notifyDataSetChanged()
        }

    override fun viewBindData(@NonNull holder: RecyclerViewHolder, @NonNull dynasty: Period, position: Int) {
        holder.setText(R.id.name, dynasty.name)
        holder.setTextColor(R.id.name, if (position == selectedPosition) R.color.white else FolioR.color.white_translucent_80)

        (holder.getView(R.id.name) as TextView).textSize = if (position == selectedPosition) 14f else 12f
        holder.setVisible(R.id.indicator, position == selectedPosition)
    }

}
