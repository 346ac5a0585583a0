/*
 * Renders a collection card as a horizontally paged banner. Each bind fills a header row with an
 * optional title icon, the title and an optional "more" link. It then splits the card's items into
 * at most three pages and hands them to a HistoryCardListDelegate, which the holder's
 * LoopBannerHelper drives inside a ViewPager2 with a BannerIndicator linked to it. Only collection
 * cards of one type without a background image are claimed. The inner lists of every card this
 * delegate binds share one RecycledViewPool.
 */
package app.homepage.history

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CardItem
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CollectionCardInfo
import com.brimemex.dls.marble.moudle.homepage.homepagenew.template.TemplateContentActivity
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import image3.ImageLoader
import listener.ImageLoadListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.util.ResUtils
import app.util.ViewUtils

class CollectionBannerCardDelegate(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String
) :
    AdapterDelegate<List<CardBean>>() {
    /**
     * The inner delegates this instance creates all share this pool, so item views leaving one
     * card can be reused by another; up to 15 views of view type 0 are kept.
     */
    val scrollPool = RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(0, 15)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.history_card_viewpager, parent, false)
        return BannerCardViewHolder(view)
    }

    /**
     * Claims a position only when its info is a CollectionCardInfo of type
     * collectionLeftTextRightImage whose backgroundImage is null or empty; any other info, or a
     * card with a background image, is left to other delegates.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val info = items[position].infoObj
        return if (info is CollectionCardInfo) {
            "collectionLeftTextRightImage" == info.type
                    && info.backgroundImage?.isNotEmpty() != true
        } else false
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val h = (holder as BannerCardViewHolder)
        val bean = items[position]
        val info = bean.infoObj as CollectionCardInfo
        // Tags the holder with analysis keys; backgroundImg is always "0" here because
        // isForViewType only admits cards without a background image.
        h.setKeyValues(
            "tabName", tabName,
            "cardType", bean.type,
            "backgroundImg", "0",
            "moduleID", bean.id,
            "position", position.toString()
        )
        val tvTitle = h.getView<TextView>(com.folioreader.R.id.tv_title)

        // Hidden before every load so a recycled holder does not keep the previous card's icon;
        // TitleIconLoadListener shows it only on success, and a failed load leaves it hidden.
        h.titleImage.setVisibility(View.GONE)
        if (info.titleIcon.isNullOrBlank()) {
            ImageLoader.newRequest(h.context)
                .clear(h.titleImage)
        } else {
            ImageLoader.newRequest(h.context)
                .load(info.titleIcon)
                .size(ResUtils.roundDpToPx(20f), ResUtils.roundDpToPx(20f))
                .into(h.titleImage)
                .listener(TitleIconLoadListener(holder))
                .start()
        }
        val tvMore = h.getView<TextView>(R.id.tv_more)

        tvTitle.setText(info.title)
        tvMore.setVisibility(if (info.isHasMore) View.VISIBLE else View.GONE)
        // Reports a readMore click for this holder before opening the content screen with the card
        // id converted to a Long.
        tvMore.setOnClickListener {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder as AnalysisModInfo, "readMore")
            val context = h.context
            TemplateContentActivity.actionStartBigImage(context, bean.id.toLong())
        }
        val rv = h.viewPager
        // A new delegate is built on every bind; its height callback resizes the pager to the
        // value the inner list passes in.
        val delegate = HistoryCardListDelegate(
            scrollPool,
            lifecycleOwner,
            { d -> ViewUtils.setViewHeight(rv, d) },
            holder as AnalysisModInfo,
            false
        )
        (rv.getChildAt(0) as RecyclerView).enableHorizontalTouchIntercept()
        // This guard also keeps pageCount at least 1: an empty list would give pageCount 0 and a
        // subList starting at -3.
        if (!info.items.isNullOrEmpty()) {
            val all = info.items

            // 每页 3 个，最多 3 页，剩下的全部放进最后一页
            val list = ArrayList<List<CardItem>>()
            val pageSize = 3
            val uncappedPageCount = all.size / pageSize + (if (all.size % pageSize == 0) 0 else 1)
            // Example: 10 items give 4 uncapped pages, capped to 3, so the pages hold items 0-2,
            // 3-5 and 6-9; 5 items give pages 0-2 and 3-4.
            val pageCount = uncappedPageCount.coerceAtMost(3)
            for (i in 0 until pageCount - 1) {
                // Each page is copied into its own ArrayList instead of staying a view of the
                // source list.
                list.add(ArrayList(all.subList(i * pageSize, (i + 1) * pageSize)))
            }
            list.add(ArrayList(all.subList((pageCount - 1) * pageSize, all.size)))

            delegate.updateAll(list)
        }
        // With no items the delegate is still attached as the adapter, but no pages were given to
        // it.
        h.bannerHelper.setAdapter(delegate)
        h.indicator.setBannerHelper(h.bannerHelper)
    }

    class BannerCardViewHolder(itemView: View) : CardViewHolder(itemView) {


        val viewPager = getView<ViewPager2>(R.id.vp2_article)
        val titleImage = itemView.findViewById<ImageView>(R.id.img_title)
        val indicator = getView<BannerIndicator>(R.id.indicator)
        val bannerHelper: LoopBannerHelper

        init {
            // The loop helper is bound to this holder's pager once, at creation, and reused by
            // every later bind.
            bannerHelper = LoopBannerHelper(viewPager)
            visible = false
        }
    }


    private class TitleIconLoadListener(private val holder: RecyclerView.ViewHolder) :
        ImageLoadListener {
        /**
         * The cast holds for the holder passed in onBindViewHolder, which is always a
         * BannerCardViewHolder.
         */
        override fun onLoadSuccess(drawable: Drawable) {
            (holder as BannerCardViewHolder).titleImage.setVisibility(View.VISIBLE)
        }

        override fun onLoadFail(errDrawable: Drawable?) {
        }
    }
}
