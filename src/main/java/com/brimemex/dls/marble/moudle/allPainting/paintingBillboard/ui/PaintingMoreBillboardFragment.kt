/*
 * Shows a scrollable list of boards with pull-to-refresh and load-more. Pages from the view
 * model's boardsResult are appended to a Top100ListLoader, and the loader's listener hands the
 * whole list to the adapter. The view model's integer state switches between the empty, loading,
 * error and content views. The adapter is built in loadData from the startMode argument and
 * initViews reads it, so loadData must run first or the lateinit access throws. Refresh and
 * reloadData call loadMore(true), while the first load and scroll-to-bottom call loadMore(false).
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.billboard.PaintingMoreBoardAdapter
import app.binding.PaintingMoreBillboardBinding
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.LazyLoadFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean
import app.painting.MoreBillboardViewModel
import app.top100.Top100ListLoader
import app.top100.toBoardBean
import app.util.ResUtils

class PaintingMoreBillboardFragment : LazyLoadFragment() {

    private val viewModel: MoreBillboardViewModel by viewModels()
    lateinit var bind: PaintingMoreBillboardBinding
    private lateinit var adapter: PaintingMoreBoardAdapter
    private lateinit var boardControl: Top100ListLoader<BoardBean>
    private var startMode: Int = 0

    private fun observe() {
        // Each result is appended to the loader rather than replacing the list. Both the refresh
        // and load-more spinners are stopped because the same result answers either request.
        observeInView(viewModel.boardsResult, this) {
            boardControl.append(it)
            bind.srlPaintBillboard.finishRefresh()
            bind.srlPaintBillboard.finishLoadMore()
            showContent()
        }
        observeInView(viewModel.state, this) {
            // Load-more is stopped on every state emission, including values the when below does
            // not match, so the footer stops on any state change.
            bind.srlPaintBillboard.finishLoadMore()
            when (it) {
                2 -> showEmpty()
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                // 101 marks the end of paging. 100 only shows a toast and leaves the current view
                // as it is.
                101 -> bind.srlPaintBillboard.finishLoadMoreWithNoMoreData()
                100 -> AHToastUtils.showFormattedResToast(R.string.loading_failed)
            }
        }
    }

    override fun loadData2() {
        boardControl.request()
        viewModel.loadMore(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_painting_more_billboard
    }


    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind = PaintingMoreBillboardBinding.bind(view!!)
        boardControl = Top100ListLoader(
            0,
            this,
            { it.toBoardBean() }
        )
        // The listener passes the loader's list to the adapter in one updateAll call, so adapter
        // must already be assigned here.
        boardControl.addListener { adapter.updateAll(it) }
        bind.rvPaintBillboard.layoutManager = LinearLayoutManager(mContext)
        bind.rvPaintBillboard.adapter = adapter
        bind.rvPaintBillboard.addItemDecoration(
            SpacingDecoration(
                1,
                1,
                1f,
                20f,
                20f,
                ResUtils.getColor(R.color.divider_color_1)
            )
        )
        bind.srlPaintBillboard.setOnRefreshListener { viewModel.loadMore(true) }
        bind.srlPaintBillboard.setOnLoadMoreListener { viewModel.loadMore(false) }
        ExposureTracker.trackRecyclerView(bind.rvPaintBillboard, requireActivity())
        this.observe()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Missing arguments fall back to 0, the same value as MODE_ALL.
        startMode = arguments?.getInt("startMode") ?: 0
        adapter = PaintingMoreBoardAdapter(startMode)
    }

    override fun reloadData() {
        boardControl.request()
        viewModel.loadMore(true)
    }

    companion object {
        const val MODE_ALL = 0
        const val MODE_HOT = 1

        @JvmStatic
        fun newInstance(startMode: Int): PaintingMoreBillboardFragment {
            return PaintingMoreBillboardFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one loadData reads back.
                    putInt("startMode", startMode)
                }
            }
        }
    }
}
