/*
 * Shows a paged list of board cards that the user can open. A Top100ListLoader holds the list: it
 * is requested on start and on reload, and religion pages from ReligionBoardViewModel are appended
 * into it. The loader's listener then pushes the list into the MultiCellAdapter, either adding the
 * new tail items or passing the whole list on. pageStatus codes from the view model drive the
 * loading, content, error and empty states and end the refresh layout's load-more. adapter is
 * lateinit and assigned only in getAdapter2, so that must run before initViews and initDatas use
 * it.
 */
package com.brimemex.dls.marble.moudle.religion.billboard.more.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.top100.card.Top100BoardMoreCard
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.list.ListBaseActivity
import com.brimemex.dls.marble.moudle.religion.AllCardType
import com.brimemex.dls.marble.moudle.religion.billboard.content.ui.ReligionBillboardActivity
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import app.cards.MultiCellAdapter
import app.religion.ReligionBoardViewModel
import status.handler.StatusHandler
import app.top100.Top100ListLoader
import app.top100.Top100Mapper

class ReligionMoreBillboardActivity<T: Any> : ListBaseActivity<T>() {

    /**
     * Lazy so that findViewById runs on first use, after the content view exists; it looks up the
     * same id that getRefreshLayoutId returns.
     */
    private val refreshLayoutDelegate = lazy { findViewById<SimpleRefreshLayout>(R.id.srl_religion_more_billboard) }
    private lateinit var viewModel: ReligionBoardViewModel
    private lateinit var top100BoardControl: Top100ListLoader<Top100BoardMoreCard>
    private lateinit var adapter: MultiCellAdapter<Top100BoardMoreCard>

    val refreshLayout2: SimpleRefreshLayout
        get() = refreshLayoutDelegate.value

    companion object {

        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, ReligionMoreBillboardActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Swaps in an error view with a top bar whose retry action runs reloadData, so both the loader
     * and the first page are fetched again.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        val errorView: ErrorView = ErrorViewWithTopBar(this)
        errorView.setLoadingListener {
            reloadData()
        }
        statusHandler.setErrorView(errorView)
        return statusHandler
    }

    override fun getAdapter2(): AdapterOperations<*> {
        adapter = MultiCellAdapter()
        recyclerView.adapter = adapter
        AllCardType.CardBoardMore.let {
            adapter.registerCell(it.cellType, AllCardType.getCard(it.cellType, 2))
        }
        return adapter
    }

    override fun initViews(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Clicks are routed by item type. A type equal to TOP100 ignoring case, with a non-null
        // top100Item, opens the category list. Anything else opens the billboard with item.id
        // converted by toInt; for example, type "top100" with a null top100Item goes there too.
        adapter.setOnItemClickListener { _, _, item ->
            val data = item.data
            if ("TOP100".equals(data?.type, ignoreCase = true) && item.top100Item != null) {
                Top100CategoryListActivity.actionStart(this, item.top100Item)
            } else {
                ReligionBillboardActivity.actionStart(this, item.id.toInt())
            }
        }
        observe()
    }

    private fun observe() {
        // Each religion page is appended to the loader rather than to the adapter, so the adapter
        // changes only through the loader's listener.
        viewModel.religionList.observeInLifecycle(this) {
            // 更新排行榜
            top100BoardControl.append(it)
        }
        viewModel.pageStatus.observeInLifecycle(this) {
            // Status codes: 1 is loading; 0 shows content and ends load-more; -1 is error; 2 is
            // empty; 5 only ends load-more; 3 ends load-more with no more data. Any other value is
            // ignored.
            when (it) {
                1 -> {
                    showLoading()
                }
                0 -> {
                    showContent()
                    refreshLayout2.finishLoadMore()
                }
                -1 -> {
                    showError()
                }

                2 -> {
                    showEmpty()
                }
                5 -> {
                    refreshLayout2.finishLoadMore()
                }
                3 -> {
                    refreshLayout2.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun getContentViewID(): Int = R.layout.activity_religion_more_billboard

    override fun getRecyclerViewId(): Int = R.id.rv_religion_more_billboard

    override fun getRefreshLayoutId(): Int = R.id.srl_religion_more_billboard

    override fun getTopbarID(): Int = R.id.topbar


    // 刷新事件
    override fun onRefresh() {
    }

    /**
     * Pulling up loads the view model's next page, whose result arrives through religionList and
     * pageStatus.
     */
    override fun onLoadMore() {
        viewModel.loadNextPage()
    }

    override fun initDatas(savedInstantState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ReligionBoardViewModel::class.java)
        top100BoardControl = Top100ListLoader(19, this, { Top100Mapper.toCardBean(it) })
        // Compares by length only. With 10 items shown and a 15-item list, items 10 to 14 are
        // added; a list no longer than the adapter's is passed whole to updateAll.
        top100BoardControl.addListener {
            val oldLen = adapter.itemCount
            if (it.size > oldLen) {
                adapter.addAll(it.subList(oldLen, it.size))
            } else {
                adapter.updateAll(it)
            }
        }
        // The loader request and the first page both start here, and reloadData repeats the same
        // pair.
        top100BoardControl.request()
        viewModel.loadFirstPage()
    }

    override fun reloadData() {
        top100BoardControl.request()
        viewModel.loadFirstPage()
    }

    /**
     * Retry refetches only the first view model page, not the loader request.
     */
    override fun onRetry() {
        viewModel.loadFirstPage()
    }
}
