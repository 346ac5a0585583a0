/*
 * Lists the wrong-answered questions of one ladder page by page. ladderId comes from the intent,
 * reloadData asks the view model to refresh from the start, and the refresh layout's load-more
 * calls viewModel.loadMore for the next page. listLiveData replaces the adapter contents and the
 * summary text, pageLiveData appends a further page, and hasNextLiveData together with page status
 * codes 3 and 5 drive the no-more-data and load-more-failure states. The practice-again button
 * reads its link from the latest list data, and a "refreshWrongQuestionList" event on LiveEventBus
 * reloads the list from the start.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.binding.LadderWrongQuestionListBinding
import app.knowledge.detail.LadderPracticeAdapter2
import app.util.BarUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.LiveEventBus
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.moudle.stairs.vm.WrongQuestListViewModel
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate

public class WrongQuestionListActivity : BaseVMActivity<LadderWrongQuestionListBinding, WrongQuestListViewModel>() {
    /**
     * Set in initDatas from the "ladderId" extra, with 0 when the extra is absent, and passed both
     * to the adapter and to every view model request.
     */
    var ladderId: Long? = 0

    companion object {
        fun launch(context: Context, ladderId: Long? = 0): WrongQuestionListActivity {
            return WrongQuestionListActivity().apply {
                val intent = Intent(context, WrongQuestionListActivity::class.java)
                intent.putExtra("ladderId", ladderId)
                context.startActivity(intent)
            }
        }
    }

    var listAdapter: LadderPracticeAdapter2? = null

    override fun createStatusHandler(): StatusHandler {
        return StatusHandlerDelegate(bind.container).apply {
            setErrorView(ErrorView(context).apply {
                setLoadingListener { reloadData() }
            })
            setEmptyView(EmptyViewTransparent(context).apply {
                setEmptyViewHead(R.drawable.empty_ladder_practice)
                setEmptyTip(ResUtils.getString(R.string.wrong_empty))
                setEmptyTipTextColor(R.color.color_737a88)
            })
        }
    }

    override fun initDatas(bundle: Bundle?) {
        ladderId = intent.getLongExtra("ladderId", 0)
        // The first load takes the same path as the error-view retry and the bus event.
        reloadData()
    }

    override fun initViews(bundle: Bundle?) {
        // isFullScreen returns true, so the top bar is padded down by the status bar height to
        // stay below the status icons.
        bind.topbar.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
        bind.topbar.setOnTopbarClickListener(ThrottleClickListener({
            finish()
        }))
        bind.topbar.setMainTitleTextColor(Color.WHITE)
        // The adapter starts with an empty list; listLiveData fills it and pageLiveData adds to
        // it.
        listAdapter = LadderPracticeAdapter2(this, bind.recyclerView, ArrayList(), ladderId)
        bind.recyclerView.adapter = listAdapter
        bind.refreshLayout.setEnableLoadMore(true)
        // Pull-to-refresh stays off; reloadData only turns it on briefly so its refresh animation
        // can run.
        bind.refreshLayout.setEnableRefresh(false)
        bind.refreshLayout.setOnLoadMoreListener {
            ladderId?.let {
                viewModel.loadMore(it)
            }
        }
        bind.submitText.setOnClickListener(ThrottleClickListener({
            AnalysisApi.clickModItem(this, "", "rePracticeButton", "ladderID", ladderId.toString())
            // Uses the most recent list value, so a tap does nothing before the first list arrives
            // or when linkUrl is null.
            viewModel.listLiveData.value?.apply {
                linkUrl?.handleLink2()
            }
        }))
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "wrongQuestionBookPage", "ladderID", ladderId.toString())
    }

    override fun reloadData() {
        // Scrolls back to the top, turns refresh on long enough for autoRefresh to start, then a
        // posted block finishes and disables it again on a later pass of the main thread.
        // resetNoMoreData clears an earlier end-of-list state so load-more works again for the new
        // first page.
        bind.recyclerView.scrollToPosition(0)
        bind.refreshLayout.setEnableRefresh(true)
        bind.refreshLayout.autoRefresh()
        bind.refreshLayout.post {
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.setEnableRefresh(false)
        }
        bind.refreshLayout.resetNoMoreData()
        ladderId?.let {
            viewModel.refresh(id = it)
        }
    }

    override fun createViewModel(): WrongQuestListViewModel {
        return WrongQuestListViewModel()
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    fun observeViewModel() {
        viewModel.pageStatusLiveData.observeInLifecycle(this) {
            // 1 loading, -1 error, 2 empty, 0 content; 3 and 5 drive the refresh layout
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
                3 -> {
                    bind.refreshLayout.setNoMoreData(true)
                }
                5 -> {
                    bind.refreshLayout.finishLoadMore(false)
                }
            }
        }

        viewModel.hasNextLiveData.observeInLifecycle(this) {
            if (it != null) {
                // A count of 0 or below marks the end of the list, for example 0 stops load-more
                // and 3 keeps it on.
                this.bind.refreshLayout.setNoMoreData(it <= 0)
            }
        }

        viewModel.listLiveData.observeInLifecycle(this) {
            it?.apply {
                bind.myWrongQuestionText.text = wrongSummary
                // updateAll replaces the whole list, so a refresh never keeps rows from an earlier
                // load.
                listAdapter?.updateAll(list)
            }
        }

        viewModel.pageLiveData.observeInLifecycle(this) {
            // Ends the load-more indicator before the new page's rows are appended behind the
            // current ones.
            bind.refreshLayout.finishLoadMore()
            listAdapter?.addAll(it?.list)
        }

        // Any event on this channel reloads the list; the Boolean value it carries is not read.
        LiveEventBus.create("refreshWrongQuestionList", Boolean::class.java).observe(this) {
            reloadData()
        }
    }
}
