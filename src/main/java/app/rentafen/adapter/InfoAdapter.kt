package app.rentafen.adapter

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.InfoData
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.InfoItemView

/**
 * The basic infos of a node, one InfoItemView per info. While expanded is set, only the first
 * COLLAPSED_COUNT infos show.
 */
class InfoAdapter : PreloadingRecyclerAdapter<InfoData>(R.layout.item_node_detail_info_list) {

    var expanded: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        val count = super.getItemCount()
        return if (expanded) minOf(count, COLLAPSED_COUNT) else count
    }

    override fun viewBindData(holder: RecyclerViewHolder, info: InfoData, pos: Int) {
        (holder.itemView as InfoItemView).setInfo(info)
    }

    companion object {
        const val COLLAPSED_COUNT = 10
    }
}
