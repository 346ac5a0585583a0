/*
 * Base holder for record rows: it inflates the given layout, keeps the adapter, the bound FeedItem
 * and the click listener, and sends every row click first to toggleSelection and then to the
 * listener. Subclasses supply bind and toggleSelection. adapter and item are lateinit, so both
 * must be assigned before a bind or a click.
 */
package recordlist

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import app.notification.model.FeedItem

abstract class RecordViewHolder2(parent: ViewGroup, @LayoutRes layoutRes: Int) : CardViewHolder(parent.inflateView(layoutRes)) {
    lateinit var adapter: RecordAdapter2
    lateinit var item: FeedItem
    var clickListener: OnItemClickListener? = null

    fun getItemPosition(): Int {
        return adapter.getPosition(this.absoluteAdapterPosition)
    }

    // Index of the item among entries that are not time headers
    fun getDisplayPosition(position: Int): Int {
        // Starts at -1 so the first non-header item counts as 0. For data [header, article,
        // header, video], position 3 gives 1; a header position gives the index of the last item
        // before it, and a negative position returns -1.
        var count = -1
        if ( position >= 0) {
            for (i in 0..position) {
                if ((adapter.data[i] as FeedItem).styleType != FeedItem.TYPE_TIME) {
                    count += 1
                }
            }
        }
        return count
    }

    init {
        itemView.setOnClickListener { handleClick(this@RecordViewHolder2, it) }
    }

    abstract fun toggleSelection(item: FeedItem)

    abstract fun bind(item: FeedItem)

    interface OnItemClickListener {
        fun onItemClick(item: FeedItem)
    }

    companion object {
        fun handleClick(holder: RecordViewHolder2, view: View?) {
            holder.toggleSelection(holder.item)
            val listener = holder.clickListener
            listener?.onItemClick(holder.item)
        }
    }
}
