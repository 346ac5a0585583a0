/*
 * Draws a NotificationMessage as a row with a title, a cover, a video marker and a selection
 * checkmark. It reads the shared adapter's selectionMode when binding. A click in selection mode
 * flips the message's isSelected, then redraws only that row through itemPosition.
 */
package recordlist

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.notification.model.FeedItem
import app.notification.model.NotificationMessage
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import image3.ImageLoader

class PushMessageViewHolder(parent: ViewGroup) : RecordViewHolder(parent, R.layout.item_record_push_message) {

    val coverView = itemView.findViewById<RoundImageView>(R.id.riv_cover)
    val titleView = itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
    val checkView = itemView.findViewById<ImageView>(R.id.iv_check)
    var videoIconView=itemView.findViewById<ImageView>(R.id.iv_icon_video_or_audio)


    override fun bind(item: NotificationMessage) {
        // An empty title hides the view entirely rather than leaving a blank line.
        if (!TextUtils.isEmpty(item.title)) {
            titleView.visibility = View.VISIBLE
            titleView.text = item.title
        } else {
            titleView.visibility = View.GONE
        }

        ImageLoader.newRequest(itemView.context)
            .load(item.coverImage)
            .placeholder(R.drawable.image_loading_small)
            .into(coverView)
            .start()

        // Both single videos and video lists get the play marker. Every other resource type has it
        // hidden, so a recycled row never keeps a stale icon.
        if (item.resourceType==FeedItem.TYPE_VIDEO||item.resourceType==FeedItem.TYPE_VIDEO_LIST){
            videoIconView.visibility = View.VISIBLE
        }else{
            videoIconView.visibility = View.GONE
        }

        if (adapter.selectionMode == 0) {
            checkView.visibility = View.GONE
        } else {
            checkView.visibility = View.VISIBLE
            if (item.isSelected)
                checkView.setImageResource(R.drawable.icon_checked)
            else
                checkView.setImageResource(R.drawable.favorite_unchecked)
        }
    }

    override fun toggleSelection(item: NotificationMessage) {
        // The flag is flipped before the redraw, so bind already sees the new state when it runs.
        if (adapter.selectionMode != 0) {
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(itemPosition)
        }
    }
}
