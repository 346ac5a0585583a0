/*
 * Shows searchable entries as rows with a selected or unselected icon and passes row taps to an
 * optional listener. Each item's own selected flag is the shared state: binding reads it, while
 * the bulk methods and toggleSelection write it and then ask for a redraw. A tap does not change
 * the selection by itself. The listener has to call toggleSelection, which then refreshes that
 * row.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ArticleEditorEntrySearchBinding
import com.brimemex.dls.marble.common.im.BaseBindingAdapter
import com.brimemex.dls.marble.common.im.BaseBindingModHolder
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.ugc.article.search.ArticleItemEntry

class ArticleEntryAdapter : BaseBindingAdapter<ArticleEditorEntrySearchBinding, ArticleItemEntry>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ArticleEditorEntrySearchBinding {
        return ArticleEditorEntrySearchBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(
        holder: BaseBindingModHolder<ArticleEditorEntrySearchBinding>,
        item: ArticleItemEntry,
        position: Int
    ) {
        val binding = holder.binding
        with(binding) {
            tvEntryName.text = item.entryContent
            // Exactly one of the two icons is visible, chosen by item.selected. GONE instead of
            // INVISIBLE means the hidden icon takes up no space.
            ivEntrySelected.visibility = if (item.selected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ivEntryUnSelected.visibility = if (!item.selected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The position captured here is the one from this bind, so it only stays right while
            // the row is rebound after any change in order.
            root.setOnClickListener {
                dispatchItemClick(item, position, it)
            }
        }
    }

    private var itemClickListener: ItemClickEvent<ArticleItemEntry>? = null

    fun setItemClickListener(listener: ItemClickEvent<ArticleItemEntry>?) {
        itemClickListener = listener
    }

    /**
     * Passes the item and its bound position on. If no listener has been set, the tap does
     * nothing.
     */
    private fun dispatchItemClick(item: ArticleItemEntry, position: Int, view: View) {
        itemClickListener?.onItemClicked(item, position)
    }

    /**
     * Gives the entryContent of the selected items in list order. When nothing is selected it
     * returns null, not an empty list, so callers must check for null.
     */
    fun getSelectedContents(): List<String>? {
        val list = mDatas.filter {
            it.selected
        }
        if (list.isEmpty()) {
            return null
        }
        return list.map {
            it.entryContent
        }
    }

    /**
     * Changes each item in place and then redraws every row, since any row's icon may have
     * flipped.
     */
    fun selectAll() {
        mDatas.forEach {
            it.selected = true
        }
        notifyDataSetChanged()
    }

    fun deselectAll() {
        mDatas.forEach {
            it.selected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Redraws only the given row, so position must be the item's current index or a different row
     * is refreshed.
     */
    fun toggleSelection(item: ArticleItemEntry, position: Int) {
        item.selected = !item.selected
        notifyItemChanged(position)
    }
}
