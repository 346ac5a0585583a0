/*
 * Adapter for the horizontal row inside one collection card, with one up-image, down-text view per
 * CardItem. Each bind sets edge margins by position and shows or hides badge, 3D, video icon and
 * play/duration texts from the item's fields. It then starts a cached cover load and sets a click
 * that logs analytics against the outer card holder (modHolder) before opening the item's deep
 * link. onViewRecycled clears the cover so a reused view does not show a stale image.
 */
package app.homepage.history

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CardItem
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import listener.ImageLoadListener
import image3.ImageLoader

@StabilityInferred(parameters = 0)
class CollectionItemAdapter(
    val list: List<CardItem>,
    val lifecycleOwner: LifecycleOwner,
    val modHolder: CardViewHolder
) : RecyclerView.Adapter<CollectionItemAdapter.CollectionItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CollectionItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_card_item_upimage_downtext, parent, false)
        return CollectionItemViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: CollectionItemViewHolder,
        position: Int
    ) {
        val item: CardItem = list[position]
        val layoutParams =
            holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Margins are rewritten on every bind because views are reused at other positions. Example
        // with 3 items: 0 gets left 16 and right 8, 1 gets left 0 and right 8, 2 gets left 0 and
        // right 16; a single item gets 16 on both sides.
        if (position == 0) {
            layoutParams.leftMargin = ResUtils.roundDpToPx(16f)
        } else {
            layoutParams.leftMargin = ResUtils.roundDpToPx(0f)
        }
        if (position == itemCount - 1) {
            layoutParams.rightMargin = ResUtils.roundDpToPx(16f)
        } else {
            layoutParams.rightMargin = ResUtils.roundDpToPx(8f)
        }
        holder.titleText.text = item.title
        holder.nameText.text = item.subText

        // Only iconType 1 shows the video icon; that type falls into the else branch below, so it
        // shows neither play count nor duration text.
        if (item.iconType == 1) {
            holder.videoIcon.visibility = View.VISIBLE
        } else {
            holder.videoIcon.visibility = View.GONE
        }
        if (item.badge != null && item.badge.title.isNotBlank()) {
            holder.labelText.visibility = View.VISIBLE
            holder.labelText.text = item.badge.title
        } else {
            holder.labelText.visibility = View.GONE
        }
        holder.threeDLayout.visibility = if (item.isHas3d) View.VISIBLE else View.GONE
        when (item.iconType) {
            3 -> {
                holder.videoTitle.visibility = View.VISIBLE
                // Cleared first so a recycled view does not keep an earlier count when playTimes
                // is 0.
                holder.videoTitle.text = ""
                if (item.playTimes > 0) {
                    // Example: playTimes 1200 shows "1200次".
                    holder.videoTitle.text = item.playTimes.toString() + "次"
                }
                holder.videoDuration.visibility = View.GONE
                // The duration view stays hidden unless the item has both a video and a duration.
                if (item.video != null && item.video.duration != null) {
                    holder.videoDuration.visibility = View.VISIBLE
                    holder.videoDuration.text =
                        formatDuration(item.video.duration ?: 0)
                }
            }
            4 -> {
                holder.videoTitle.visibility = View.VISIBLE
                // For type 4 the left text is the item's iconText and the right text is the plain
                // play count, with no suffix.
                holder.videoTitle.text = item.iconText
                holder.videoDuration.visibility = View.GONE
                if (item.playTimes > 0) {
                    holder.videoDuration.visibility = View.VISIBLE
                    holder.videoDuration.text = item.playTimes.toString()
                }
            }
            else -> {
                holder.videoTitle.visibility = View.GONE
                holder.videoDuration.visibility = View.GONE
            }
        }

        // The cover background acts as a placeholder until ItemImageCallback removes it on a
        // successful load; a failed load leaves it in place.
        ImageLoader.newRequest(holder.context)
            .setCache(true, true)
            .load(item.image.url).into(holder.coverImage)
            .listener(ItemImageCallback(holder))
            .start()
        holder.setOnClickListener(View.OnClickListener {
            // Analytics are reported against modHolder, the outer card's holder, so the click is
            // logged under the card module; position is the value captured when this view was
            // bound.
            AnalysisApi.clickHolderItem(
                lifecycleOwner, modHolder, "allModule",
                "ID", item.id, "linkUrl", item.linkUrl, "contentTitle", item.title,
                "position", position.toString()
            )
            val deepLink = DeepLinkRouter2.resolveString(
                item.linkUrl
            )
            // A link that does not resolve does nothing on click. The holder's context must
            // implement ActivityContext, or the cast throws.
            deepLink?.start(holder.context as ActivityContext)
        })
    }

    override fun onViewRecycled(holder: CollectionItemViewHolder) {
        super.onViewRecycled(holder)
        // The clear call and the null drawable together keep a reused view from showing this
        // item's cover.
        ImageLoader.newRequest(holder.context).clear(holder.coverImage)
        holder.coverImage.setImageDrawable(null)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @StabilityInferred(parameters = 0)
    class CollectionItemViewHolder(itemView: View) :
        CardViewHolder(itemView) {
        val titleText: TextView
        val nameText: TextView

        val labelText: TextView
        val coverImage: ImageView
        val videoIcon: ImageView
        val threeDLayout: FrameLayout
        val videoDuration: TextView
        val videoTitle: TextView

        init {
            titleText = itemView.findViewById(com.folioreader.R.id.tv_title)
            nameText = itemView.findViewById(R.id.tv_name)
            labelText = itemView.findViewById(R.id.tv_label)
            coverImage = itemView.findViewById(R.id.riv_cover)
            videoIcon = itemView.findViewById(R.id.iv_video)
            threeDLayout = itemView.findViewById(R.id.layout_3d)
            videoTitle = itemView.findViewById(R.id.tv_homepage_video_title)
            videoDuration = itemView.findViewById(R.id.tv_homepage_video_duration)
        }
    }

    class ItemImageCallback(private val holder: CollectionItemViewHolder) :
        ImageLoadListener {
        override fun onLoadSuccess(drawable: Drawable) {
            // On failure nothing changes, so the background remains visible behind the empty
            // image.
            holder.coverImage.background = null
        }

        override fun onLoadFail(drawable: Drawable?) {
        }
    }
}
