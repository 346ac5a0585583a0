/*
 * Shows a time header row using the item title up to its first space, or the whole title when it
 * has no space, so "abc def" shows "abc". toggleSelection does nothing, so a header's selection
 * never changes.
 */
package recordlist

import android.view.ViewGroup
import android.widget.TextView
import com.brimemex.dls.marble.R
import app.notification.model.FeedItem

class TimeViewHolder2(parent: ViewGroup) : RecordViewHolder2(parent, R.layout.item_record_time) {
    val timeView: TextView = itemView.findViewById(R.id.tv_time)

    override fun toggleSelection(item: FeedItem) {
    }

    override fun bind(item: FeedItem) {
        val title: String = item.getTitle()
        val index = title.indexOf(' ')
        if (index != -1) {
            timeView.text = title.substring(0, index)
        } else {
            timeView.text = item.getTitle()
        }
    }
}
