/*
 * Shows e-book search results for a keyword in a list that pages in more results as the user
 * scrolls to the end. onCreate reads the keyword and tab name from the arguments. initViews builds
 * the adapter and links the load-more gesture to the view model. loadData starts the first search
 * with type "ebook". Observers then route the page status to the loading and paging states,
 * replace the list on a first-page result and append on a later page. Exposure tracking is
 * attached to the list against the parent fragment and checked again on each resume, so this
 * fragment needs a parent fragment.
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

class StudyEBookResultFragment : BaseViewBindFragment<SearchResultOverallBinding>(){

    private val viewModel: SearchViewModel by viewModels()

    private var keyword:String = ""

    val sourceId: String? = null

    private var tabName: String = ""

    /**
     * Created in initViews; updateList and appendList must not run before that.
     */
    private lateinit var adapter: StudyRecommendAdapter

    /**
     * Must be set before initViews to reach the adapter's constructor; a listener set later
     * reaches the adapter only at the next first-page result.
     */
    private var showMoreClickListener: SearchResultTypeCallback? = null


       override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were given; a missing key becomes an empty
        // string.
        keyword = requireArguments().getString("keyword") ?:""
        tabName = requireArguments().getString("tabName") ?:""
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.rvSearchResult.layoutManager = LinearLayoutManager(activity)
        adapter = StudyRecommendAdapter(requireActivity(),keyword,tabName,showMoreClickListener)
        bind.rvSearchResult.adapter = adapter
        // Only pull-up loading is active; pull-down refresh is disabled.
        bind.srlSearchResult.setEnableRefresh(false)
        bind.srlSearchResult.setEnableLoadMore(true)
        bind.srlSearchResult.setOnLoadMoreListener {
            onRefresh(it)
        }
        ExposureTracker.trackExposure(bind.rvSearchResult, requireParentFragment())

        observeViewModel()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.search(keyword,"ebook")
    }

    /**
     * Asks for the next page with the same keyword and type "ebook"; the result arrives through
     * getMoreResult.
     */
    private fun onRefresh(it: RefreshLayout) {
        viewModel.searchMore(keyword ,"ebook")
    }

    // Page status codes emitted by the view model
    private fun handlePageStatus(it: Int?) {
        // A null or unlisted code changes nothing.
        when (it) {
            1 -> {
                showLoading()
            }
            -1 -> {
                showError()
            }
            2 -> {
                showEmpty()
            }
            0 -> {
                showContent()
            }
            5 -> {
                // Ends the load-more spinner and marks the load as failed.
                bind.srlSearchResult.finishLoadMore(false)
            }
            6 -> {
                bind.srlSearchResult.setEnableLoadMore(false)
            }
            7 -> {
                bind.srlSearchResult.setEnableLoadMore(true)
            }
            3 -> {
                // Ends loading and shows the no-more-data state, so further pull-ups stop loading.
                bind.srlSearchResult.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.pageStatusLiveData.observeInView(this) { pageStatus: Int? -> handlePageStatus(pageStatus) }

        viewModel.getTypedResult().observeInView(this) { data ->
            updateList(data)
        }

        viewModel.getMoreResult().observeInView(this) { data ->
            appendList(data)
        }
    }

    private fun updateList(data: SearchResultPage?) {
        // A null page leaves the current list as it is.
        data?.let {
            adapter.listener = showMoreClickListener
            adapter.updateAll(it.list)
        }
    }


    private fun appendList(data: SearchResultPage?) {
        // The spinner is stopped before the new items are added.
        bind.srlSearchResult.finishLoadMore()
        adapter.addAll(data?.list)
    }

    fun setShowMoreClickListener(
        listener: SearchResultTypeCallback
    ){
        showMoreClickListener = listener
    }

    override fun onResume() {
        super.onResume()
        ExposureTracker.checkExposure(bind.rvSearchResult, requireParentFragment())
    }

}
