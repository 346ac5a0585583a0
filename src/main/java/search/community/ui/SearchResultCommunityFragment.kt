/*
 * Shows community search results as a vertical list, with loading, retry, refresh and paging
 * driven by the base list fragment's callbacks. loadData reads the keyword from the arguments
 * before loadData2 builds the presenter with it, so that order matters. Retry, refresh and
 * load-more are handed to the presenter. An item click logs an analytics event against the parent
 * fragment, then opens the item's detail screen.
 */
package search.community.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import android.graphics.Color
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.brimemex.dls.marble.moudle.list.ListBaseFragment
import searchcontract.SearchContract.SearchListView
import app.search.community.CommunityItem
import searchcommunity.SearchCommunityPresenter
import searchresult.community.CommunityResultAdapter

/**
 * 社区搜索结果
 */
class SearchResultCommunityFragment : ListBaseFragment(), SearchListView {

    /**
     * Stays empty when the arguments carry no "keyword" string.
     */
    private var keyword: String = ""

    /**
     * Null until loadData2 runs, so retry, refresh and load-more calls made earlier do nothing.
     */
    private var presenter: SearchCommunityPresenter? = null
    override fun getRecyclerViewId(): Int {
        return R.id.rv_searchResult_community
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.srl_searchResult_community
    }


    override fun getAdapter(): AdapterOperations<*> {
        return CommunityResultAdapter().apply {
            // Each click goes through openCommunityDetail, which logs the event before navigating.
            setOnItemClickListener { view, position, model ->
                openCommunityDetail(view, position, model)
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_searchresult_community
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        recyclerView.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)

        recyclerView.addItemDecoration(
            SpacingDecoration(
                1,
                1, 10.0f, 0.0f, 0.0f,
                Color.parseColor("#fff7f8fb")
            )
        )

    }


    private fun openCommunityDetail(view: View?, position: Int, model: CommunityItem) {
        // requireParentFragment throws if this fragment is not nested in a parent. The adapter
        // position becomes one-based, so position 0 is sent as "1" in both pageNum and orderNum.
        requireParentFragment().let {
            (position + 1).let { index ->
                AnalysisApi.clickModItem(
                    it, "community",
                    "result",
                    "type", "community",
                    "cardMode", "",
                    "query", keyword,
                    "pageNum", index.toString(),
                    "ID", model.id,
                    "orderNum", index.toString(),
                    "queryID", model.searchId
                )
            }
        }
        CommunityDetailActivity.start(mContext, model.id)
    }

    override fun loadData(bundle: Bundle?) {
        keyword = arguments?.getString("keyword") ?: ""
    }

    override fun loadData2() {
        // The presenter gets the keyword at construction, so a later change to keyword does not
        // reach it.
        presenter = SearchCommunityPresenter(this, keyword).also { addPresenter(it) }
        presenter?.loadSearch(false)
    }


    override fun onRetry() {
        presenter?.loadSearch(false)
    }

    override fun onRefresh() {
        // Only a pull-to-refresh passes true; the first load and retry pass false.
        presenter?.loadSearch(true)
    }

    override fun onLoadMore() {
        presenter?.loadMore()
    }

}
