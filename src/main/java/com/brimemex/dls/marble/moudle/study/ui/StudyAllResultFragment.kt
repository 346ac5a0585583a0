/*
 * Shows the study search results for one keyword in a list. onCreate reads the keyword and tab
 * name from the arguments, and initViews builds the list and its adapter. loadData asks the view
 * model to search, and two observed streams then set the page state and the list content.
 * observeViewModel runs at the end of initViews, after the lateinit adapter is assigned, because
 * handleSearchResults uses that adapter. Exposure tracking is attached to the list once and
 * rechecked on every resume.
 */
package com.brimemex.dls.marble.moudle.study.ui

import com.brimemex.dls.marble.moudle.study.model.bean.SearchResultItem2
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
import com.brimemex.dls.marble.moudle.study.vm.SearchViewModel

class StudyAllResultFragment : BaseViewBindFragment<SearchResultOverallBinding>() {
    private val viewModel: SearchViewModel by viewModels()

    private var showMoreClickListener: SearchResultTypeCallback? = null
    private lateinit var adapter: StudyRecommendAdapter
    private var keyword: String = ""
    var sourceTag: String? = null
        private set
    private var tabName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are absent, requireArguments throws; if only a key is missing, the
        // value falls back to an empty string.
        keyword = requireArguments().getString("keyword") ?: ""
        tabName = requireArguments().getString("tabName") ?: ""
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        bind.rvSearchResult.layoutManager = LinearLayoutManager(activity)
        adapter = StudyRecommendAdapter(requireActivity(), keyword, tabName)
        bind.rvSearchResult.adapter = adapter

        // The refresh gesture is turned off, so this screen does not reload by pulling.
        bind.srlSearchResult.setEnableRefresh(false)
        ExposureTracker.attachExposure(bind.rvSearchResult, requireParentFragment())

        observeViewModel()
    }

    /**
     * Codes other than 1, -1, 2 and 0, including null, leave the page state unchanged.
     */
    private fun handlePageStatus(status: Int?) {
        when (status) {
            1 -> showLoading()
            -1 -> showError()
            2 -> showEmpty()
            0 -> showContent()
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.searchAll(keyword)
    }

    private fun handleSearchResults(searchResultList: ArrayList<SearchResultItem2>?) {
        // A null list is ignored and the current rows stay.
        if (searchResultList != null) {
            // The listener is copied onto the adapter with each result list, so a listener set
            // after the last update takes effect only on the next one.
            adapter.listener = showMoreClickListener
            adapter.updateAll(searchResultList)
        }
    }

    fun setShowMoreClickListener(onSearchResultShowMoreClickListener: SearchResultTypeCallback) {
        this.showMoreClickListener = onSearchResultShowMoreClickListener
    }

    fun observeViewModel() {
        viewModel.pageStatusLiveData.observeInView(this) { status -> handlePageStatus(status) }
        viewModel.resultList.observeInView(this) { list -> handleSearchResults(list) }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks visible rows against the same parent fragment used at attach.
        ExposureTracker.checkExposure(bind.rvSearchResult, requireParentFragment())
    }
}
