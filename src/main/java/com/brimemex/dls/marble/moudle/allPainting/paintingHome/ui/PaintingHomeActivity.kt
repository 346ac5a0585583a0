package com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.PaintingHomeBinding
import app.binding.PaintingHomeTopBinding
import app.home2.PaintingHomeViewModel
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapterBase
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.FullSpanViewAdapter
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.bigsearch.BigSearchActivity

/**
 * The painting channel's home: the billboards on top, then the feed of paintings and categories in
 * two columns. Pull to reload everything, scroll to the end for the next page of paintings.
 */
class PaintingHomeActivity : BaseViewBindActivity<PaintingHomeBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PaintingHomeActivity::class.java))
        }

        @JvmStatic
        fun actionStart(context: Context) = start(context)
    }

    private val viewModel by viewModels<PaintingHomeViewModel>()
    private val boardAdapter = PaintingBoardAdapter()
    private val feedAdapter = PaintingHomeAdapter2()

    override fun getTopbarID(): Int = 0

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel.loadAll()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.backButton.setOnClickListener { finish() }
        bind.searchButton.setOnClickListener { BigSearchActivity.actionStart(this, "") }
        bind.searchText.setOnClickListener { BigSearchActivity.actionStart(this, "") }

        bind.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The billboards header spans both columns of the feed.
        val top = PaintingHomeTopBinding.inflate(layoutInflater, bind.recyclerView, false)
        top.root.layoutParams = StaggeredGridLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { isFullSpan = true }
        top.rvBoard.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        top.rvBoard.adapter = boardAdapter

        bind.recyclerView.adapter = ConcatAdapterBase().apply {
            addAdapters(FullSpanViewAdapter(top.root), feedAdapter)
        }

        bind.refreshLayout.setOnRefreshListener { viewModel.loadAll() }
        bind.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        viewModel.boards.observe(this) { boards ->
            boardAdapter.updateAll(boards ?: emptyList())
        }
        viewModel.paintings.observe(this) { paintings ->
            feedAdapter.updateAll(paintings)
        }
        viewModel.loading.observe(this) { loading ->
            if (!loading) {
                bind.refreshLayout.finishRefresh()
                bind.refreshLayout.finishLoadMore()
            }
        }
        viewModel.state.observe(this) { state ->
            when (state) {
                0 -> showContent()
                2 -> showError()
            }
        }
    }

    override fun reloadData() {
        viewModel.loadAll()
    }
}
