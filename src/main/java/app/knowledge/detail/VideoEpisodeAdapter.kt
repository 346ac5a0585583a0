/*
 * Binds each VideoPlayerItem to an episode row, showing its title in red when selected and white
 * otherwise, and always hiding the payment tip.
 */
package app.knowledge.detail

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem

class VideoEpisodeAdapter(datas: List<VideoPlayerItem>?) :
    PreloadingRecyclerAdapter<VideoPlayerItem>(R.layout.item_video_episode_list, datas) {
    override fun viewBindData(
        holder: RecyclerViewHolder,
        item: VideoPlayerItem?,
        position: Int
    ) {
        val title = holder.getView(R.id.tv_video_title) as TextView
        val tvPayTag: View = holder.getView(R.id.tv_video_payment_tip) as TextView
        // A null item leaves the row's views exactly as they were before, including any text from
        // a recycled row.
        if (item != null) {
            // An empty title clears whatever text the view already holds.
            if (!TextUtils.isEmpty(item.title)) {
                title.setText(item.title)
            } else {
                title.setText("")
            }
            if (item.selected) {
                title.setTextColor(Color.parseColor("#F75252"))
            } else {
                title.setTextColor(Color.parseColor("#FFFFFF"))
            }
            // Hidden for every non-null item, whatever the item holds.
            tvPayTag.setVisibility(View.GONE)
        }
    }
}
