/*
 * Shows a collection card of type "collectionBigImage" as a header (a title, an optional icon and
 * a "more" link) above a horizontal row of items that snaps one page at a time. isForViewType
 * claims the card, and onCreateViewHolder inflates the header and gives its inner RecyclerView the
 * delegate's shared view pool. onBindViewHolder fills the header and builds a CardItemAdapter from
 * the items, adding one empty placeholder at the end when the card has more content. It also swaps
 * the row's LoadMoreScrollListener, which is kept in a view tag. Reaching the end by a forward
 * swipe, or tapping "more", opens TemplateContentActivity for the card id.
 */
package app.homepage.history

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.recyclerview.widget.PagerSnapHelper
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.routes.AudioBookRoute
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CardItem
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CollectionCardInfo
import com.brimemex.dls.marble.moudle.homepage.homepagenew.template.TemplateContentActivity
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import app.deeplink.DeepLinkRouter2
import listener.ImageLoadListener
import image3.ImageLoader
import app.util.ResUtils.roundDpToPx

/**
 * lifecycleOwner and tabName are passed to the analytics calls on bind and on click.
 * CardItemAdapter reads lifecycleOwner through its delegate reference.
 */
class HistoryCardDelegate(val lifecycleOwner: LifecycleOwner, val tabName: String) :
    AdapterDelegate<List<CardBean>>() {
    /**
     * One pool serves every inner row this delegate creates, so item views can move between cards
     * instead of each row keeping its own cache.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = BigImageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.history_card_recyclerview, parent, false
            )
        )
        viewHolder.cardList.setRecycledViewPool(viewPool)
        return viewHolder
    }

    /**
     * The cast in onBindViewHolder depends on this check. Cards whose items are null or empty are
     * never claimed here.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val infoObj = items[position].infoObj
        return infoObj is CollectionCardInfo && "collectionBigImage" == infoObj.type && !infoObj.items.isNullOrEmpty()
    }

    override fun onBindViewHolder(
        items: List<CardBean>, i: Int, viewHolder: RecyclerView.ViewHolder,
        list: MutableList<Any>
    ) {
        // Both casts rely on isForViewType having accepted this position.
        viewHolder as BigImageViewHolder
        val cardBean = items[i]
        val cardInfo = cardBean.infoObj as CollectionCardInfo
        val hasMore = cardInfo.isHasMore

        // Analytics pairs are given in alternating key and value order. moduleID becomes an empty
        // string when the card id is null.
        viewHolder.setKeyValues(
            "tabName", tabName,
            "cardType", cardBean.type,
            "moduleID", cardBean.id ?: "",
            "position", i.toString()
        )
        viewHolder.titleView.text = cardInfo.title
        // The icon stays GONE until TitleIconLoadCallback reports success, so a pending or failed
        // load leaves no empty slot.
        viewHolder.iconView.visibility = View.GONE
        val url = cardInfo.titleIcon
        if (!url.isNullOrBlank()) {
            ImageLoader.newRequest(viewHolder.context).url(url)
                .thumbnailSize(roundDpToPx(20F), roundDpToPx(20F))
                .into(viewHolder.iconView).callback(TitleIconLoadCallback(viewHolder))
                .load()
        } else {
            // Holders are reused, so when this card has no icon URL, the loader is asked to clear
            // the view.
            ImageLoader.newRequest(viewHolder.context).clear(viewHolder.iconView)
        }
        viewHolder.moreView.visibility = if (hasMore) View.VISIBLE else View.GONE
        // The listener is set again on each bind, so it captures the cardBean currently shown.
        viewHolder.moreView.setOnClickListener {
            AnalysisApi.clickHolderItem(lifecycleOwner, viewHolder, "readMore")
            TemplateContentActivity.actionStartBigImage(viewHolder.context, cardBean.id.toLong())
        }
        // Each bind gets a fresh horizontal layout manager, so the row's layout state does not
        // come from the card that last used this holder.
        viewHolder.cardList.layoutManager =
            LinearLayoutManager(viewHolder.context, RecyclerView.HORIZONTAL, false)
        // The list is copied, so adding the placeholder does not change cardInfo.items. For
        // example, 5 items with hasMore give 6 entries, and the last one sits at position 5 with
        // view type 1.
        val mutableList = cardInfo.items.toMutableList()
        // A trailing empty item is shown as the "more" entry
        if (hasMore) mutableList.add(CardItem())
        // Passing true removes and recycles the row's current item views, which go back to the
        // shared pool, before the new adapter binds.
        viewHolder.cardList.swapAdapter(
            CardItemAdapter(mutableList, this, viewHolder, hasMore), true
        )
        // The listener from an earlier bind is stored under R.id.lastScorll. Removing it keeps at
        // most one listener per row. Without this, a reused holder would pile up listeners that
        // open earlier cards' ids.
        val tag = viewHolder.cardList.getTag(R.id.lastScorll)
        (tag as? OnScrollListener)?.let {
            viewHolder.cardList.removeOnScrollListener(it)
        }
        if (hasMore) {
            LoadMoreScrollListener(viewHolder, cardBean).also {
                viewHolder.cardList.addOnScrollListener(it)
                viewHolder.cardList.setTag(R.id.lastScorll, it)
            }
        }
    }

    class BigImageViewHolder(itemView: View) : com.brimemex.dls.marble.moudle.cards.CardViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(com.folioreader.R.id.tv_title)
        val iconView: ImageView = itemView.findViewById(R.id.img_title)
        val moreView: TextView = itemView.findViewById(R.id.tv_more)
        val cardList: RecyclerView = itemView.findViewById(R.id.rv_data)

        init {
            visible = false
            // The snap helper is attached once, in init, not on bind. Attaching another snap
            // helper to a RecyclerView that already has an OnFlingListener throws
            // IllegalStateException.
            cardList.enableHorizontalTouchIntercept()
            PagerSnapHelper().attachToRecyclerView(cardList)
        }
    }

    /**
     * The callback holds the holder and casts it only when the load succeeds. On failure the icon
     * keeps the GONE state set during bind.
     */
    private class TitleIconLoadCallback(val userViewHolder: RecyclerView.ViewHolder) :
        ImageLoadListener {
        override fun onLoadFail(drawable: Drawable?) {}
        override fun onLoadSuccess(drawable: Drawable) {
            userViewHolder as BigImageViewHolder
            userViewHolder.iconView.visibility = View.VISIBLE
        }
    }

    /**
     * Classes nested here have no outer instance, so CardItemAdapter receives the delegate
     * explicitly.
     */
    companion object {
        // Opens the full list when the user scrolls forward to the last item
        private class LoadMoreScrollListener(
            private val holder: RecyclerView.ViewHolder, private val bean: CardBean
        ) : OnScrollListener() {

            /**
             * scrolledForward reflects only the dx of the most recent onScrolled call. atEnd is
             * recomputed each time scrolling settles.
             */
            private var scrolledForward = false
            private var atEnd = false

            /**
             * The check runs only when scrolling settles. With 6 entries, a last completely
             * visible position of 5 equals 6 - 1, so the listener opens the full list, but only if
             * the last movement was forward. If the id is null, 0 is passed.
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // If the layout manager is not linear, nothing happens.
                        val lm =
                            recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val lastVisibleItemPosition =
                            lm.findLastCompletelyVisibleItemPosition()
                        val totalItemCount = lm.itemCount
                        atEnd = (lastVisibleItemPosition == totalItemCount - 1)
                        if (atEnd && scrolledForward) {
                            TemplateContentActivity.actionStartBigImage(
                                (holder as BigImageViewHolder).context, bean.id?.toLong() ?: 0
                            )
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dx means the row moved toward later items. A backward drag clears
                // both flags.
                scrolledForward = dx > 0
                if (dx < 0) atEnd = false
            }
        }

        /**
         * hasMore tells the adapter that the final entry is the placeholder. holder is the outer
         * card holder, used for click analytics.
         */
        private class CardItemAdapter(
            data: MutableList<CardItem>, private val delegate: HistoryCardDelegate,
            private val holder: RecyclerView.ViewHolder, private val hasMore: Boolean
        ) : SingleLayoutAdapter<CardItem>(data) {
            override fun viewBindData(
                viewHolder: RecyclerViewHolder,
                datas: MutableList<CardItem>,
                position: Int
            ) {
                // Margins are reset on every bind because views move between positions. Inner gaps
                // are 3.5dp and the outer edges widen to 16dp. A single-entry row gets 16dp on
                // both sides.
                val item = datas[position]
                (viewHolder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    leftMargin = roundDpToPx(3.5f)
                    rightMargin = roundDpToPx(3.5f)
                    if (position == 0) {
                        leftMargin = roundDpToPx(16f)
                    }
                    if (position == itemCount - 1) {
                        rightMargin = roundDpToPx(16f)
                    }
                }
                // The placeholder has no content, so binding stops once its margins are set.
                if (viewHolder.itemViewType == 1) return
                viewHolder.getView<TextView>(com.folioreader.R.id.tv_title).text = item.title
                viewHolder.getView<TextView>(R.id.tv_name).text = item.subText
                val imageView = viewHolder.getView<ImageView>(R.id.riv_cover)
                if (item.badge != null && item.badge.title.isNotBlank()) {
                    viewHolder.setVisible(R.id.tv_label, true)
                    viewHolder.setText(R.id.tv_label, item.badge.title)
                } else {
                    viewHolder.setVisible(R.id.tv_label, false)
                }
                ImageLoader.newRequest(viewHolder.context).setCache(true, true)
                    .url(item.image?.url)
                    .into(imageView).callback(CoverLoadCallback(imageView)).load()
                // The route is resolved once per bind and reused by the click listener. A null
                // route means the click only logs.
                val route = DeepLinkRouter2.resolveString(item.linkUrl)
                if (route is AudioBookRoute) {
                    viewHolder.setVisibility(R.id.img_audio_book, View.VISIBLE)
                } else {
                    viewHolder.setVisibility(R.id.img_audio_book, View.GONE)
                }
                // Every branch sets the visibility of all three video views and the maxEms of
                // tv_name, because a recycled view may carry state from another item.
                when (item.iconType) {
                    4 -> {
                        viewHolder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
                        viewHolder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                        viewHolder.setVisibility(R.id.tv_homepage_video_duration, View.GONE)
                        viewHolder.getView<TextView>(R.id.tv_name).maxEms = 999
                        item.iconText?.let {
                            viewHolder.setVisibility(R.id.tv_homepage_video_title, View.VISIBLE)
                            viewHolder.setText(R.id.tv_homepage_video_title, it)
                            // The name is narrowed to 6 ems only while a side label is shown;
                            // otherwise 999 effectively lifts the limit.
                            viewHolder.getView<TextView>(R.id.tv_name).maxEms = 6
                        }
                    }

                    // For example, playTimes 120 shows "120次" and narrows the name to 6 ems, while
                    // playTimes 0 leaves the label hidden and the width unlimited. The duration
                    // label appears only when video.duration is non-null, truncated to Int before
                    // formatting.
                    3 -> {
                        viewHolder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                        viewHolder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
                        viewHolder.setVisibility(R.id.tv_homepage_video_duration, View.GONE)
                        viewHolder.getView<TextView>(R.id.tv_name).maxEms = 999
                        if (item.playTimes > 0) {
                            viewHolder.setVisibility(R.id.tv_homepage_video_title, View.VISIBLE)
                            viewHolder.setText(
                                R.id.tv_homepage_video_title, "${item.playTimes}次"
                            )
                            viewHolder.getView<TextView>(R.id.tv_name).maxEms = 6
                        }
                        if (item.video?.duration != null) {
                            viewHolder.setVisibility(R.id.tv_homepage_video_duration, View.VISIBLE)
                            viewHolder.setText(
                                R.id.tv_homepage_video_duration,
                                item.video!!.duration.toInt().formatDuration()
                            )
                        }
                    }

                    else -> {
                        viewHolder.setVisibility(R.id.iv_icon_video, View.GONE)
                        viewHolder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                        viewHolder.setVisibility(R.id.tv_homepage_video_duration, View.GONE)
                        viewHolder.getView<TextView>(R.id.tv_name).maxEms = 999
                    }
                }


                // position is the value captured at bind time. The outer holder is cast to
                // AnalysisModInfo before logging, and then the route starts with the item context
                // cast to ActivityContext.
                viewHolder.setOnClickListener {
                    AnalysisApi.clickHolderItem(
                        delegate.lifecycleOwner,
                        holder as AnalysisModInfo,
                        "allModule",
                        "ID",
                        item.id,
                        "linkUrl",
                        item.linkUrl,
                        "contentTitle",
                        item.title,
                        "position",
                        position.toString()
                    )
                    route?.start(viewHolder.context as ActivityContext)
                }
            }

            override fun getLayoutId(position: Int): Int {
                // Position 0 uses the big-image layout, and every later position, placeholder
                // included, uses the _more layout.
                return if (position == 0) R.layout.history_card_item_big_image else R.layout.history_card_item_big_image_more
            }

            override fun getItemViewType(position: Int, item: CardItem): Int {
                // View type 1 marks only the last entry, and only when hasMore is true. itemCount
                // includes the placeholder.
                return if (hasMore && position == itemCount - 1) 1 else 0
            }

            override fun onViewRecycled(holder: RecyclerViewHolder) {
                super.onViewRecycled(holder)
                // The placeholder has no cover. Other views have their image request cleared and
                // their drawable removed, so the next item does not briefly show the old cover.
                if (holder.itemViewType == 1) return
                val view = holder.getView<ImageView>(R.id.riv_cover)
                ImageLoader.newRequest(holder.context).clear(view)
                view.setImageDrawable(null)
            }

            private class CoverLoadCallback(val view: ImageView) : ImageLoadListener {
                override fun onLoadFail(drawable: Drawable?) {}
                /**
                 * The view's background is removed only once a cover arrives. A failed load leaves
                 * it unchanged.
                 */
                override fun onLoadSuccess(drawable: Drawable) {
                    view.background = null
                }
            }

            /**
             * The count comes from the adapter's data, so it includes the trailing placeholder
             * when there is one.
             */
            override fun getItemCount(): Int = data.size
        }
    }
}
