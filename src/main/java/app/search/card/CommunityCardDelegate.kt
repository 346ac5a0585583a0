/*
 * Binds a community result in the overall search list. The whole item goes to CommunityItemView
 * for display, and the click listener is attached to that view rather than the holder root. A tap
 * runs through bindClickListener into openCommunityDetail, which reports an analytics click and
 * then opens the community detail screen. The id, page number and adapter position are captured
 * when the item is bound.
 */
package app.search.card

import android.view.View
import app.search.community.CommunityItem
import app.search.result.SearchResultFragment
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.CommunityItemView
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * 综合结果：社区
 */
class CommunityCardDelegate(
    var fragment: SearchResultFragment,
    var keyword: String,
) : ItemDelegate<CommunityItem>() {
    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_community
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        item: CommunityItem,
        i: Int,
        payloads: MutableList<Any?>?
    ) {
        val itemView = holder.getView(R.id.communityItemView) as CommunityItemView
        itemView.setCommunity(item)
        // The adapter position i is passed along so the click report can include a 1-based order
        // number.
        bindClickListener(itemView, item.id, item.pageNum, i)
    }


    private fun bindClickListener(communityItemView: View, id: String, pageNum: Int, i: Int) {
        // Each bind replaces the view's previous listener, so only the latest item's values are
        // used.
        communityItemView.setOnClickListener { v -> openCommunityDetail(communityItemView, id, pageNum, i, v) }
    }

    private fun openCommunityDetail(communityItemView: View, id: String, pageNum: Int, i: Int, v: View) {
        // Analytics is reported against the parent fragment and is skipped when there is none.
        // orderNum is the position plus one, so position 0 is reported as "1".
        fragment.parentFragment?.let {
            AnalysisApi.clickModItem(
                it,
                "overall",
                "result",
                "type", "community", "cardMode", "",
                "ID", id,
                "query", keyword,
                "pageNum", pageNum.toString(),
                "orderNum", (i + 1).toString(),
                "orderNuminfo", "1",
                "queryID", fragment.getQueryId()
            )
        }

        // Navigation does not depend on the analytics branch and always runs on click.
        CommunityDetailActivity.start(
                communityItemView.context,
                id
        )
    }
}
