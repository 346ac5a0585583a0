/*
 * Keeps a mutable list of tree nodes for a group item and maps each node's cardType to a view type
 * id through a CellTypeRegistry. Inflating and binding are handed to the CardBase registered for
 * that id. Cells must be registered before rows are shown, because getItemViewType,
 * onCreateViewHolder and onBindViewHolder all look up the renderer by type id. Feed state
 * (levelId, level images, click handler) is pushed into FeedItemBase renderers on every bind, so
 * it should be set before binding. Each mutator changes data first and then notifies.
 */
package app.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.card.BaseCardBean
import app.religion.model.FeedEntry
import app.religion.model.TreeNode
import app.religion.feed.CardBase
import app.religion.feed.FeedItemBase
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations.OnItemClickListener
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations.OnItemLongClickListener
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.folioreader.R
import com.brimemex.dls.marble.moudle.religion.bean.Image

open class CardListAdapter<T : TreeNode<K>, K : BaseCardBean> : GroupItem<RecyclerViewHolder>(), AdapterOperations<T> {
    private var onItemClickListener: OnItemClickListener<T>? = null
    private var onItemLongClickListener: OnItemLongClickListener<T>? = null


    /**
     * Handed to every FeedItemBase renderer on bind; its node type is fixed to FeedEntry whatever
     * T is.
     */
    var itemClickHandler: ((View, Int, TreeNode<FeedEntry>) -> Unit)? = null

    /**
     * 数据list对象
     */
    var data = mutableListOf<T>()


    /**
     * Holds one renderer instance per cell type, and that instance serves every row of the type.
     */
    val registry = CellTypeRegistry<T>()

    var levelId: String = ""
    var oneLevelImages = mutableListOf<Image>()
    var otherLevelImages = mutableListOf<Image>()

    /**
     * 注册 T 类型对应的 CardBaseCell
     */
    fun registerCell(
        cellType: String,
        cardBase: CardBase<T>
    ) = apply {
        // Returns this adapter, so registrations can be chained; the order of registration decides
        // the type ids, starting at 0.
        registry.registerCell(cellType, cardBase)
    }

    fun setLevelImages(oneLevelImages: List<Image>, otherLevelImages: List<Image>) {
        // The casts do not copy, so the caller's lists are stored as they are and later changes to
        // them reach renderers on the next bind.
        this.oneLevelImages = oneLevelImages as MutableList<Image>
        this.otherLevelImages = otherLevelImages as MutableList<Image>
    }

    override fun addAll(aList: List<T>?) {
        // Null or empty input returns early without triggering a refresh.
        if (aList == null || aList.size == 0) {
            return
        }
        data.addAll(aList)
        notifyDataSetChanged()
    }

    override fun addAll(position: Int, aList: List<T>?) {
        if (aList == null || aList.size == 0) {
            return
        }
        // position must be within 0..data.size, or addAll throws IndexOutOfBoundsException.
        data.addAll(position, aList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // A cardType that was never registered yields -1, which has no renderer.
        return registry.getTypeId(data[position].cardType)
    }


    override fun removeItem(position: Int) {
        // Only the removed row is notified, so later rows shift position without being rebound;
        // the click handler therefore looks up the index again.
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener<T>?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    override fun updateAll(aList: List<T>?) {
        // Null leaves data untouched, while an empty list clears every row.
        if (aList == null) {
            return
        }
        data.clear()
        data.addAll(aList)
        notifyDataSetChanged()
    }

    override fun insertItem(position: Int, item: T?) {
        if (item == null) {
            return
        }
        data.add(position, item)
        notifyItemInserted(position)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val cell = data[position]
        val cellRenderer = registry.getCardRenderer(getItemViewType(position))

        // The renderer is shared across rows, so the feed state is written again on every bind
        // rather than once.
        if (cellRenderer is FeedItemBase) {
            cellRenderer.mode = levelId
            cellRenderer.firstLevelImages = oneLevelImages
            cellRenderer.nestedImages = otherLevelImages
            cellRenderer.clickListener = itemClickHandler
        }

        // Render item view.

        holder.setOnClickListener { view ->
            val currentPosition = data.indexOfFirst { it === cell }
            // The click searches by identity to report the row's current index after inserts or
            // removals; -1 means the node is gone and the click is dropped.
            if (currentPosition < 0) {
                return@setOnClickListener
            }
            onItemClickListener?.onItemClick(
                view,
                currentPosition,
                cell
            )
        }
        // Rows without a renderer are left as inflated; bindView gets the position from bind time.
        cellRenderer?.bindView(holder, cell, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // A null renderer means the view type was -1 or never registered, so the fallback layout
        // is inflated.
        val exisitRender = registry.getCardRenderer(viewType)
        if (null == exisitRender) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.no_know_item_layout, parent, false)
            return RecyclerViewHolder(view, parent.context)
        }
        val view = LayoutInflater.from(parent.context).inflate(exisitRender.layoutId, parent, false)
        return RecyclerViewHolder(view, parent.context)
    }





}
