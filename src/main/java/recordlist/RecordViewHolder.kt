/*
 * Base row holder shared by message and time rows. The adapter injects itself and the item before
 * binding. A click on the row first lets the subclass toggle selection, then forwards the item to
 * the optional ItemClickListener. It also converts an adapter position into a position that counts
 * only non-time rows.
 */
package recordlist

import app.view.inflateView
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.notification.model.FeedItem
import app.notification.model.NotificationMessage
import com.brimemex.dls.marble.moudle.cards.CardViewHolder

abstract class RecordViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
    CardViewHolder(parent.inflateView(layoutId)) {

    /**
     * Set by RecordAdapter.onCreateViewHolder. Any access before that throws.
     */
    lateinit var adapter: RecordAdapter
    lateinit var item: NotificationMessage

    var clickListener: ItemClickListener? = null

    val itemPosition: Int
        get() = adapter.getPosition(absoluteAdapterPosition)

    init {
        // Selection is toggled before the listener runs, so the listener sees the updated
        // isSelected. A click before the first bind would throw on the unset item.
        itemView.setOnClickListener {
            toggleSelection(item)
            clickListener?.onItemClick(item)
        }
    }

    abstract fun bind(item: NotificationMessage)

    abstract fun toggleSelection(item: NotificationMessage)

    interface ItemClickListener {
        fun onItemClick(record: NotificationMessage)
    }

    // Index among non-time entries up to and including the given position
    fun getDisplayPosition(position:Int):Int{
        // The scan is linear, once per call. For [msg, time, msg] and position 2, index goes 0, 0,
        // 1 and returns 1. A time entry at position 0 returns -1.
        var index=-1
        if (position<0) return index
        for (i in 0..position){
            val message=adapter.data[i] as NotificationMessage
            if (message.resourceType!=FeedItem.TYPE_TIME){
                index++
            }
        }
        return index
    }

}
