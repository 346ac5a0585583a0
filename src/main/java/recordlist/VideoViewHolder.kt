/*
 * Binds video, audio and other record items into a row with a cover, title, summary, media icon,
 * duration text, progress text and a selection check. The summary's layout depends on whether the
 * item has a title, and the check mark follows the adapter's selectionMode and the item's
 * isSelected flag. A click while a selection mode is on flips isSelected and asks the adapter to
 * rebind this row, which redraws the check.
 */
package recordlist

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import image3.ImageLoader
import app.notification.model.FeedItem
import app.util.ResUtils

class VideoViewHolder(parent: ViewGroup) : RecordViewHolder2(parent, R.layout.item_record_video) {

    val coverView: RoundImageView = itemView.findViewById(R.id.riv_cover)
    val titleView: TextView = itemView.findViewById(com.folioreader.R.id.tv_title)
    val summaryView: TextView = itemView.findViewById(R.id.tv_summary)
    val checkView: ImageView = itemView.findViewById(R.id.iv_check)


    var iconView: ImageView = itemView.findViewById(R.id.iv_icon_video_or_audio)
    var durationView: TextView = itemView.findViewById(R.id.tv_video_detail_duration)
    var elapseView: TextView = itemView.findViewById(R.id.tv_elapse)

    override fun bind(item: FeedItem) {
        // With a title, the summary is one 12sp line in a lighter color; without one, the title is
        // hidden and the summary takes two 16sp lines in a darker color.
        if(!TextUtils.isEmpty(item.title)){
            titleView.visibility = View.VISIBLE
            titleView.text = item.title
            summaryView.setLines(1)
            summaryView.textSize = 12f
            summaryView.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_999999))
        }else{
            titleView.visibility = View.GONE
            summaryView.setLines(2)
            summaryView.textSize = 16f
            summaryView.setTextColor(ResUtils.getColor(R.color.color_212937))
        }
        summaryView.text = item.summary
        ImageLoader.newRequest(itemView.context)
            .url(item.cover)
            .placeholder(R.drawable.placeholder_logo_history_record).into(coverView).load()
        // Cleared first because holders are reused, so a row without media data does not keep the
        // duration or progress of an item bound earlier.
        durationView.text = ""
        elapseView.text = ""
        if(item.styleType == FeedItem.TYPE_VIDEO){
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(R.drawable.icon_video_homepage_display)
            // Duration and progress text appear only when videoItem is present; for example,
            // elapse 30 of duration 120 shows 25%.
            if(item.videoItem != null){
                durationView.text = formatDuration(item.videoItem!!.duration)
                elapseView.text = "观看至 ${calculatePercent(item.videoItem!!.elapse, item.videoItem!!.duration)}%"
            }
        }else if(item.styleType == FeedItem.TYPE_AUDIO){
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(R.drawable.icon_history_record_audio)
            if(item.audioItem != null){
                elapseView.text = "已听 ${calculatePercent(item.audioItem!!.elapse, item.audioItem!!.duration)}%"
            }
            if(item.audioItem != null){
                durationView.text = formatDuration(item.audioItem!!.duration)
            }
        }else{
            iconView.visibility = View.GONE
        }
        // A selectionMode of 0 hides the check; any other value shows the checked or unchecked
        // icon.
        if (adapter.selectionMode == 0) {
            checkView.visibility = View.GONE
        } else {
            checkView.visibility = View.VISIBLE
            if(item.isSelected){
                checkView.setImageResource(R.drawable.icon_checked)
            }else{
                checkView.setImageResource(R.drawable.favorite_unchecked)
            }
        }

    }

    override fun toggleSelection(item: FeedItem){
        if (adapter.selectionMode != 0) {
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(this.getItemPosition())
        }
    }

    // Progress in percent, at least 1
    fun calculatePercent(elapse : Int, duration: Int) : Int{
        // Float division followed by truncation: elapse 59 of 120 gives 49.16 and so 49, while
        // elapse 0 gives 0, which is raised to 1.
        var percent = (elapse.toFloat() / duration * 100).toInt()
        if(percent <= 0){
            percent = 1
        }
        return percent
    }
}
