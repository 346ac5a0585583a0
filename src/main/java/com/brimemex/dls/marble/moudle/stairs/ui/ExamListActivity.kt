/*
 * Lists a ladder's evaluation records page by page through ExamListViewModel. initDatas reads the
 * ladder id and requests the first page, and initViews sets up the adapter and a load-more-only
 * refresh layout whose listener requests further pages. The first page arrives on pageLiveData and
 * replaces the adapter's rows, while later pages arrive on loadMoreLiveData and are appended.
 * pageStatusLiveData drives the loading, content, error and empty views.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.LadderExamListBinding
import app.knowledge.detail.LadderExamAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.moudle.stairs.vm.ExamListViewModel
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate

class ExamListActivity : BaseVMActivity<LadderExamListBinding, ExamListViewModel>() {
    override fun createViewModel(): ExamListViewModel {
        return ExamListViewModel()
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun createStatusHandler(): StatusHandler {
        // Status views are hosted in container, which is shown for the error and empty states and
        // hidden for content.
        val handler = StatusHandlerDelegate(bind.container)
        val errorLayout = ErrorView(context)
        errorLayout.setLoadingListener {
            reloadData()
        }
        handler.setErrorView(errorLayout)
        val emptyLayout = EmptyViewTransparent(context)
        emptyLayout.setEmptyViewHead(R.drawable.empty_ladder_practice)
        emptyLayout.setEmptyTip("你还没有评测记录哦")
        emptyLayout.setEmptyTipTextColor(R.color.color_737a88)
        handler.setEmptyView(emptyLayout)
        return handler
    }

    /**
     * Set from the intent in initDatas; used by the adapter, paging, retry and page-view
     * reporting.
     */
    private var ladderId: Long? = 0

    override fun initDatas(savedInstanceState: Bundle?) {
        // A missing extra yields 0.
        val id = intent.getLongExtra("ladderId", 0)
        ladderId = id
        viewModel.loadFirstPage(id)
    }

    var adapter: LadderExamAdapter? = null

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topbar.setOnTopbarClickListener(ThrottleClickListener({
            finish()
        }))

        adapter = LadderExamAdapter(this@ExamListActivity, bind.recyclerview, ArrayList(), ladderId)
        bind.recyclerview.adapter = adapter
        bind.refresh.setEnableLoadMore(true)
        // Pull-to-refresh is off and only load-more is enabled; a full reload goes through
        // reloadData.
        bind.refresh.setEnableRefresh(false)
        bind.refresh.setOnLoadMoreListener {
            ladderId?.let { viewModel.loadMore(it) }
        }
        observer()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "testRecordPage", "ladderID", ladderId.toString())
    }

    /**
     * Called by the error view's retry listener; it restarts from the first page.
     */
    override fun reloadData() {
        super.reloadData()
        ladderId?.let { viewModel.loadFirstPage(it) }
    }

    fun observer() {
        // Page status codes reported by the view model
        viewModel.pageStatusLiveData.observeInLifecycle(this) {
            when (it) {
                1 -> {
                    showLoading()
                }
                0 -> {
                    bind.container.visibility = View.GONE
                    showContent()
                }
                -1 -> {
                    bind.container.visibility = View.VISIBLE
                    showError()
                }
                2 -> {
                    bind.container.visibility = View.VISIBLE
                    showEmpty()
                }
                // Status 5 only calls refresh.finishLoadMore(false); the shown page state stays as it was.
                5 -> {
                    bind.refresh.finishLoadMore(false)
                }
                // This branch does not close the footer; the loadMoreLiveData observer does that
                // when a page arrives.
                3 -> {
                    bind.refresh.setNoMoreData(true)
                    showContent()
                }
            }
        }
        // First-page results replace all rows; a null page is ignored.
        viewModel.pageLiveData.observe(this) {
            it?.let {
                adapter?.updateAll(it.list)
            }
        }

        // Each load-more result closes the footer and is appended; a null result still closes the
        // footer and passes null to addAll.
        viewModel.loadMoreLiveData.observe(this) { result ->
            bind.refresh.finishLoadMore()
            adapter?.addAll(result?.list)
        }
    }

    companion object {
        fun start(context: Context, ladderId: Long? = 0): ExamListActivity {
            val activity = ExamListActivity()
            val intent = Intent(context, ExamListActivity::class.java)
            // The key must match the "ladderId" read in initDatas.
            intent.putExtra("ladderId", ladderId)
            context.startActivity(intent)
            return activity
        }
    }
}
