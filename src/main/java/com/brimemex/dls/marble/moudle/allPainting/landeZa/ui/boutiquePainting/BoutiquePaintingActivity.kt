/*
 * Shows a paged list of premium paintings driven by three BoutiquePaintingViewModel LiveData
 * streams: paintings, hasMore and pageStatus. Pull-to-refresh, load-more and the error view's
 * retry all call the view model, and the observers push results back into PaintingRecommendAdapter
 * and the refresh layout. initDatas must create the adapter before initViews attaches it, and the
 * observers are registered before the first automatic refresh starts.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.boutiquePainting

import landeza.BoutiquePaintingViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BoutiquePaintingBinding
import app.util.BarUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity
import status.handler.StatusHandler

/**
 *  精品名画
 */
@StabilityInferred(parameters = 0)
class BoutiquePaintingActivity : BaseViewBindActivity<BoutiquePaintingBinding>() {
    val viewModel: BoutiquePaintingViewModel by viewModels()

    lateinit var adapter: PaintingRecommendAdapter

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent()
            intent.setClass(context, BoutiquePaintingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createStatusHandler(): StatusHandler {
        // Keeps the base handler and only replaces its empty view with one that shows the top bar
        // and the empty-message string.
        val statusHandler = super.createStatusHandler()
        val emptyView = EmptyView(this)
        emptyView.setTopbarVisible(true)
        emptyView.setEmptyTip(resources.getString(R.string.notice_message_empty))
        statusHandler.setEmptyView(emptyView)
        return statusHandler
    }

    override fun initDatas(bundle: Bundle?) {
        // Created here because initViews reads this lateinit property, and reading it before
        // assignment would throw.
        adapter = PaintingRecommendAdapter()
    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        val errorView = ErrorViewWithTopBar(this)
        // Retry goes through reloadData, which calls the same viewModel.refresh() used by
        // pull-to-refresh.
        errorView.setLoadingListener {
            reloadData()
        }
        errorView.getTopbarLayout().setMainTitle(resources.getString(R.string.boutique_painting))
        setErrorView(errorView)

        bind.srlCommon.setOnRefreshListener { viewModel.refresh() }
        bind.srlCommon.setOnLoadMoreListener { viewModel.loadNextPage() }
        // Tapping a row opens the detail screen for that item's itemId.
        adapter.setOnItemClickListener { view, position, item ->
            PaintingDetailActivity.actionStart(this, item.itemId)
        }

        bind.rvCommon.layoutManager = LinearLayoutManager(this@BoutiquePaintingActivity)
        bind.rvCommon.adapter = adapter

        observe()
        bind.srlCommon.autoRefresh(16)
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun reloadData() {
        viewModel.refresh()
    }

    private fun observe() {
        viewModel.paintings.observe(this) {
            it?.let {
                adapter.updateAll(it)
                // Null emissions are skipped. A non-null list is passed whole to updateAll, and
                // both indicators are stopped because either a refresh or a load-more may have
                // produced it.
                bind.srlCommon.finishRefresh()
                bind.srlCommon.finishLoadMore()
            }
        }

        viewModel.hasMore.observe(this) {
            // hasMore = true，说明还有更多
            bind.srlCommon.finishLoadMore()
            // The flag is inverted here: hasMore false gives setNoMoreData(true), which ends
            // further load-more.
            bind.srlCommon.setNoMoreData(!it)
        }

        // -1: error, 1: content, 2: empty
        viewModel.pageStatus.observe(this) {
            // Any value other than -1, 1 or 2 leaves the current status view unchanged.
            if (it == -1) {
                showError()
            } else if (it == 1) {
                showContent()
            } else if (it == 2) {
                showEmpty()
            }
        }
    }
}
