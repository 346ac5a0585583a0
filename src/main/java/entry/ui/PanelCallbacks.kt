package entry.ui

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import summary.SummaryItem

/**
 * The summary lines of an entry in the relation panels: the key on the left, the content on the
 * right. A "time" line shows its time description when it has one, else its start time.
 */
class PanelCallbacks(layoutId: Int) : PreloadingRecyclerAdapter<SummaryItem>(layoutId) {

    override fun viewBindData(holder: RecyclerViewHolder?, t: SummaryItem?, pos: Int) {
        if (holder == null || t == null) return
        holder.setText(R.id.tv_infoName, t.title)
        val content = if (t.type == "time" && !t.timeDesc.isNullOrEmpty()) t.timeDesc else t.content
        holder.setText(R.id.tv_infoContent, content)
    }
}
