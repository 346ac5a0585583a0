/*
 * Shows audio search results for one keyword in a list that pages with load-more. onCreate reads
 * keyword and tabName from the arguments, and both must be set before initViews builds the adapter
 * and loadData starts the first "audio" search. Three LiveData streams drive the page: status
 * codes switch the page and footer state, a typed result replaces the list, and a more-result
 * appends to it. Exposure tracking is tied to the parent fragment and refreshed on each resume.
 */
package com.brimemex.dls.marble.moudle.study.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchResultOverallBinding
import app.search.callback.SearchResultTypeCallback
import app.study.recommend.StudyRecommendAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.brimemex.dls.marble.common.analysis.refreshExposure
import com.brimemex.dls.marble.common.analysis.setupExposureTracking
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.study.model.bean.SearchResultPage
import com.brimemex.dls.marble.moudle.study.vm.SearchViewModel

class StudyAudioResultFragment : BaseViewBindFragment<SearchResultOverallBinding>() {
    /**
     * viewModels() scopes the SearchViewModel to this fragment instance.
     */
    private val viewModel by viewModels<SearchViewModel>()
    var selectedTag: String? = null
        private set
    private lateinit var adapter: StudyRecommendAdapter

    private var showMoreClickListener: SearchResultTypeCallback? = null
    private var keyword: String = ""
    private var tabName: String = ""


    /**
     * Wired to the footer's load-more listener, not to pull-to-refresh; it asks for the next page
     * with the same keyword and type.
     */
    private fun onRefreshTriggered(it: RefreshLayout) {
        viewModel.searchMore(keyword, "audio")
    }

    // Maps the view model's page status codes to page and refresh layout state
    private fun handlePageStatus(status: Int?) {
        when (status) {
            1 -> showLoading()
            -1 -> showError()
            2 -> showEmpty()
            0 -> showContent()
            // Codes 5, 6, 7 and 3 touch only the refresh layout footer and leave the page state
            // unchanged.
            5 -> bind.srlSearchResult.finishLoadMore(false)
            6 -> bind.srlSearchResult.setEnableLoadMore(false)
            7 -> bind.srlSearchResult.setEnableLoadMore(true)
            3 -> bind.srlSearchResult.finishLoadMoreWithNoMoreData()
        }
    }

    private fun handleSearchResult(result: SearchResultPage?) {
        // A null result leaves the current list as it is.
        result?.run {
            // The listener is reapplied on each full result, so a callback set after initViews
            // still reaches the adapter.
            adapter.listener = showMoreClickListener
            adapter.updateAll(this.list)
        }
    }

    private fun handleLoadMoreResult(result: SearchResultPage?) {
        // The footer is closed first so it stops loading even when the result or its list is null.
        bind.srlSearchResult.finishLoadMore()
        adapter.addAll(result?.list)
    }

    private fun observeViewModel() {
        viewModel.run {
            pageStatusLiveData.observeInView(this@StudyAudioResultFragment, ::handlePageStatus)
            getTypedResult().observeInView(this@StudyAudioResultFragment, ::handleSearchResult)
            getMoreResult().observeInView(this@StudyAudioResultFragment, ::handleLoadMoreResult)
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.rvSearchResult.layoutManager = LinearLayoutManager(activity)
        adapter = StudyRecommendAdapter(requireActivity(), keyword, tabName)
        bind.rvSearchResult.adapter = adapter
        bind.srlSearchResult.apply {
            // Only the footer load-more is active.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener { onRefreshTriggered(it) }
        }
        // requireParentFragment throws if this fragment is not nested in another fragment.
        bind.rvSearchResult.setupExposureTracking(requireParentFragment())
        observeViewModel()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.search(keyword, "audio")
    }

    fun setShowMoreClickListener(onSearchResultShowMoreClickListener: SearchResultTypeCallback) {
        showMoreClickListener = onSearchResultShowMoreClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws without a bundle, and a missing key falls back to an empty
        // string.
        keyword = requireArguments().getString("keyword") ?: ""
        tabName = requireArguments().getString("tabName") ?: ""
    }

    override fun onResume() {
        super.onResume()
        bind.rvSearchResult.refreshExposure(requireParentFragment())
    }
}
