/*
 * Shows video search results for a keyword in a refreshable, paged list. The keyword is read from
 * the fragment's arguments, and three view model streams are observed: replaced pages, appended
 * pages and status codes are all forwarded to the list base class. Pull-to-refresh, retry, the
 * first page show and the public refresh all rerun the same search through searchVideos, while
 * load-more asks the view model for the next page. Tapping a row reports the click through the
 * parent fragment, when there is one, and then opens the video detail screen.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.video.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileListBinding
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.list.ListBaseFragment
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.VideoItemView
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.video.viewmodel.VideoSearchViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.ui.VideoDisplayDetailActivity
import app.album.data.VideoItem2

class VideoSearchResultFragment : ListBaseFragment() {

    /**
     * Each row binds one VideoItem2 into its VideoItemView and always makes the decoration view
     * visible.
     */
    private val videoAdapter: AdapterOperations<VideoItem2> =
        object : BaseRecyclerAdapter<VideoItem2>(R.layout.searchresult_video_item) {

            override fun viewBindData(holder: RecyclerViewHolder, t: VideoItem2, position: Int) {
                val view = holder.getView<VideoItemView>(R.id.video_item)
                view?.bind(t, false)
                holder.setVisible(R.id.decoration, true)
                holder.setOnClickListener {
                    this@VideoSearchResultFragment.parentFragment?.let {
                        // Click reporting is skipped when there is no parent fragment; pageNum is
                        // always sent as "1", and orderNum is the 1-based row position, so the
                        // third row sends "3".
                        AnalysisApi.clickModItem(
                            it,
                            "video",
                            "result",
                            "type","video",
                            "cardMode","",
                            "query",query,
                            "pageNum","1",
                            "ID",t.id,
                            "orderNum",(position+1).toString(),
                            "orderNuminfo", "1",
                        )
                    }
                    // The detail screen opens whether or not the click was reported.
                    VideoDisplayDetailActivity.actionStart(holder.context, t.id, null)
                }

            }
        }
    override fun getAdapter(): AdapterOperations<*> = videoAdapter

    lateinit var bind: ProfileListBinding
    /**
     * Stays empty until loadData runs, and also stays empty when the "keyword" argument is
     * missing.
     */
    private var query: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_video
    }

    override fun getRecyclerViewId(): Int {
        return R.id.rv_content
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.refresher
    }

    override fun onLoadMore() {
        viewModel.moreSearchVideos()
    }

    override fun onRefresh() {
        viewModel.searchVideos(query)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The non-null assertion throws if the base class passes a null view.
        bind = ProfileListBinding.bind(view!!)
        bind.refresher.setEnableRefresh(true)
        bind.refresher.setEnableLoadMore(true)
        bind.refresher.setEnableAutoLoadMore(true)
        bind.rvContent.layoutManager = LinearLayoutManager(context)
    }

    val viewModel: VideoSearchViewModel by viewModels()

    override fun loadData(savedInstanceState: Bundle?) {
        // The keyword must be read here before any search runs, because every search method passes
        // this field.
        query = requireArguments().getString("keyword") ?: ""
        viewModel.searchResults.observe(this, ::onResultsReplaced)
        viewModel.moreResults.observe(this, ::onResultsAppended)
        viewModel.pageStatusLiveData.observe(this, ::onPageStatusChanged)
    }

    /** The first search runs once the page is shown. */
    override fun loadData2() {
        viewModel.searchVideos(query)
    }

    override fun onRetry() {
        viewModel.searchVideos(query)
    }

    fun refresh() {
        viewModel.searchVideos(query)
    }

    private fun onResultsReplaced(datas: List<VideoItem2>) {
        // Both result handlers hand the view model's page size to the base class together with the
        // items.
        refreshPage(datas, viewModel.pageSize)
    }

    private fun onResultsAppended(datas: List<VideoItem2>) {
        appendPage(datas, viewModel.pageSize)
    }

    // Maps the view model's page status codes to the matching page state
    private fun onPageStatusChanged(integer: Int?) {
        // Any code without a branch, including null, leaves the page state unchanged; for example,
        // 3 shows the no-more-data state.
        when (integer) {
            0 -> {
                showContent()
            }

            2 -> {
                showEmpty()
            }

            -1 -> {
                showError()
            }

            1 -> {
                showLoading()
            }

            3 -> {
                showNoMoreData()
            }
        }
    }
}
