/*
 * Renders feed cards of type CARD_TYPE as a horizontally paged board of topics. Binding casts the
 * card's infoObj to TopicInfoList and tags the holder with analytics key values. It then splits
 * the topics into pages of six and hands them to a TopicPagerAdapter inside a ViewPager2. The
 * pager's height is set from that adapter's first-page measurement. The page indicator shows only
 * when there are at least two pages.
 */
package square.topic

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.feed3.TopicInfo
import app.feed3.TopicInfoList
import app.util.StringUtils
import app.util.ViewUtils
import app.view.setVisibleOrGone
import com.bratelor.dls.marble.baseui.viewpagerRelated.ViewPager2Indicator
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SquareTopicBoardAdapter(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String,
) : AdapterDelegate<List<CardBean>>() {

    companion object {
        const val CARD_TYPE = "squareRecommendTopic"
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = CardViewHolder(parent, R.layout.history_card_square_community_topic_board)
        holder.visible = false
        return holder
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        // Only the card's type string decides whether this delegate handles the position.
        return items[position].type == CARD_TYPE
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>,
    ) {
        holder as CardViewHolder
        // A null topic list gives null id lists to the CSV helper and produces no pages.
        val info = items[position].infoObj as TopicInfoList
        val topicIdList = info.list?.map { it.id }
        val orManMadeList = info.list?.map {
            // Missing values become empty strings, so this CSV keeps one entry per topic in the
            // same order as the ID CSV.
            it.orManMade ?: ""
        }

        holder.setKeyValues(
            "tabName", tabName,
            "cardType", "55",
            "dataType", "16",
            "sourceChannel", "",
            "ID", StringUtils.toIdCsv(topicIdList),
            "position", position.toString(),
            "orManMade", StringUtils.toIdCsv(orManMadeList),
        )

        // Split the topics into pages of six
        val topicPageList = mutableListOf<List<TopicInfo>>()
        info.list?.let { topicList ->
            val itemCntPerPage = 6
            // Ceiling division: 14 topics gives 2 + 1 = 3 pages, while 12 topics gives exactly 2.
            val pageCnt = topicList.size / itemCntPerPage + (if (topicList.size % itemCntPerPage == 0) 0 else 1)
            // Every page but the last is full. With 14 topics this adds [0,6) and [6,12), leaving
            // [12,14) for the short last page.
            for (pageIndex in 0 until pageCnt - 1) {
                val pageTopicList = topicList.subList(pageIndex * itemCntPerPage, (pageIndex + 1) * itemCntPerPage)
                // toMutableList copies the slice, so the page no longer depends on the subList
                // view of info.list.
                topicPageList.add(pageTopicList.toMutableList())
            }
            // An empty list gives pageCnt 0, which skips this step and avoids a subList call with
            // a negative start.
            if (pageCnt > 0) {
                topicPageList.add(topicList.subList((pageCnt - 1) * itemCntPerPage, topicList.size).toMutableList())
            }
        }

        // The callback resizes the pager view to the height that the adapter reports for the first
        // page.
        val pageAdapter = TopicPagerAdapter(
            lifecycleOwner,
            { ViewUtils.setViewHeight(holder.getView(R.id.vp2_topic), it) },
            holder
        )
        // Each bind attaches a fresh adapter, so recycled holders never keep pages from an earlier
        // card.
        holder.getView<ViewPager2>(R.id.vp2_topic).adapter = pageAdapter
        pageAdapter.updateAll(topicPageList)

        holder.getView<ViewPager2Indicator>(R.id.indicator).setViewPager2(holder.getView<ViewPager2>(R.id.vp2_topic))
        holder.getView<View>(R.id.indicator).setVisibleOrGone(topicPageList.size >= 2)
    }
}
