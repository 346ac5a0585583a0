/*
 * Shows one category of the user's favorites as a card list with pull-to-refresh, load-more and
 * status views. loadData reads the type and tab name from the arguments and creates a
 * CardListViewModel filtered by that type. initViews then builds the card adapter, observes the
 * view model's cards, hasMore and pageStatus, and starts an automatic refresh. Refresh, retry and
 * load-more all go to the view model. Its LiveData then drive the list content, the refresh
 * widget's state and the choice of content, empty or error view.
 */
package com.brimemex.dls.marble.moudle.user.favorite

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FavoriteFragmentBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardBean
import cards.ui.SectionDividerDecoration
import app.favorite2.CardListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import status.handler.StatusHandler
import app.util.ResUtils

class FavoriteListFragment : BaseViewBindFragment<FavoriteFragmentBinding>() {

    private var type: String = ""
    private var tabName: String = ""

    /**
     * Assigned in loadData and read by initViews and observe, so loadData must run first or the
     * lateinit access throws.
     */
    lateinit var favoriteViewModel: CardListViewModel
    private lateinit var adapter: CardAdapter

    /**
     * Replaces the default status views: retry on the error view reloads from the first page, and
     * the empty view shows the no-favorites text.
     */
    override fun createStatusHandler(container: ViewGroup): StatusHandler {
        val statusHandler = super.createStatusHandler(container)

        statusHandler.setErrorView(ErrorView(context).apply {
            setLoadingListener(::onRetryClicked)
        })

        statusHandler.setEmptyView(EmptyView(context).apply {
            setEmptyTip(getString(R.string.empty_favor_content))
        })

        return statusHandler
    }

    private fun onRetryClicked(v: View) {
        reloadData()
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        val self = this

        bind.favoriteRefresh.setOnRefreshListener(::onRefresh)
        bind.favoriteRefresh.setOnLoadMoreListener(::onLoadMore)

        // tabName must already be set here, which is another reason loadData has to run first.
        adapter = CardAdapter(requireActivity(), tabName, this)

        // Items match only by reference and their contents never compare equal, so every submitted
        // list rebinds all rows; the result handler then replaces the adapter's whole data set.
        adapter
            .initDiffer(emptyList<CardBean>())
            .areItemsTheSame(::isSameBean)
            .areContentsTheSame(::neverSame)
            .onResult(::updateAdapter)

        bind.favoriteList.addItemDecoration(
            SectionDividerDecoration(
                bottomSpacing = ResUtils.roundDpToPx(8f),
                dividerColor = ResUtils.getColor(R.color.background_color),
                leftInset = ResUtils.roundDpToPx(0f),
                rightInset = ResUtils.roundDpToPx(0f),
                includeLast = false,
                sideSpacing = ResUtils.roundDpToPx(20f),
                topSpacing = ResUtils.roundDpToPx(20f),
                bottomSpacingExtra = ResUtils.roundDpToPx(20f)
            )
        )
        bind.favoriteList.layoutManager = LinearLayoutManager(requireActivity())
        bind.favoriteList.adapter = adapter

        self.observe()

        // Starts the first load through the refresh listener, which calls
        // favoriteViewModel.refresh.
        bind.favoriteRefresh.autoRefresh()
    }

    private fun observe() {

        // 观察卡片列表数据的变化
        favoriteViewModel.cards.observe(this, Observer(::onListChanged))

        // 加载状态变化时结束刷新，并更新加载更多的开关
        favoriteViewModel.hasMore.observe(this, Observer(::onLoadingChanged))

        // 观察页面的状态变化，可能是内容、错误或者空
        favoriteViewModel.pageStatus.observe(this, Observer(::onPageStatusChanged))

    }

    /**
     * A null list is ignored. Otherwise the list is applied synchronously and both spinners stop,
     * whichever gesture started the request.
     */
    private fun onListChanged(cards: List<CardBean>?) {
        if (cards != null) {
            adapter.applyDifferSync(cards, true)
            bind.favoriteRefresh.finishLoadMore()
            bind.favoriteRefresh.finishRefresh()
        }
    }

    /**
     * Ends any refresh and allows load-more only while the view model reports further pages.
     */
    private fun onLoadingChanged(hasMore: Boolean) {
        bind.favoriteRefresh.finishRefresh()
        bind.favoriteRefresh.setEnableLoadMore(hasMore)
    }

    /**
     * Maps -1 to the error view, 1 to content and 2 to empty; null or any other value leaves the
     * current view as it is.
     */
    private fun onPageStatusChanged(state: Int?) {
        when (state) {
            -1 -> showErrorState()
            1 -> {
                showContentState()
            }
            2 -> {
                showEmptyState()
            }
        }
    }

    private fun isSameBean(left: CardBean, right: CardBean): Boolean {
        return left === right
    }

    private fun neverSame(left: CardBean, right: CardBean): Boolean {
        return false
    }

    private fun updateAdapter(adapter: CardAdapter, resultList: List<CardBean>) {
        adapter.updateAll(resultList)
    }

    private fun onLoadMore(l: RefreshLayout) {
        favoriteViewModel.loadNextPage()
    }

    private fun onRefresh(l: RefreshLayout) {
        favoriteViewModel.refresh()
    }

    override fun reloadData() {
        favoriteViewModel.refresh()
    }

    fun showContentState() {
        super.showContent()
    }

    fun showEmptyState() {
        super.showEmpty()
    }

    fun showErrorState() {
        super.showError()
    }

    override fun loadData(arguments: Bundle?) {
        // A missing key falls back to an empty string; requireArguments throws without a bundle,
        // which newInstance always sets.
        type = requireArguments().getString("type") ?: ""
        tabName = requireArguments().getString("tabName") ?: ""

        // Scoped to this fragment, so each tab gets its own view model and filter.
        favoriteViewModel = ViewModelProvider(this).get(CardListViewModel::class.java)
        favoriteViewModel.setFilterType(type)
    }

    companion object {

        /**
         * The "type" and "tabName" keys must match the ones loadData reads.
         */
        fun newInstance(type: String, tabName: String): FavoriteListFragment = FavoriteListFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
                putString("tabName", tabName)
            }
        }

    }

}
