/*
 * Shows a paged list of boards, deprecated, using CommonFavorAdapter, and opens
 * MonumentBillBoardActivity with the id of the tapped row. BoardListViewModel does the loading:
 * getAllBoardList is called for the first load, the error-view retry and each load-more. Its data
 * and state streams drive the adapter and the screen status. initDatas must create the view model
 * before initViews uses it, and the observers are attached before the first request so its result
 * is caught.
 */
package com.brimemex.dls.marble.moudle.monument.monumentAllBoard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityTaldeMexMoreBinding
import app.board.BoardListViewModel
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.monument.monumentBillboard.ui.MonumentBillBoardActivity

@Deprecated("古迹没有更多榜单")
class MonumentAllBoardActivity : BaseViewBindActivity<ActivityTaldeMexMoreBinding>() {

    companion object {
        @JvmStatic
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MonumentAllBoardActivity::class.java))
        }

        /**
         * Same as start; both only launch the screen with no extras.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            start(context)
        }
    }

    private lateinit var vm: BoardListViewModel
    private val adapter = CommonFavorAdapter()

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun initDatas(bundle: Bundle?) {
        vm = ViewModelProvider(this).get(BoardListViewModel::class.java)
    }

    override fun initViews(bundle: Bundle?) {
        val errorView = ErrorViewWithTopBar(this)
        // Retry from the error view runs the same request as the first load.
        errorView.setLoadingListener { vm.getAllBoardList() }
        setErrorView(errorView)
        topbar.setMainTitle(ResUtils.getString(R.string.monument_more_billboard))

        adapter.setOnItemClickListener { _, _, data ->
            MonumentBillBoardActivity.start(this, data.id)

        }
        bind.listView.setAdapter(adapter)
        // Load-more reuses getAllBoardList; which page is fetched is left to the view model.
        bind.refreshLayout.setOnLoadMoreListener { vm.getAllBoardList() }
        observe()
        vm.getAllBoardList()
    }

    private fun observe() {
        vm.data.observeInLifecycle(this) {
            adapter.updateAll(it)
        }
        vm.state.observeInLifecycle(this) {
            // Runs before the branch on every state, so the load-more footer stops spinning
            // whatever the outcome.
            bind.refreshLayout.finishLoadMore()
            when (it) {
                // 0 shows content, -1 the error view and 1 the loading view; 101 marks the footer
                // as having no more data, and 100 only shows a toast and leaves the current view
                // as it is.
                0 -> showContent()
                -1 -> showError()
                1 -> showLoading()
                101 -> bind.refreshLayout.finishLoadMoreWithNoMoreData()
                100 -> {
                    AHToastUtils.showFormattedResToast(R.string.loading_failed)
                }
            }
        }
    }
}
