/*
 * Renders a mixed list of BaseCardBean items as one group, picking a layout and a binder for each
 * item from renderers registered per cell type string. registerCell is called for each type before
 * items of that type are shown; getItemViewType turns an item's cellType into a registry id,
 * onCreateViewHolder inflates that renderer's layout, and onBindViewHolder hands the item to the
 * same renderer. The list mutators change items and send the matching insert, remove or
 * full-change notification in the same call.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup

import app.religion.feed.CardBase

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.folioreader.R

import app.card.BaseCardBean

open class MultiCellAdapter<T : BaseCardBean> : GroupItem<RecyclerViewHolder>(), AdapterOperations<T> {
    private var onItemClickListener: AdapterOperations.OnItemClickListener<T>? = null
    private var onItemLongClickListener: AdapterOperations.OnItemLongClickListener<T>? = null
    val items: MutableList<T> = ArrayList<T>()
    /**
     * Maps cell type strings to integer view types and to their CardBase renderers.
     */
    private val cellRegistry = CellTypeRegistry<T>()

    fun registerCell(cellType: String,  cardBase: CardBase<T>) : MultiCellAdapter<T>{
        cellRegistry.registerCell(cellType, cardBase)
        return this
    }

    open override fun addAll(items: List<T>?) {
        // Null or empty input does nothing, so no empty range is announced; new items are
        // appended, so with 3 existing items and 2 added the inserted range starts at 3 with
        // length 2.
        items?: return
        if (items.size == 0) {
            return
        }
        val oldSize = this.items.size
        this.items.addAll(items)
        this.notifyItemRangeInserted(oldSize, items.size)
    }

    override fun addAll(pos: Int, items: List<T>?) {
        items?: return
        if (items.size == 0) {
            return
        }
        this.items.addAll(pos, items)
        this.notifyItemRangeInserted(pos, items.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }
    override fun getItemViewType(position: Int): Int {
        return cellRegistry.getTypeId(items[position].cellType)
    }


    override fun removeItem(pos: Int) {
        items.removeAt(pos)
        this.notifyItemRemoved(pos)
    }

    override fun setOnItemClickListener(listener: AdapterOperations.OnItemClickListener<T>?) {
        this.onItemClickListener = listener
    }

    override fun setOnItemLongClickListener(listener: AdapterOperations.OnItemLongClickListener<T>?) {
        this.onItemLongClickListener = listener

    }

    /**
     * Null leaves the list unchanged, while an empty list clears it; either way the whole list is
     * redrawn rather than diffed.
     */
    override fun updateAll(items: List<T>?) {
        items?:return
        this.items.apply {
            clear()
            addAll(items)
            notifyDataSetChanged()
        }
    }
    override fun insertItem(pos: Int, item: T?) {
        item ?: return
        items.add(pos, item)
        notifyItemInserted(pos)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = items[position]
        cellRegistry.getCardRenderer(getItemViewType(position))?.bind(holder, item, position)
        // The click reports the item bound here and its current position in the list.
        holder.setOnClickListener { view ->
            val currentPos = items.indexOfFirst { e -> e === item }
            if (currentPos >= 0) onItemClickListener?.onItemClick(view, currentPos, item)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val cardBase = cellRegistry.getCardRenderer(viewType)
        // Types with no registered renderer get a fallback layout instead of failing, and
        // onBindViewHolder then skips binding for them.
        return if (cardBase == null) RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.no_know_item_layout,parent, false) , parent.context)
        else
            RecyclerViewHolder(
                LayoutInflater.from(parent.context).inflate(cardBase.layoutId, parent, false), parent.context)
    }
}
