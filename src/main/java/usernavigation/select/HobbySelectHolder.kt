/*
 * Renders a multi-choice list of hobby tags whose highlight comes from each item's own selected
 * flag rather than from a stored position. Binding sets text size, bold text, selected state and
 * red or dark color from that flag; a click flips the flag, restyles only the tapped row without
 * notifying the adapter, and logs an analytics click with the tag name.
 */
package usernavigation.select

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import navigationdata.HobbyItem

class HobbySelectHolder(private val lifecycleOwner: LifecycleOwner) :
    PreloadingRecyclerAdapter<HobbyItem>(R.layout.item_navigation_select_fav) {

    override fun viewBindData(holder: RecyclerViewHolder?, item: HobbyItem?, position: Int) {
        holder?.setText(R.id.tv_fav, item?.tagName ?: "")
        holder?.itemView?.findViewById<TextView>(R.id.tv_fav)?.run {
            textSize = 14f
            paint.isFakeBoldText = true
            // Because the state lives on the item, recycled rows show the right highlight when
            // they are bound again.
            isSelected = item?.selected == true
        }
        if (item?.selected == true) {
            holder?.itemView?.findViewById<TextView>(R.id.tv_fav)
                ?.setTextColor(ResUtils.getColor(R.color.color_f75252))
        } else {
            holder?.itemView?.findViewById<TextView>(R.id.tv_fav)
                ?.setTextColor(ResUtils.getColor(R.color.color_1f2839))
        }
        holder?.setOnClickListener {
            // Hobbies are multi-select: each click toggles this item only
            if (item != null) {
                item.selected = !item.selected
                holder.itemView?.findViewById<TextView>(R.id.tv_fav)?.isSelected = item.selected
                if (item.selected) {
                    holder?.itemView?.findViewById<TextView>(R.id.tv_fav)
                        ?.setTextColor(ResUtils.getColor(R.color.color_f75252))
                } else {
                    holder?.itemView?.findViewById<TextView>(R.id.tv_fav)
                        ?.setTextColor(ResUtils.getColor(R.color.color_1f2839))
                }
            }
            // Logged on every click, whether it selects or deselects the tag.
            AnalysisApi.clickModItem(
                lifecycleOwner,
                "",
                "hobbySelection",
                "hobbyName",
                item?.tagName ?: ""
            )
        }
    }
}
