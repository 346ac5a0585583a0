/*
 * Renders a recommendation card as three nested lists. The outer delegate shows the card title and
 * a vertical list of recommendation groups. Each group has a title row that toggles a horizontal
 * list of entries. Each entry loads an image and opens a detail page. Whether a group is open is
 * kept in the group's own isExpand flag, so a rebind restores the arrow and list visibility. The
 * analytics page number passed down is the card's pageNum plus the group's position, and the order
 * number is the card's position plus one.
 */
package app.search.card

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.basesdk.utils.AnimUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.bratelor.dls.marble.baseui.view.AutoAnimateLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import image3.ImageLoader
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter
import app.search.overall.RecommendCard
import app.search.overall.RecommendCard.RecommendEntry
import app.search.overall.RecommendCard.RecommendGroup
import app.search.result.SearchResultFragment

/**
 * The fragment and keyword are read by both nested adapters, which are inner classes for that
 * reason, to build click analytics.
 */
class OverallRecommendItem(var fragment: SearchResultFragment, var keyword: String) :
    ItemDelegate<RecommendCard>() {
    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_item_recommend
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        item: RecommendCard,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.setText(R.id.tv_title, item.showName)
        // expand每页显示数据
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_container)
        // A fresh group adapter is made on every bind, carrying the card's pageNum and its
        // position in the outer list for later analytics.
        recyclerView.adapter = RecommendCardAdapter(
            item.cardContent, item.pageNum, position
        )
        recyclerView.layoutManager = LinearLayoutManager(holder.context)
        // The inner RecyclerView is reused across binds, so the spacing decoration is added only
        // the first time; without this check the spacing would stack on each rebind.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                SpacingDecoration(
                    1, 1, 1f, 20f,
                    20f, Color.parseColor("#fff7f8fb")
                )
            )
        }
    }

    /**
     * Adapter for one card's groups; pageNum and cardPosition are copied from the card at bind
     * time.
     */
    inner class RecommendCardAdapter(
        data: List<RecommendGroup>,
        var pageNum: Int,
        var cardPosition: Int,
    ) : PreloadingRecyclerAdapter<RecommendGroup>(
            R.layout.item_searchresult_overall_itemrecommend_recommendcard, data
    ) {
        override fun viewBindData(
            holder: RecyclerViewHolder,
            recommendCard: RecommendGroup,
            position: Int
        ) {
            holder.setText(R.id.tv_title, recommendCard.reason)

            val autoAnimateLayout = holder.getView<AutoAnimateLayout>(R.id.autoAnimateLayout)
            var imgExpand = holder.getView<ImageView>(R.id.img_expand)
            var recyclerView = holder.getView<RecyclerView>(R.id.rv_recommendItems)

            // An open group shows the arrow rotated 180 degrees and a closed one shows it at 0,
            // matching the end angles of the toggle animation below.
            imgExpand.rotation = if (recommendCard.isExpand) 180f else 0f

            // Each group's entries get the combined page number; for example pageNum 2 and group
            // position 3 give 5, which both the open event and the entry click event report.
            recyclerView.adapter =
                RecommendEntryAdapter(recommendCard.entry, pageNum + position, cardPosition)
            recyclerView.layoutManager =
                LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false)

            autoAnimateLayout.needAnimate = false
            recyclerView.visibility =
                if (recommendCard.isExpand) View.VISIBLE else View.GONE
            // The first group shows no arrow and its click handler returns at once, so it can
            // never be toggled and its list stays as its stored isExpand flag says.
            holder.setVisibility(
                R.id.img_expand,
                if (position == 0) View.INVISIBLE else View.VISIBLE
            )
            // Flips the stored flag, animates the arrow over 200 ms and shows or hides the entry
            // list. The open event is sent after either direction of the toggle, and only when the
            // fragment has a parent.
            val onClickListener = View.OnClickListener {
                if (position == 0) return@OnClickListener
                if (recommendCard.isExpand) {
                    recommendCard.isExpand = false
                    AnimUtils.animateRotation(imgExpand, 180f, 0f, 200)
                    recyclerView.visibility = View.GONE
                } else {
                    recommendCard.isExpand = true
                    AnimUtils.animateRotation(imgExpand, 0f, 180f, 200)
                    recyclerView.visibility = View.VISIBLE
                }
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    AnalysisApi.clickModItem(parentFragment, "overall", "result",
                        "type", "open",
                        "cardMode", "itemRecommend",
                        "query", keyword,
                        "pageNum", "${pageNum + position}",
                        "orderNum", "${cardPosition + 1}",
                        "queryID", fragment.getQueryId()
                    )
                }
            }
            // Only the title layout toggles the group; taps on the entry list go to the entries'
            // own listeners.
            holder.getView<View>(R.id.layout_title).setOnClickListener (onClickListener)
        }

        /**
         * Adapter for one group's horizontal entries; its pageNum already includes the group's
         * position, so it is reported as is.
         */
        inner class RecommendEntryAdapter(
            data: List<RecommendEntry>,
            var pageNum: Int,
            var cardPosition: Int,
        ) : PreloadingRecyclerAdapter<RecommendEntry>(
            R.layout.item_searchresult_overall_itemrecommend_recommendcard_item, data
        ) {
            override fun viewBindData(
                holder: RecyclerViewHolder,
                entry: RecommendEntry,
                position: Int
            ) {
                // Loads the entry image with caching on; the name and id are passed as error text
                // for when the load fails.
                ImageLoader.newRequest(holder.context)
                    .url(entry.imageUrl)
                    .into(holder.getView<ImageView>(R.id.img))
                    .errorText(entry.name, entry.id)
                    .setCache(true, true)
                    .load()
                holder.setText(R.id.tv_title, entry.name)
                // Sends an item event with one-based card and entry positions, for example the
                // second entry of the first card reports orderNum 1 and orderNuminfo 2, then opens
                // the detail page whether or not the event was sent.
                holder.setOnClickListener {
                    val parentFragment = fragment.parentFragment
                    if (parentFragment != null) {
                        AnalysisApi.clickModItem(parentFragment, "overall", "result",
                            "type", "item",
                            "cardMode", "itemRecommend",
                            "query", keyword,
                            "pageNum", "${pageNum}",
                            "ID", entry.id,
                            "orderNum", "${cardPosition + 1}",
                            "orderNuminfo", "${position + 1}",
                            "queryID", fragment.getQueryId()
                        )
                    }
                    RentaFenNodeDetailActivity.actionStart(holder.context, entry.id, 162)
                }
            }
        }

    }


}
