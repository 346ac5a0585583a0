/*
 * Renders favorited-video rows as a RecyclerView adapter delegate. It claims rows whose infoObj is
 * a CollectItem, inflates the row layout and captures the parent's Context, then binds the title,
 * cover, duration and favor footer. A click routes the item's link through the host fragment and
 * logs an analytics event. The footer's unfavor callback removes the row from the shared list in
 * place and rebinds the adapter. onCreateViewHolder must run before any bind, because binding
 * reads mContext.
 */
package app.favorite3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkRouter2
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CollectItem
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter
import com.brimemex.dls.marble.moudle.user.favorite.FavoriteListFragment
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import image3.ImageLoader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Binds CardBean rows whose infoObj is a CollectItem.
 */
class FavorVideoAdapter(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String,
    val host: BaseViewBindFragment<*>? = null,
) : AdapterDelegate<List<CardBean>>() {
    /**
     * Set in onCreateViewHolder from the parent view; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun isForViewType(items: List<CardBean>, index: Int): Boolean {
        return items[index].infoObj is CollectItem
    }

    override fun onBindViewHolder(items: List<CardBean>, index: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as VideoViewHolder
        val item = items[index].infoObj as CollectItem
        holder.title.visibility = View.VISIBLE
        // Falls back to subText whenever title is null or empty, even when subText is itself null.
        if (!item.title.isNullOrEmpty()) {
            holder.title.text = item.title
        } else {
            holder.title.text = item.subText
        }
        ImageLoader.newRequest(mContext).url(item.image?.url)
            .placeholderRes(R.drawable.placeholder_logo_history_record).into(holder.cover).load()
        // Cleared first because a recycled holder still shows the previous row's text, so a row
        // without a video duration shows nothing.
        holder.duration.text = ""
        item.video?.duration?.let {
            holder.duration.text = formatDuration(it.toInt())
        }

        // The footer is bound only when the timestamp, id and collectType are all present.
        item.collectTimestamp?.let {
            if (item.id != null && item.collectType != null) {
                holder.footer.bindFavor(item.id!!, item.collectType!!, it.toLong(), index)
            }
        }

        // Without a host the click skips navigation and only logs the analytics event.
        holder.setOnClickListener {
            host?.let {
                DeepLinkRouter2.resolveString(item.linkUrl)?.start(it)
            }
            // 埋点
            AnalysisApi.clickModItem(
                lifecycleOwner,
                "",
                "videoClick",
                "trackingName",
                "我的收藏-视频点击",
                "tab",
                item.collectType.toString(),
                "mediaID",
                item.id.toString(),
                "mediaName",
                item.title.toString()
            )
        }
        // notifyDataSetChanged rebinds every row, so each footer's captured index matches the
        // shortened list again. Refreshing an emptied list requires host to be a FavoriteListFragment;
        // otherwise the cast throws.
        holder.footer.onUnFavored = {
            (items as MutableList<CardBean>).removeAt(index)
            holder.bindingAdapter?.notifyDataSetChanged()
            // 埋点
            AnalysisApi.clickModItem(
                lifecycleOwner,
                "",
                "cancelCollect",
                "trackingName",
                "我的收藏-取消收藏点击"
            )

            if (items.size == 0) {
                (host as FavoriteListFragment).favoriteViewModel?.refresh()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_favor_video, parent, false)
        return VideoViewHolder(itemView)
    }

    /**
     * Looks up the row's child views once per inflated item, so each rebind reuses them instead of
     * searching the view tree again.
     */
    class VideoViewHolder(itemView: View) : CardViewHolder(itemView) {
        val cover = itemView.findViewById<RoundImageView>(R.id.riv_cover)
        val title = itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
        val checkIcon = itemView.findViewById<ImageView>(R.id.iv_check)
        var duration = itemView.findViewById<TextView>(R.id.tv_video_detail_duration)
        val footer: FavorFooter = itemView.findViewById(R.id.favor_footer)
    }
}
