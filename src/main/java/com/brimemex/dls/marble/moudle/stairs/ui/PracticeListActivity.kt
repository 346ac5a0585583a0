/*
 * Screen that lists a ladder's practices. It reads the ladder id from the intent, asks
 * PracticeListViewModel for the first page, and loads more pages on demand. The activity only
 * renders results: it observes the view model's page status, list and load-more live data, and
 * switches between error, empty, loading and content views. A shared persistent live data keyed
 * "practiceDetail" lets another screen update one item's reply status in place.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.LadderPracticeListBinding
import app.knowledge.detail.LadderPracticeAdapter
import app.util.BarUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.moudle.stairs.bean.PracticeDetailBean
import com.brimemex.dls.marble.moudle.stairs.vm.PracticeListViewModel
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate

class PracticeListActivity : BaseVMActivity<LadderPracticeListBinding, PracticeListViewModel>() {
    companion object {
        /**
         * Launches the screen with an intent that carries ladderId under the key initDatas reads.
         */
        fun start(context: Context, ladderId: Long? = 0L) : PracticeListActivity{
            return PracticeListActivity().apply {
                val landIntent = Intent(context, PracticeListActivity::class.java)
                landIntent.putExtra("ladderId",ladderId)
                context.startActivity(landIntent)
            }
        }
    }

    /**
     * Set from the intent in initDatas and used for reload, load-more and the page-view event.
     */
    var ladderId :Long? = 0L
    var adapter : LadderPracticeAdapter? = null
    override fun getTopbarID(): Int {
        return 0
    }

    /**
     * The error view retries through reloadData, and the empty view shows the ladder-practice
     * image with a tip.
     */
    override fun createStatusHandler(): StatusHandler {
        return StatusHandlerDelegate(bind.container).apply {
            val errorView = ErrorView(getContext()).apply {
                setLoadingListener {
                    reloadData()
                }
            }
            setErrorView(errorView)
            val emptyView = EmptyViewTransparent(getContext())
            emptyView.setEmptyViewHead(R.drawable.empty_ladder_practice)
            emptyView.setEmptyTip("你还没有探索练习哦")
            emptyView.setEmptyTipTextColor(R.color.color_737a88)
            setEmptyView(emptyView)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // A missing extra yields 0, which is still stored and loaded.
        intent.getLongExtra("ladderId", 0L).also {
            ladderId = it
            viewModel.loadFirstPage(it)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topbar.setPadding(0, BarUtils.getStatusBarHeight(this),0,0)

        bind.topbar.setOnTopbarClickListener(ThrottleClickListener(View.OnClickListener {
            finish()
        }))
        bind.topbar.setMainTitleTextColor(Color.WHITE)
        adapter = LadderPracticeAdapter(this,bind.recyclerView, arrayListOf())
        bind.recyclerView.adapter = adapter
        // Only load-more is enabled, so the first page is requested only by initDatas and
        // reloadData.
        bind.refreshLayout.setEnableLoadMore(true)
        bind.refreshLayout.setEnableRefresh(false)
        bind.refreshLayout.setOnLoadMoreListener {
            ladderId?.let {
                viewModel.loadMore(it)
            }
        }
        observeViewModel()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Reports a page view on every resume and sends the ladder id as text.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this,"exerciseListPage","ladderID",ladderId.toString())
    }

    override fun reloadData() {
        super.reloadData()
        ladderId?.let {viewModel.loadFirstPage(it) }
    }

    override fun createViewModel(): PracticeListViewModel {
        return PracticeListViewModel()
    }

    fun observeViewModel() {
        // Each status code picks one branch. -1 (error) and 2 (empty) show the container. 1 shows
        // loading. 0 hides the container and shows content. 3 marks that no more data remains. 5
        // ends load-more as failed. Any other value is ignored.
        viewModel.pageStatusLiveData.observeInLifecycle(this, block = { status ->
            when (status) {
                -1 -> {
                    bind.container.visibility = View.VISIBLE
                    showError()
                }

                2 -> {
                    bind.container.visibility = View.VISIBLE
                    showEmpty()
                }

                1 -> {
                    showLoading()
                }

                0 -> {
                    bind.container.visibility = View.GONE
                    showContent()
                }

                3 -> {
                    bind.refreshLayout.setNoMoreData(true)
                    showContent()
                }
                5 -> {
                    bind.refreshLayout.finishLoadMore(false)
                }
            }
        })
        // A first-page result replaces all items and updates the total practice count; a null
        // result is ignored.
        viewModel.listLiveData.observeInLifecycle(this) { data ->
            data?.let {
                bind.tvMyPracticeValue.text = "我一共练习：" + it.count + "次"
                adapter?.updateAll(it.list)
            }

        }
        // Each load-more result ends the loading footer before its list is appended, even when the
        // result is null.
        viewModel.loadMoreLiveData.observeInLifecycle(this){data->
            bind.refreshLayout.finishLoadMore()
            adapter?.addAll(data?.list)
        }

        // Another screen posts an edited practice here, and the item with the same point id is
        // updated and redrawn.
        PersistentLiveData.createTyped("practiceDetail", PracticeDetailBean::class.java).observeInLifecycle(this) { data ->
            data?.let {
                adapter?.getData()?.forEach { i->
                    if (i?.pointId?.toLong() == data.pointId) {
                        // A reply status of 2 is stored as 3, and other values are copied
                        // unchanged.
                        i.replyStatus = if (data.replyStatus == 2) 3 else data.replyStatus
                        adapter?.notifyItemChanged(adapter?.getData()?.indexOf(i)?:0)
                        // Stops after the first match, so each event updates at most one item.
                        return@observeInLifecycle
                    }
                }
            }
        }
    }


}
