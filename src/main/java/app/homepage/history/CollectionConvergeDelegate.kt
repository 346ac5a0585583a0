/*
 * Renders home page collection cards of type CollectionContentConverge as a titled card with a
 * paged carousel of article items. isForViewType selects these cards, and onCreateViewHolder
 * inflates the layout and gives the inner pager's RecyclerView a pool shared by every holder this
 * delegate creates. onBindViewHolder fills the title, icon and read-more link, then splits the
 * card items into pages. Those pages go to a fresh NestedListCardDelegate through the holder's
 * LoopBannerHelper. sharedPool and pagerPool live as long as the delegate. Read-more records an
 * analysis click and then opens the template content screen for the card id.
 */
package app.homepage.history

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.ResUtils
import app.util.ViewUtils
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

class CollectionConvergeDelegate(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String,
) : AdapterDelegate<List<CardBean>>() {

    /**
     * Passed into every NestedListCardDelegate built in onBindViewHolder, so views in the nested
     * article lists can be reused across cards and pages.
     */
    val sharedPool = RecyclerView.RecycledViewPool()

    // Pool for the inner RecyclerView of each article pager
    private val pagerPool = RecyclerView.RecycledViewPool()

    init {
        // Raises the cap for view type 0 from RecyclerView's default of 5 to 15; other view types
        // keep the default.
        sharedPool.setMaxRecycledViews(0, 15)
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val cardInfo = items[position].infoObj
        // Both the info class and the exact type string must match; any other card is left for
        // other delegates.
        return cardInfo is CollectionCardInfo && "CollectionContentConverge" == cardInfo.type
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.history_card_content_converge, parent, false)
        val holder = ConvergeViewHolder(view)
        // Child 0 of a ViewPager2 is its internal RecyclerView, which the cast relies on; giving
        // it pagerPool lets page views move between holders.
        val articlePager = holder.getView<ViewPager2>(R.id.vp2_article)
        (articlePager.getChildAt(0) as RecyclerView).setRecycledViewPool(pagerPool)
        // Asks for a new layout on each attach, so the pager is measured again when the card
        // scrolls back into view.
        articlePager.addOnAttachStateChangeListener(AttachRelayoutListener())
        return holder
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>,
    ) {
        holder as ConvergeViewHolder
        val cardBean = items[position]
        val cardInfo = cardBean.infoObj as CollectionCardInfo
        // Analysis key/value pairs in alternating order; the position is stored as a string.
        holder.keyValues = arrayOf(
                "tabName", tabName,
                "cardType", cardBean.type,
                "moduleID", cardBean.id,
                "position", "$position"
        )
        holder.titleView.text = cardInfo.title
        // Hidden first so a reused holder shows no stale icon; TitleIconCallback makes it visible
        // only when the new load succeeds.
        holder.titleIconView.visibility = View.GONE
        if (!cardInfo.titleIcon.isNullOrBlank()) {
            ImageLoader.newRequest(holder.context)
                    .load(cardInfo.titleIcon)
                    .size(
                            ResUtils.roundDpToPx(20f),
                            ResUtils.roundDpToPx(20f)
                    )
                    .into(holder.titleIconView)
                    .listener(TitleIconCallback(holder))
                    .start()
        } else {
            // With no icon URL, any earlier or pending image on the reused view is cleared.
            ImageLoader.newRequest(holder.context)
                    .clear(holder.titleIconView)
        }
        holder.moreView.visibility = if (cardInfo.isHasMore) View.VISIBLE else View.GONE
        // Reassigned on each bind so the click uses this bind's cardBean, not the one from an
        // earlier bind of the holder.
        holder.moreView.setOnClickListener { v ->
            onReadMoreClick(this, holder, cardBean, v)
        }
        val pager = holder.pager
        val indicatorLy = holder.getView<BannerIndicator>(R.id.indicator)
        // A new adapter is built on every bind; its callback passes the reported position to
        // setPagerPosition for this holder's pager.
        val articleAdapter = NestedListCardDelegate(
                sharedPool,
                lifecycleOwner,
                {
                    setPagerPosition(pager, it)
                },
                holder,
                cardInfo.badge?.title,
        )
        holder.bannerHelper.setAdapter(articleAdapter)
        (pager.getChildAt(0) as RecyclerView).enableHorizontalTouchIntercept()

        val listData = ArrayList<List<CardItem>>()
        if (!cardInfo.items.isNullOrEmpty()) {
            cardInfo.items.let {
                // Pages of four items, at most three pages; the last page takes the rest
                val itemSize = it.size
                val pageItemCount = 4
                // Ceiling division: 10 items give 2 + 1 = 3 pages, and 8 items give 2 pages.
                var pageSize = itemSize / pageItemCount + (if (itemSize % pageItemCount == 0) 0 else 1)
                // With 14 items the count is 4, cut to 3, so the last page is subList(8, 14) and
                // holds 6 items.
                pageSize = pageSize.coerceAtMost(3)
                // Builds every page but the last. With one page this loop runs zero times, and the
                // last page is the whole list.
                for (i in 0 until pageSize - 1) {
                    listData.add(ArrayList(it.subList(i * pageItemCount, (i + 1) * pageItemCount)))
                }
                listData.add(ArrayList(it.subList((pageSize - 1) * pageItemCount, it.size)))
                articleAdapter.updateAll(listData)
                indicatorLy.setBannerHelper(holder.bannerHelper)
                // The indicator is shown only when there are at least two pages.
                indicatorLy.setVisibility(if (listData.size > 1) View.VISIBLE else View.GONE)
            }
        }
    }

    class ConvergeViewHolder(itemView: View) : CardViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
        val pager = itemView.findViewById<ViewPager2>(R.id.vp2_article)
        val titleIconView = itemView.findViewById<ImageView>(R.id.img_title)
        val moreView = itemView.findViewById<TextView>(R.id.tv_more)
        val bannerHelper = LoopBannerHelper(pager)

        init {
            visible = false
        }
    }

    companion object {

        /**
         * The holder must be both an AnalysisModInfo and a ConvergeViewHolder for these casts to
         * hold. The click is recorded before the screen opens, and the card id is converted with
         * toLong.
         */
        fun onReadMoreClick(
            delegate: CollectionConvergeDelegate,
            holder: RecyclerView.ViewHolder,
            cardBean: CardBean,
            view: View,
        ) {
            AnalysisApi.clickHolderItem(
                    delegate.lifecycleOwner,
                    holder as AnalysisModInfo, "readMore")
            TemplateContentActivity.actionStartBigImage(
                    (holder as ConvergeViewHolder).context,
                    cardBean.id.toLong())
        }

        //固定view高度
        private fun setPagerPosition(pager: ViewPager2, position: Int) {
            // Reached from each nested adapter's callback with the position it reports.
            ViewUtils.setViewHeight(pager, position)
        }
    }

}
