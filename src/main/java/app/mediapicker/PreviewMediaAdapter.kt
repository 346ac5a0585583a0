/*
 * Binds each media item to a video control view paired with its play view. The VideoModel for each
 * media id is reused from playerCache. Models are created on the first bind of an id and dropped
 * from the cache when the holder showing it is recycled, so a later bind of that id builds a fresh
 * model. Tapping a control hands it to the shared PlayerManager. Assigning mediaList does not
 * refresh the list by itself, so the caller must notify the adapter afterwards.
 */
package app.mediapicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PickMediaItemBinding
import app.video.state.PlayerManager
import app.video.state.VideoModel
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import java.util.ArrayList
import java.util.LinkedHashMap

class PreviewMediaAdapter : GroupItem<PreviewMediaAdapter.PreviewMediaHolder>() {

    var mediaList: List<MediaBean> = ArrayList()

    /**
     * Keyed by media id. Entries leave only through onViewRecycled or through outside code that
     * edits this map.
     */
    var playerCache: MutableMap<Long, VideoModel> = LinkedHashMap()

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(holder: PreviewMediaHolder, position: Int) {
        val media = mediaList[position]
        // Rewired on every bind because holders are reused for different items.
        holder.binding.videoControlView.setVideoPlayView(holder.binding.videoPlayView)
        holder.binding.videoControlView.setOnClickListener {
            PlayerManager.getInstance()
                .bindViewHolder(holder.binding.videoControlView, true)
        }
        // A cache hit returns the same VideoModel instance, so state stored on it carries over
        // between binds until the holder is recycled.
        var videoModel = playerCache[media.getId()]
        if (videoModel == null) {
            videoModel = VideoModel(
                true,
                media.getId().toString(),
                media.getContentUri(),
                ""
            ).apply {
                height = media.getDuration().toInt()
            }

            playerCache[media.getId()] = videoModel
        }
        holder.binding.videoControlView.setVideoModel(videoModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewMediaHolder {
        val holder = PreviewMediaHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.perview_pick_media_item_layout,
                parent,
                false
            )
        )
        return holder
    }

    override fun onViewRecycled(holder: PreviewMediaHolder) {
        super.onViewRecycled(holder)
        // absoluteAdapterPosition can be -1 for a detached holder, or past the end if the list
        // shrank; in both cases nothing is removed.
        if (holder.absoluteAdapterPosition > -1 && holder.absoluteAdapterPosition < mediaList.size) {
            playerCache.remove(
                mediaList[holder.absoluteAdapterPosition].getId()
            )
        }
    }

    class PreviewMediaHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding = PickMediaItemBinding.bind(containerView)
    }
}
