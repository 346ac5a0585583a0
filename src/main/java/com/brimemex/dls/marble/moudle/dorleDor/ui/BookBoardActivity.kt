/*
 * Shows a paged list of book boards for one country; tapping an item opens either a Top100
 * category list or a board detail screen. initDatas reads the country id and builds the view model
 * and a Top100ListLoader. initViews sets up the list, then calls observe and reloadData. Each page
 * from the view model's boards stream is appended to the loader, and the loader's listener
 * refreshes the adapter. pageStatus picks the status view, and hasMore drives the load-more
 * footer.
 */
package com.brimemex.dls.marble.moudle.dorleDor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookBoardBinding
import app.dorledor.adapter.BookBoardAdapter
import app.dorledor.viewmodel.BoardListViewModel
import app.top100.Top100ListLoader
import app.top100.Top100Mapper
import com.brimemex.dls.marble.R.id as ViewIds
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoard
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import status.handler.StatusHandler

class BookBoardActivity : BaseViewBindActivity<BookBoardBinding>() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context, countryId: String) {
            val intent = Intent()
            intent.setClass(context, BookBoardActivity::class.java)
            intent.putExtra("countryId", countryId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays empty when the extra is missing, and that empty value still goes to the loader query
     * and the detail screen.
     */
    private var countryId : String = ""
    private lateinit var viewModel : BoardListViewModel
    private lateinit var adapter : BookBoardAdapter
    private lateinit var boardControl: Top100ListLoader<BookBoard>

    override fun initDatas(savedInstanceState: Bundle?) {
        countryId = intent.getStringExtra("countryId") ?: ""

        viewModel = ViewModelProvider(this).get(BoardListViewModel::class.java)

        boardControl = Top100ListLoader(1, this, converter = {
            Top100Mapper.toBookBoard(it)
        })
        boardControl.setQuery(countryId)
        // Each update replaces the whole adapter list. The listener reads adapter, which is
        // assigned only in initViews, so the loader must not notify before then.
        boardControl.addListener {
            adapter.updateAll(it)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Only load-more is enabled, so paging happens only through viewModel.nextPage.
        bind.srlBoard.setEnableRefresh(false)
        bind.srlBoard.setOnLoadMoreListener {
            viewModel.nextPage()
        }

        adapter = BookBoardAdapter()
        // Items with a top100Item open the category list. All others open the detail screen and
        // log a click with the item id.
        adapter.setOnItemClickListener { _, _, item ->
            item.top100Item?.let {
                Top100CategoryListActivity.actionStart(this@BookBoardActivity, it)
            } ?: run {
                BookBoardDetailActivity.start(this@BookBoardActivity, item.id, countryId)
                AnalysisApi.clickModItem(
                    this@BookBoardActivity,
                    "list",
                    "result",
                    "listID",
                    item.id.toString()
                )
            }
        }
        bind.rvBoard.layoutManager = LinearLayoutManager(this)
        bind.rvBoard.adapter = adapter

        observe()
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "moreBookBillboard")
    }

    /**
     * Used for the first load and for the error view's retry.
     */
    override fun reloadData() {
        boardControl.request(false)
        viewModel.loadCountry(countryId)
    }

    override fun getTopbarID(): Int = ViewIds.topbar

    /**
     * The error view keeps the top bar and retries through reloadData. The empty view also shows
     * the top bar.
     */
    override fun createStatusHandler(): StatusHandler {
        var statusHandler = super.createStatusHandler()
        statusHandler.setErrorView(
            ErrorViewWithTopBar(this).apply {
                setLoadingListener {
                    reloadData()
                }
            }
        )
        statusHandler.setEmptyView(EmptyView(this).apply { setTopbarVisible(true) })
        return statusHandler
    }

    private fun observe() {
        viewModel.boards.observeInLifecycle(this) {
            boardControl.append(it)
        }
        viewModel.pageStatus.observeInLifecycle(this) {
            // Any value other than 0, 2 or -1, such as 1, leaves the current view unchanged.
            when (it) {
                0 -> showContent()
                2 -> showEmpty()
                -1 -> showError()
            }
        }
        viewModel.hasMore.observeInLifecycleNonNull(this) {
            // Every hasMore value ends the loading footer. False also marks the list as having no
            // more data.
            bind.srlBoard.finishLoadMore()
            bind.srlBoard.setNoMoreData(!it)
        }
    }

}
