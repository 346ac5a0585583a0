/*
 * Binds each TimelineItem into a preloading list row that shows its title, description, a cover
 * image with a gray placeholder and an importance icon. Tapping the row opens the node list screen
 * for that item's timeAxisId.
 */
package knowledge.tree

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.timeline3.TimelineItem
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.RentaFenNodeListActivity

@StabilityInferred(parameters = 1)
class RentaFenListItem :
    PreloadingRecyclerAdapter<TimelineItem>(R.layout.item_containertrees_list) {

    /**
     * Only the item's timeAxisId is passed to the node list screen, and the holder supplies the
     * context that starts it.
     */
    private fun openNodeList(holder: RecyclerViewHolder, item: TimelineItem, view: View) {
        RentaFenNodeListActivity.actionStart(holder.context, item.timeAxisId)
    }

    override fun viewBindData(holder: RecyclerViewHolder?, item: TimelineItem?, position: Int) {
        // A null item leaves the row unbound, while a non-null item requires a non-null holder.
        if (item != null) {
            holder!!.setText(R.id.tv_tree_title, item.title)
            holder.setText(R.id.tv_tree_desc, item.timeAxisDes)
            //图片使用通用的灰色占位图
            holder.setImageUrlVisibleWithPlaceHolder(
                R.id.riv_tree_cover,
                item.coverImageUrl,
                com.folioreader.R.color.gray
            )
            //将重要程度转换为对应的图标
            val resId = when (item.importance) {
                1 -> R.drawable.icon_importance_1
                2 -> R.drawable.icon_importance_2
                3 -> R.drawable.icon_importance_3
                else -> null
            }
            // Importance values other than 1, 2 or 3 map to null, so no level icon is set for
            // them; for example, 0 or -1 skips this call.
            resId?.let { res ->
                holder.setImageResource(R.id.iv_tree_level, res)
            }
            holder.setOnClickListener {
                openNodeList(holder, item, it)
            }
        }
    }
}
