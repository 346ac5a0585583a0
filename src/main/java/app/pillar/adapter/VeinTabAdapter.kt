/*
 * Renders EventNode entries as tabs, each showing the node's name and its formatted year in
 * parentheses. The row at selectedPosition gets white 14sp text on both labels and a visible
 * indicator, and other rows get translucent 12sp text. Changing selectedPosition to a new value
 * rebinds every row, and the initial -1 highlights none.
 */
package app.pillar.adapter

import android.view.View
import android.widget.TextView
import app.annotation2.NonNull
import app.timespace.filter.formatYear
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R as FolioR
import com.lihang.R as LihangR
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode

class VeinTabAdapter(@NonNull nodes: List<EventNode>) : PreloadingRecyclerAdapter<EventNode>(R.layout.item_pillar_tab_vein, nodes) {

    var selectedPosition = -1
        set(value) {
            if (value == field) return
            field = value
            notifyDataSetChanged()
        }

    override fun viewBindData(@NonNull holder: RecyclerViewHolder, @NonNull node: EventNode, position: Int) {
        holder.setText(R.id.name, node.name)
        holder.setText(LihangR.id.time, "(" + node.formatYear() + ")")

        // Computed once and applied to both labels, so the name and the year are always styled
        // alike.
        val color = if (position == selectedPosition) R.color.white else FolioR.color.white_translucent_80
        val textSize = if (position == selectedPosition) 14f else 12f
        holder.setTextColor(R.id.name, color)
        holder.setTextColor(LihangR.id.time, color)

        (holder.getView<View>(R.id.name) as TextView).textSize = textSize
        (holder.getView<View>(LihangR.id.time) as TextView).textSize = textSize

        holder.setVisible(R.id.indicator, position == selectedPosition)
    }
}
