/*
 * Shows each PaperResponseItem's title in a single TextView per row. A tap passes through a
 * ThrottleClickListener and then goes to the optional ItemClickEvent, along with the item and its
 * position.
 */
package app.paper

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperResponseItem
import java.util.HashMap

@StabilityInferred(parameters = 0)
class PaperAdapter : BaseImAdapter<PaperResponseItem>() {

    /** 点击事件 */
    private var itemClickEvent: ItemClickEvent<PaperResponseItem>? = null

    /**
     * Inflates item_paper and wraps it in a ModuleItemHolder with the fixed "messageDialogue_show"
     * string and an empty map.
     */
    override fun createViewHolderInternal(parent: ViewGroup, model: Int): RecyclerViewHolder {
        val itemView = parent.inflateView(R.layout.item_paper)
        return ModuleItemHolder(itemView, parent.context, "messageDialogue_show", HashMap())
    }

    /**
     * Passing null clears the handler; the adapter is returned so calls can be chained.
     */
    fun setItemClickEvent(itemClickEvent: ItemClickEvent<PaperResponseItem>?): PaperAdapter {
        this.itemClickEvent = itemClickEvent
        return this
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // A null entry returns early, so the row keeps whatever was last bound to it.
        val item = mDatas[position] ?: return

        // If the TextView isn't found, the row gets neither text nor a click listener.
        holder.getViewTry<TextView>(R.id.tv_item_paper)?.apply {
            this.text = item.title
            this.setOnClickListener(
                ThrottleClickListener {
                    handleItemClick(item, position, it)
                }
            )
        }
    }

    private fun handleItemClick(item: PaperResponseItem, position: Int, view: View?) {
        // Does nothing when no handler has been set.
        this.itemClickEvent?.onItemClicked(item, position)
    }
}
