/*
 * Renders album-style collection cards: each outer item shows a title, a background image, a
 * vertical nested list of the collection's items and a read-more action. Each bind builds a fresh
 * AlbumItemAdapter and swaps it into the nested RecyclerView. All nested lists take their rows
 * from the pool passed to the constructor. Both levels log taps through AnalysisApi with the outer
 * adapter's lifecycleOwner and modHolder. They then resolve a link with DeepLinkRouter2 and start
 * it from the holder's context, cast to ActivityContext.
 */
package app.homepage.history

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CardItem
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CollectionCardInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.VideoItem
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import app.util.ResUtils
import app.deeplink.DeepLinkRouter2
import imageloader.ImageLoader

class AlbumCardAdapter(
    val pool: RecyclerView.RecycledViewPool,
    val lifecycleOwner: LifecycleOwner,
    private val pageHeight: (Int) -> Unit,
    val modHolder: AnalysisModInfo,
    val extraText: String?
) : BaseRecyclerAdapter<CollectionCardInfo>(R.layout.history_item_card_album_h) {

    /**
     * Returns without touching any view when the holder or the collection is null, so a recycled
     * row keeps its earlier content in that case.
     */
    override fun viewBindData(holder: RecyclerViewHolder?, collectionInfo: CollectionCardInfo?, position: Int) {
        if (holder == null) return
        if (collectionInfo == null) return
        holder.setText(R.id.tv_module_name, collectionInfo.title)
        ImageLoader.withContext(holder.context)
            .load(collectionInfo.backgroundImage).into(holder.getView(R.id.bg_title) as ImageView)

        val rvData = holder.getView(R.id.rv_data) as RecyclerView
        rvData.layoutManager = LinearLayoutManager(holder.context)
        rvData.setHasFixedSize(true)

        // Passing true makes swapAdapter remove the previous collection's rows and recycle them
        // into the shared pool before the new adapter binds.
        rvData.swapAdapter(
            AlbumItemAdapter(holder, this, collectionInfo, collectionInfo.items),
            true
        )
        // Resolved once per bind and captured by the listener; a null route makes the tap only log
        // the click.
        val route = DeepLinkRouter2.resolveString(collectionInfo.linkUrl)
        holder.setVisible(R.id.tv_module_action, true)
        holder.setOnClickListener(R.id.tv_module_action) {
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                modHolder,
                "readMore",
                "backgroundImg",
                "0"
            )
            route?.start(holder.context as ActivityContext)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * The pool is attached once when the holder is created, not at bind, so every nested list this
     * adapter creates draws rows from the same pool.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        (viewHolder.getView(R.id.rv_data) as RecyclerView).setRecycledViewPool(pool)

        return viewHolder
    }

    private class AlbumItemAdapter(
        private val holder: RecyclerViewHolder,
        private val albumAdapter: AlbumCardAdapter,
        private val info: CollectionCardInfo,
        data: List<CardItem>
    ) : BaseRecyclerAdapter<CardItem>(R.layout.history_item_card_ltri) {
        init {
            // Copies the items once at construction; since the outer bind builds a new instance
            // each time, this list is never refreshed afterwards.
            mDatas.addAll(data)
        }

        override fun viewBindData(
            viewHolder: RecyclerViewHolder?,
            cardItem: CardItem?,
            position: Int
        ) {
            if (cardItem == null) return
            if (viewHolder == null) return
            cardItem.image?.let {
                ImageLoader.withContext(holder.context)
                    .load(it.url).into(viewHolder.getView(R.id.iv_cover) as ImageView)
            }
            viewHolder.setText(com.folioreader.R.id.tv_title, cardItem.title)
            // The divider shows on every row but the last: with three items, positions 0 and 1
            // show it and position 2 hides it.
            viewHolder.setVisible(com.folioreader.R.id.line, position != itemCount - 1)
            viewHolder.setText(R.id.tv_sub_title, cardItem.subText)
            val tvSubTitle = viewHolder.getView(R.id.tv_sub_title) as TextView
            tvSubTitle.compoundDrawablePadding = ResUtils.dpToPxInt(5f)
            // Every branch sets the duration label and the video icon, because a recycled row
            // would otherwise keep another item's state; any iconType other than 3 or 4 also
            // removes the compound drawable.
            when (cardItem.iconType) {
                3 -> {
                    // A positive play count replaces the subText set above, e.g. 120 shows "120次";
                    // zero or less keeps subText.
                    if (cardItem.playTimes > 0) {
                        viewHolder.setText(
                            R.id.tv_sub_title,
                            cardItem.playTimes.toString() + "次"
                        )
                    }
                    val videoItem: VideoItem? = cardItem.video
                    if (videoItem != null && videoItem.duration != null) {
                        viewHolder.setVisibility(R.id.tv_video_duration, View.VISIBLE)
                        val duration = cardItem.video.duration.toInt()
                        viewHolder.setText(
                            R.id.tv_video_duration,
                            formatDuration(duration)
                        )
                    } else {
                        viewHolder.setVisibility(R.id.tv_video_duration, View.GONE)
                    }
                    tvSubTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.homepage_video_gray,
                        0,
                        0,
                        0
                    )
                    viewHolder.setVisible(R.id.iv_icon_video, true)
                }
                4 -> {
                    viewHolder.setVisibility(R.id.tv_video_duration, View.GONE)
                    // For iconType 4 the subtitle shows iconText instead of subText.
                    viewHolder.setText(R.id.tv_sub_title, cardItem.iconText)
                    tvSubTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.homepage_video_gray,
                        0,
                        0,
                        0
                    )
                    viewHolder.setVisible(R.id.iv_icon_video, true)
                }
                else -> {
                    viewHolder.setVisibility(R.id.tv_video_duration, View.GONE)
                    tvSubTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    viewHolder.setVisible(R.id.iv_icon_video, false)
                }
            }
            // Tapping the row logs the item's id, link, title, bound position and dataType, then
            // starts the route resolved at tap time, using the outer holder's context.
            viewHolder.setOnClickListener { view ->
                AnalysisApi.clickHolderItem(
                    albumAdapter.lifecycleOwner, albumAdapter.modHolder, "allModule",
                    "ID", cardItem.id,
                    "linkUrl", cardItem.linkUrl,
                    "contentTitle", cardItem.title,
                    "position", position.toString(),
                    "dataType",cardItem.dataType.toString(),
                    "backgroundImg","0"
                )
                val route = DeepLinkRouter2.resolveString(cardItem.linkUrl)
                route?.start(holder.context as ActivityContext)
            }
        }

        override fun getItemCount(): Int {
            return info.items.size
        }


    }
}
