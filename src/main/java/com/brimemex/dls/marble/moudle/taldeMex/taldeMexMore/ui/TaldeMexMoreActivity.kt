/*
 * Screen that shows recommendations and a top-100 board in one CommonFavorAdapter. initDatas must
 * create the view model before initViews, because observe reads vm. initViews then wires the
 * observers, error view, item clicks and load-more, and builds the board loader before the first
 * reloadData. The adapter is filled only from the loader's listener, while mapped recommendation
 * pages are handed to the loader's append. The view model's integer state drives the loading,
 * error, content and load-more footer states.
 */
package com.brimemex.dls.marble.moudle.taldeMex.taldeMexMore.ui

import app.binding.ActivityTaldeMexMoreBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.top100.Top100ListLoader
import app.top100.Top100Mapper
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.monument.monumentAllBoard.CommonFavorAdapter
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import recommend2.RecommendViewModel

/**
 * 科技史更多看板
 */
class TaldeMexMoreActivity : BaseViewBindActivity<ActivityTaldeMexMoreBinding>() {

    /**
     * Page number passed to every getRecommendList call on this screen.
     */
    private val startPage = 1

    private lateinit var vm: RecommendViewModel
    /**
     * Assigned in initBoard, and both reloadData and the data observer use it, so it must be set
     * before either runs.
     */
    private lateinit var boardControl: Top100ListLoader<CommonFavorAdapter.Item>
    private val adapter: CommonFavorAdapter = CommonFavorAdapter()

    private fun initBoard() {
        // The mapper turns each top-100 entry into a favor item, and every listener call replaces
        // the whole adapter content.
        boardControl = Top100ListLoader(2, this, { Top100Mapper.toFavorItem(it) }).also {
            it.addListener { data ->
                adapter.updateAll(data)
            }
        }
    }

    private fun observe() = with(vm) {

        data.observeInLifecycle(this@TaldeMexMoreActivity) {

            // A null emission maps to a null list, which is still passed to append.
            val list = it?.map { data ->
                CommonFavorAdapter.Item(
                    id = data.id,
                    title = data.title,
                    desc = data.summary,
                    icon = data.imageUrl,
                    type = data.type,
                    time = data.time
                )
            }

            boardControl.append(list)
            // Stops the load-more spinner once the page has been handed on.
            bind.refreshLayout.finishLoadMore()

        }

        state.observeInLifecycle(this@TaldeMexMoreActivity) {
            // Runs before every state, so a pending load-more never keeps spinning, whichever
            // state arrives.
            bind.refreshLayout.finishLoadMore()
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                // 3 switches the footer to no-more-data.
                3 -> bind.refreshLayout.finishLoadMoreWithNoMoreData()
                4 -> {
                    // 4 ends load-more as failed and shows a toast, while the rows already shown
                    // stay on screen.
                    bind.refreshLayout.finishLoadMore(false)
                    AHToastUtils.showFormattedResToast(R.string.loading_failed)
                }
                else -> {

                }
            }
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        vm = ViewModelProvider(this).get(RecommendViewModel::class.java)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        observe()

        // Retrying from the error view runs the same reloadData as the first load.
        setErrorView(ErrorViewWithTopBar(this).also {
            it.setLoadingListener {
                reloadData()
            }
        })

        bind.listView.adapter = adapter

        adapter.setOnItemClickListener { _, _, item ->
            if (item.top100Item != null) {
                Top100CategoryListActivity.actionStart(this, item.top100Item!!)
            } else {
                H5Builder.from(this)
                        .id(2, item.id)
                        .start()
            }
        }

        bind.refreshLayout.setEnableLoadMore(true)
        // Load-more requests startPage again, and the result comes back through the data observer.
        bind.refreshLayout.setOnLoadMoreListener { vm.getRecommendList(startPage) }

        // initBoard has to come before reloadData, which calls request on boardControl.
        initBoard()
        reloadData()
    }

    /**
     * The board is cleared and its head fetched again before fetching, so a reload starts again
     * from startPage instead of appending to old rows.
     */
    override fun reloadData() {
        boardControl.request(false)
        vm.getRecommendList(startPage)
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view on every resume, not only on first creation.
        AnalysisApi.showPage(this,"moreBillboard-technology")
    }

    companion object {
        @JvmStatic
        fun actionStart(ctx: Context) {

            // No extras are set, so the screen needs nothing from the caller.
            val intent = Intent(ctx, TaldeMexMoreActivity::class.java)
            ctx.startActivity(intent)
        }
    }
}
