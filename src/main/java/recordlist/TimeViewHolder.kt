/*
 * Shows a time header row whose title is used as the time text. Selection is not supported, though
 * clicks still reach the shared click listener.
 */
package recordlist

import android.view.ViewGroup
import android.widget.TextView
import app.notification.model.NotificationMessage
import com.brimemex.dls.marble.R

class TimeViewHolder(parent: ViewGroup) : RecordViewHolder(parent, R.layout.item_record_time) {

    val timeView = itemView.findViewById<TextView>(R.id.tv_time)

    override fun bind(item: NotificationMessage) {
        timeView.text = item.title
    }

    /**
     * Left empty so time headers cannot be selected.
     */
    override fun toggleSelection(item: NotificationMessage) {
    }

}
