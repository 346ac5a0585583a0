/*
 * Holds the favorites list for one group of a grouped RecyclerView and picks a view holder for
 * each item by its type string. Each holder gets a back-reference to this adapter so it can read
 * the select mode and request its own redraw. The select mode and each item's isSelected flag
 * together drive the check icons. setSelectMode and replaceData redraw everything, while addAll
 * reports only the appended range.
 */
package app.favorite

import android.view.ViewGroup

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import app.favorite.item.FavoriteItem

class FavoriteGroupAdapter : GroupItem<BaseItemViewHolder>() {

    private var listener: BaseItemViewHolder.ItemClickListener? = null

    val isNoneSelected: Boolean
        get() = data.none { it.isSelected }

    var data = mutableListOf<FavoriteItem>()

    private var selectMode: Int = 0

    override fun getItemCount(): Int = data.size

    // view types: 0 article, 1 relation graph, 2 painting, 3 book, 4 video
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // Any unlisted type string falls back to the article layout, view type 0.
        return when (item.type) {
            "article" -> 0
            "relationGraph" -> 1
            "book" -> 3
            "painting" -> 2
            "favorVideo" -> 4
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        val holder = when (viewType) {
            0 -> ArticleViewHolder(parent)
            1 -> RelationGraphViewHolder(parent)
            2 -> PaintingViewHolder(parent)
            3 -> BookViewHolder(parent)
            4 -> VideoViewHolder(parent)
            else -> ArticleViewHolder(parent)
        }
        // Holders use this back-reference for getSelectMode and notifyItemChanged, so it is set
        // once when the holder is created.
        holder.adapter = this
        return holder
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        val item = data[position]
        // item is assigned before bindItem so that click handling, which reads holder.item, acts
        // on the row just bound.
        holder.item = item
        holder.bindItem(item)
        holder.clickListener = listener
    }

    fun getSelectMode(): Int = selectMode

    fun setSelectMode(selectMode: Int) {
        this.selectMode = selectMode
        notifyDataSetChanged()
    }

    /**
     * Resets the flags only and sends no change notification.
     */
    fun clearSelection() {
        data.forEach {
            it.isSelected = false
        }
    }

    fun setListener(listener: BaseItemViewHolder.ItemClickListener) {
        this.listener = listener
    }

    fun replaceData(newData: List<FavoriteItem>) {
        this.data.clear()
        this.data.addAll(newData)
        notifyDataSetChanged()
    }

    fun addAll(newData: List<FavoriteItem>) {
        // For example, with 10 items and 4 new ones, positions 10 through 13 are reported as
        // inserted.
        val lastItemCount = this.data.size
        this.data.addAll(newData)
        notifyItemRangeInserted(lastItemCount, this.data.size - lastItemCount)
    }

    companion object {
        const val SELECT_NONE = 0
        const val SELECT_ACTIVE = 1
    }
}
