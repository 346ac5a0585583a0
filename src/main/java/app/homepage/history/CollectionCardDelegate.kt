/*
 * Binds collection cards into a title row, an optional more link, a background image and a looping
 * ViewPager2 of item pages. Each bind builds a new HistoryCardListDelegate that shares the
 * delegate-wide recycledViewPool. It fills that adapter with the split pages and hands it to the
 * holder's LoopBannerHelper, which the indicator then follows. The page adapter gets a callback
 * that sets the pager's height to the height it reports.
 */
package app.homepage.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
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

/**
 * This [AdapterDelegate] binds collection cards that have a background image,
 * showing their items on up to three pages of three.
 */
class CollectionCardDelegate(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String
) : AdapterDelegate<List<CardBean>>() {

    /**
     * One pool per delegate instance, shared by every page adapter it creates, so nested views can
     * be reused across cards and rebinds. View type 0 is capped at 15 spare views.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(0, 15)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CollectionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.history_card_viewpager_with_background,
                parent,
                false
            )
        )

    /**
     * Only a CollectionCardInfo with that exact type string and a non-null backgroundImage
     * qualifies. Any other card is rejected here.
     */
    override fun isForViewType(items: List<CardBean>, position: Int) =
        with(items[position].infoObj) {
            this is CollectionCardInfo &&
                // collectionLeftTextRightImage
                "collectionLeftTextRightImage" == type &&
                // backgroundImage exists
                backgroundImage != null
        }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        viewHolder as CollectionViewHolder

        val cardBean = items[position]

        val collectionInfo = cardBean.infoObj as CollectionCardInfo

        // backgroundImg is always sent as 1, since only cards with a background image pass
        // isForViewType.
        viewHolder.keyValues = arrayOf(
            "tabName", tabName,
            "cardType", cardBean.type,
            "backgroundImg", "1",
            "moduleID", cardBean.id,
            "position", position.toString()
        )

        val tvTitle = viewHolder.getView(com.folioreader.R.id.tv_title) as TextView
        val tvMore = viewHolder.getView(R.id.tv_more) as TextView

        // bind title
        tvTitle.text = collectionInfo.title

        // bind more
        tvMore.visibility = if (collectionInfo.isHasMore) View.VISIBLE else View.GONE
        // The tap is logged against this holder with the readMore tag before the content screen is
        // started with the card id.
        tvMore.setOnClickListener {
            AnalysisApi.clickHolderItem(
                lifecycleOwner, viewHolder, "readMore"
            )
            TemplateContentActivity.actionStartRightImage(viewHolder.context, cardBean.id.toLong())
        }

        // set background Image
        val backgroundImage = viewHolder.getView(R.id.iv_background) as ImageView
        ImageLoader.newRequest(viewHolder.context).setCache(true, true).url(
            collectionInfo.backgroundImage
        ).into(backgroundImage).start()

        val viewPager = viewHolder.viewPager
        // A fresh adapter is built on every bind. It carries the holder as analysis info and a
        // callback that resizes this holder's pager.
        val adapter = HistoryCardListDelegate(
            recycledViewPool,
            lifecycleOwner,
            { height -> bindPage(viewPager, height) },
            viewHolder as AnalysisModInfo,
            true
        )
        // Split the items into pages of three, at most three pages
        val dataList = ArrayList<List<CardItem>>()
        collectionInfo.items?.let {
            if (it.isNotEmpty()) {
                val valueModLen = 3
                // Page count is the ceiling of size / 3, capped at 3. For example, 7 items give 7
                // / 3 = 2 plus 1 for the remainder, so 3 pages.
                var pageNum = it.size / valueModLen + if (it.size % valueModLen == 0) 0 else 1
                pageNum = pageNum.coerceAtMost(3)
                (0 until pageNum - 1).map { page ->
                    dataList.add(ArrayList(it.subList(page * valueModLen, (page + 1) * valueModLen)))
                }
                // The last page runs from (pageNum - 1) * 3 to the end, so a short tail is kept.
                // For 7 items the pages are [0,3), [3,6) and [6,7). ArrayList copies detach each
                // page from the source list.
                dataList.add(ArrayList(it.subList((pageNum - 1) * valueModLen, it.size)))
                // With null or empty items, updateAll is skipped and the fresh adapter is attached
                // without pages.
                adapter.updateAll(dataList)
            }
        }
        (viewPager.getChildAt(0) as RecyclerView).enableHorizontalTouchIntercept()
        // The RecyclerView inside ViewPager2, its child at index 0, gets horizontal touch
        // intercept first. The adapter is then attached, and the indicator is linked to the helper
        // last.
        viewHolder.bannerHelper.setAdapter(adapter)

        viewHolder.indicator.setBannerHelper(viewHolder.bannerHelper)
    }

    private fun bindPage(pager: ViewPager2, height: Int) {
        // Sets the pager's height to the value the page adapter reports through the callback.
        ViewUtils.setViewHeight(pager, height)
    }

    class CollectionViewHolder(
        itemView: View
    ) : CardViewHolder(itemView) {

        /**
         * Views are looked up once per holder. bannerHelper is built from viewPager, so viewPager
         * must be declared and initialised above it.
         */
        val viewPager: ViewPager2 = getView(R.id.vp2_article) as ViewPager2

        val indicator: BannerIndicator = getView(R.id.indicator) as BannerIndicator
        val bannerHelper = LoopBannerHelper(viewPager)

        init {
            visible = false
        }
    }

}
