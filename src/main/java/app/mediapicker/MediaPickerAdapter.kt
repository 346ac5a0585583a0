/*
 * Feeds a RecyclerView grid of media cells. Each normal cell shows a cover image and a formatted
 * duration, while entries that report isTakeVideo get their own cell that only fires a callback.
 * getItemViewType marks take-video entries as type 1. onCreateViewHolder and onBindViewHolder both
 * branch on that same type, so the holder cast in binding matches the holder that was created.
 * Assigning a new mediaList redraws every cell, and both holders size themselves from the screen's
 * short side when they are created.
 */
package app.mediapicker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PickMediaItemLayoutBinding
import app.binding.PickMediaTakeVideoItemBinding
import app.util.BarUtils
import time.TimeFormatter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import imageloader.ImageLoader
import java.util.ArrayList

class MediaPickerAdapter : GroupItem<RecyclerView.ViewHolder>() {

    var mediaList: List<MediaBean> = ArrayList()
        /**
         * Replacing the list always triggers a full refresh with no diffing, so every visible cell
         * is rebound.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Receives the whole current list plus the tapped position, rather than the single item.
     */
    var itemClickListener: ((List<MediaBean>, Int) -> Unit)? = null

    var takeVideoClickListener: (() -> Unit)? = null


    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 marks take-video entries, and all other entries keep the base class's type.
        // onCreateViewHolder and onBindViewHolder must agree on this value.
        if (mediaList[position].isTakeVideo()) {
            return 1
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != 1) {
            // This cast holds because onCreateViewHolder builds a MediaItemHolder for every type
            // other than 1.
            holder as MediaItemHolder
            val mediaBean = mediaList[position]
            ImageLoader.withContext(holder.itemView.context).load(mediaBean.getContentUri())
                .into(holder.binding.imCover)
            holder.binding.tvVideoDuration.text = TimeFormatter.format(mediaBean.getDuration())
            holder.itemView.setOnClickListener {
                // The position is the one captured when this cell was bound.
                itemClickListener?.invoke(mediaList, position)
            }
        } else {
            holder.itemView.setOnClickListener {
                takeVideoClickListener?.invoke()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1)
            return TakeVideoHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.pick_media_take_video_item_layout, parent, false)
            )

        return MediaItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pick_media_item_layout, parent, false)
        )
    }

    class TakeVideoHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding = PickMediaTakeVideoItemBinding.bind(containerView)

        init {
            // Holders are square quarters of the short side: for example, a 1080 px short side
            // gives 270 × 270 px.
            val widthAndHeight = BarUtils.getScreenShortSide() / 4
            // The take-video holder resizes its whole cell, whereas MediaItemHolder resizes only
            // its cover image.
            containerView.layoutParams.width = widthAndHeight
            containerView.layoutParams.height = widthAndHeight
        }
    }


    class MediaItemHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding = PickMediaItemLayoutBinding.bind(containerView)

        init {
            val widthAndHeight = BarUtils.getScreenShortSide() / 4
            binding.imCover.layoutParams.width = widthAndHeight
            binding.imCover.layoutParams.height = widthAndHeight
        }
    }
}
