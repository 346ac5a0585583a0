/*
 * Shows video search results for a keyword read from the fragment arguments, paging further
 * results in as the list is pulled up. onCreate must read keyword and tabName first, because the
 * search calls and the adapter use them. The view model feeds three streams: status codes drive
 * the page state and the load-more footer, the first result page replaces the list, and later
 * pages are appended. The show-more listener is passed to the adapter when it is built and passed
 * again on every full update.
 */
package com.brimemex.dls.marble.moudle.study.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchResultOverallBinding
import app.search.callback.SearchResultTypeCallback
import app.study.recommend.StudyRecommendAdapter
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.study.model.bean.SearchResultPage
import com.brimemex.dls.marble.moudle.study.vm.SearchViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class StudyVideoResultFragment : BaseViewBindFragment<SearchResultOverallBinding>() {
    /**
     * Filled in onCreate and reused unchanged by both the first search and every load-more
     * request.
     */
    private var keyword:String =""
    private var tabName:String =""
    var title:String? =null
        private set
    /**
     * Scoped to this fragment, so the search state stays with this page.
     */
    private val viewModel:SearchViewModel by viewModels()
    /**
     * May still be null when initViews runs; handleListUpdate passes it to the adapter again on
     * each full update.
     */
    private var showMoreClickListener:SearchResultTypeCallback? =null
    private lateinit var adapter:StudyRecommendAdapter
    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.search(keyword,"video");
    }

    // Maps the view model's status codes to page states and load-more results
    private fun handlePageStatus(status: Int?) {
        // Codes 5 and 6 both end load-more as failed, 7 ends it as successful and 3 marks that no
        // more data remains. Null and any other code, such as 4, change nothing.
        when (status) {
            -1 -> showError()
            0 -> showContent()
            1 -> showLoading()
            2 -> showEmpty()
            5 -> bind.srlSearchResult.finishLoadMore(false)
            6 -> bind.srlSearchResult.finishLoadMore(false)
            7 -> bind.srlSearchResult.finishLoadMore(true)
            3 -> bind.srlSearchResult.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Registered as the load-more listener, not for pull-to-refresh, since refresh is disabled in
     * initViews.
     */
    private fun onRefresh(it: RefreshLayout) {
        // Asks for the next page with the same keyword and the "video" type used by the first
        // search.
        viewModel.searchMore(keyword,"video");
    }

    private fun handleListUpdate(result: SearchResultPage?) {
        // A null page leaves the list unchanged. The listener is set again before the items are
        // replaced, so a listener set after initViews still reaches the adapter.
        result?.also {
            adapter.run {
                listener = showMoreClickListener
                updateAll(it.list)
            }
        }
    }
    private fun handleListAppend(result: SearchResultPage?) {
        // Ends the footer's loading state before appending, even when a status code also ends it.
        bind.srlSearchResult.finishLoadMore()
        adapter.run {
            addAll(result?.list)
        }
    }
    private fun observeViewModel() {
        viewModel.run {
            pageStatusLiveData.observeInView(this@StudyVideoResultFragment, ::handlePageStatus)
            getTypedResult().observeInView(this@StudyVideoResultFragment, ::handleListUpdate)
            getMoreResult().observeInView(this@StudyVideoResultFragment, ::handleListAppend)
        }
    }
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.rvSearchResult.run {
            layoutManager = LinearLayoutManager(activity)
            // Inside run, the bare adapter refers to the RecyclerView's property. The also block
            // stores the same instance in this fragment's field, which the update handlers use.
            adapter =  StudyRecommendAdapter(requireActivity(),keyword,tabName,showMoreClickListener).also{ this@StudyVideoResultFragment.adapter =it }
        }

        bind.srlSearchResult.run {
            // Refresh is disabled and load-more is enabled, so the list only grows from the
            // bottom.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener(::onRefresh)
        }

        // Tracking is tied to the parent fragment; requireParentFragment throws if this fragment
        // is not nested inside another fragment.
        ExposureTracker.startTracking(bind.rvSearchResult, requireParentFragment())

        observeViewModel()
    }

    fun setShowMoreClickListener(onSearchResultShowMoreClickListener:SearchResultTypeCallback){
        this.showMoreClickListener =  onSearchResultShowMoreClickListener
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments bundle was set. A missing key becomes an empty
        // string.
        keyword = requireArguments().getString("keyword").orEmpty()
        tabName = requireArguments().getString("tabName").orEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Restarts exposure tracking each time the page returns to the foreground.
        ExposureTracker.resumeTracking(bind.rvSearchResult, requireParentFragment())
    }
}
