/*
 * A group section that lists BookIndex names, each bound through CatalogueViewHolder. Taps are
 * reported by position to a listener given through setItemClickListener.
 */
package app.dorledor.adapter

import android.view.ViewGroup
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex

class CatalogueAdapter(private val bookIndexList: List<BookIndex>) :
    GroupItem<CatalogueViewHolder>() {

    /**
     * Null until set; a tap reaches no one while it is null.
     */
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CatalogueViewHolder(parent, R.layout.item_catalogue)

    override fun getItemCount() = bookIndexList.size

    override fun onBindViewHolder(holder: CatalogueViewHolder, position: Int) {
        val bookIndex = bookIndexList[position]
        holder.bind(bookIndex)
        // The listener is read when the row is tapped, not at bind time, so setting it after rows
        // are bound still takes effect.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }

}
