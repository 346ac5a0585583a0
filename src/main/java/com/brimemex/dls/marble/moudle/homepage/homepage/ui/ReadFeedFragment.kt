/*
 * Shows a paged feed list in a RecyclerView inside a pull-to-refresh layout, with a FeedViewModel
 * supplying the data. onCreate obtains the view model. initViews builds three ConcatAdapter2
 * instances (content, loading, error), wires the refresh and load-more gestures to the view model,
 * and starts observe. observe maps LiveData updates onto the list and the refresh layout. The
 * status handler shows one state at a time by swapping which of the three adapters the
 * RecyclerView holds, and loadData calls loadIfEmpty on the view model.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentReadFeedBinding
import com.bratelor.dls.marble.baseui.recyclerview.TimeFixedScrollLinearLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.LazyLoadFragment
import com.brimemex.dls.marble.common.status_handler.ErrorView
import app.homepage.list.HomepageAdapter
import status.handler.SimpleStatusHandler
import status.handler.StatusHandler
import app.util.ResUtils
import app.constants2.FeedViewModel

class ReadFeedFragment : LazyLoadFragment() {

    private lateinit var contentAdapter: ConcatAdapter2

    private lateinit var feedAdapter: HomepageAdapter

    private lateinit var errorAdapter: ConcatAdapter2

    private lateinit var loadingAdapter: ConcatAdapter2

    lateinit var bind: FragmentReadFeedBinding

    private lateinit var homePageViewModel: FeedViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_read_feed
    }

    override fun loadData(initialState: Bundle?) {
        homePageViewModel.loadIfEmpty()
    }

    override fun initViews(rootView: View?, initialState: Bundle?) {
        // The !! throws if the base class passes a null rootView.
        bind = FragmentReadFeedBinding.bind(rootView!!)
        val recyclerView: RecyclerView = bind.rvList
        bind.simpleRefreshLayout.setOnRefreshListener()
        { homePageViewModel.refresh() }
        bind.simpleRefreshLayout.setEnableAutoLoadMore(true)
        bind.simpleRefreshLayout.setOnLoadMoreListener()
        { homePageViewModel.loadMore() }
        // The feed adapter is the content adapter's only child. loadingAdapter and errorAdapter
        // stay detached from the list until the status handler swaps them in.
        contentAdapter = ConcatAdapter2().also { recyclerView.setAdapter(it) }
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(TimeFixedScrollLinearLayoutManager(getContext()))
        feedAdapter = HomepageAdapter()
        contentAdapter.addAdapter(feedAdapter)
        loadingAdapter = ConcatAdapter2()
        errorAdapter = ConcatAdapter2()
        val errorView = ErrorView(
            activity
        )
        errorView.setErrorContentBg(ResUtils.getColor(R.color.white))
        // RecyclerView.LayoutParams are used because the error view is shown as a list item
        // through SingleViewAdapter. It takes full width, its own content height, and a 70 dp top
        // margin converted to pixels.
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = ResUtils.dpToPxInt(70f)
        errorView.setLayoutParams(layoutParams)
        // Retry calls autoRefresh on the refresh layout instead of calling the view model
        // directly, so it goes through the same layout as a pull.
        errorView.setLoadingListener { bind.simpleRefreshLayout.autoRefresh() }
        val adapter: SingleViewAdapter = SingleViewAdapter(errorView)
        errorAdapter.addAdapter(adapter)
        observe()

        bind.simpleRefreshLayout.resetNoMoreData()
    }

    private fun observe() {
        // The fragment itself is the lifecycle owner. A null list is ignored. Otherwise the whole
        // list is replaced and both the refresh and load-more indicators are closed, since either
        // gesture may have started the load.
        homePageViewModel.feedList.observe(this) {
            if (null != it) {
                feedAdapter.replaceAll(it)
                bind.simpleRefreshLayout.finishRefresh()
                bind.simpleRefreshLayout.finishLoadMore(0)
            }
        }
        // Because of it == false, a null value leaves no-more-data off; only an explicit false
        // marks the end of the list.
        homePageViewModel.hasMore.observe(this) { bind.simpleRefreshLayout.setNoMoreData(it == false) }
        homePageViewModel.loadDone.observe(this) {
            if (it == true) {
                // The flag is reset to false at once so each true is handled a single time. Then
                // both the refresh and load-more gestures are turned off.
                homePageViewModel.loadDone.value = false
                bind.simpleRefreshLayout.setEnableLoadMore(false)
                bind.simpleRefreshLayout.setEnableRefresh(false)
            }
        }
        homePageViewModel.pageStatus.observe(this) {
            // 1 shows loading, -1 shows the error and 0 shows the content. Null and any other
            // value leave the current state unchanged.
            if (it != null && it == 1) {
                showLoading()
            } else if (it != null && it == -1) {
                showError()
            } else if (it != null && it == 0) {
                showContent()
            }
        }
    }

    override fun pageShow() {
    }

    override fun pageShowError() {
    }

    override fun loadData2() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // homePageViewModel is lateinit and is read by loadData, initViews and observe, so it is
        // assigned here, ahead of super.onCreate.
        homePageViewModel = ViewModelProvider(this).get(FeedViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val statusHandler = SimpleStatusHandler()
        // Status 0 shows the content, 1 the loading view and 2 the error view
        statusHandler.addStatusListener { oldStatus, newStatus ->
            when (newStatus) {
                // Each state replaces the RecyclerView's adapter instead of hiding views. This
                // reads the lateinit bind, so it throws if the listener fires before initViews.
                0 -> bind.rvList.setAdapter(contentAdapter)
                1 -> bind.rvList.setAdapter(loadingAdapter)
                2 -> bind.rvList.setAdapter(errorAdapter)
            }
        }
        return statusHandler
    }

    fun scrollToTop() {
        // Any open header or footer is closed first, then the list scrolls back to position 0.
        bind.simpleRefreshLayout.closeHeaderOrFooter()
        bind.rvList.smoothScrollToPosition(0)
    }
}
