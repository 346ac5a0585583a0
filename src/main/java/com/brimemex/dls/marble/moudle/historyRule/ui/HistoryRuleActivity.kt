/*
 * Shows a paged list of history-rule articles and opens a URL reader over the list. The view model
 * is created in initDatas and reports page status and article pages; observe turns those into
 * status views, footer state and adapter rows. Tapping a row asks the view model for URL infos
 * starting at that row and hands them to the lazily built UrlListController. Choosing a URL in the
 * controller scrolls the list back to the matching article. viewModel must be assigned before
 * sequenceReadingExpand is first read, because the lazy initializer passes viewModel to the
 * controller.
 */
package com.brimemex.dls.marble.moudle.historyRule.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.SingleBaseAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorViewTransparentWithTopBar
import com.brimemex.dls.marble.common.status_handler.LoadingViewTransparentWithTopBar
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import ui.history.HistoryRuleAdapter
import article.ArticleEntry as HistoryRule
import app.binding.HistoryRuleBinding
import channel.entrance.ChannelEntranceManager
import status.handler.StatusHandler
import app.util.BarUtils
import app.util.ResUtils
import history.viewmodel.HistoryArticleViewModel
import webview.article.UrlListController

class HistoryRuleActivity : BaseViewBindActivity<HistoryRuleBinding>() {

    lateinit var viewModel: HistoryArticleViewModel

    /**
     * Built on first access, which may be onResume or reloadData, not only the first row tap. The
     * controller receives this activity, the view model and 10, gets its URL click listener and is
     * attached to flContainer.
     */
    private val sequenceReadingExpand by lazy {
        UrlListController(this, viewModel, 10).apply {
            setUrlClickListener { urlInfo ->
                urlInfo.run {
                    scrollToArticle(this)
                }
                // Undoes the light icons that updateUrlsAt sets while the reader is shown.
                BarUtils.clearStatusBarLightIcons(window)
            }
            prepareShow(bind.flContainer)
        }
    }

    /**
     * Makes the status bar transparent, then swaps the inherited handler's loading, error and
     * empty views. All three use the same title and background. Retrying from the error view calls
     * reloadData.
     */
    override fun createStatusHandler(): StatusHandler {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.clearStatusBarLightIcons(window)
        val parentHandler = super.createStatusHandler()
        parentHandler.setLoadingView(LoadingViewTransparentWithTopBar(this).apply {
            setMainTitle(ResUtils.getString(R.string.all_history_rule))
            setBackground(ResUtils.getDrawable(R.drawable.background_history_rule))
        })
        parentHandler.setErrorView(ErrorViewTransparentWithTopBar(this).apply {
            setMainTitle(ResUtils.getString(R.string.all_history_rule))
            setBackground(ResUtils.getDrawable(R.drawable.background_history_rule))
            setLoadingListener {
                reloadData()
            }
        })
        parentHandler.setEmptyView(EmptyViewTransparent(this).apply {
            topbar.setMainTitleTextColor(ResUtils.getColor(R.color.white))
            topbar.setMainTitle(ResUtils.getString(R.string.all_history_rule))
            topbar.setLeftImage(ResUtils.getDrawable(R.drawable.monument_landingpage_back))
            setBackground(ResUtils.getDrawable(R.drawable.background_history_rule))
            setTopbarVisible(true)
        })
        return parentHandler
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            // The entrance click is recorded before the activity is launched.
            ChannelEntranceManager.recordClick(ChannelEnum.AllHistoryRule)
            val intent = Intent(context, HistoryRuleActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(HistoryArticleViewModel::class.java)
        viewModel.loadFirstPage()
        observe()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The status bar is transparent, so the topbar is padded down by the status bar height to
        // sit below it.
        topbar.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
        topbar.setMainTitleTextColor(ResUtils.getColor(R.color.white))
        bind.rvHistoryRules.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bind.rvHistoryRules.adapter = HistoryRuleAdapter { data, position ->
            AnalysisApi.clickModItem(this, "list", "result", "articelID", data.articleId)
            updateUrlsAt(position)
        }
        // Pull-to-refresh is off, so new rows come only from load-more, which asks the view model
        // for the next page.
        bind.srlHistoryRules.setEnableRefresh(false)
        bind.srlHistoryRules.setOnLoadMoreListener { viewModel.loadMore() }
    }

    override fun onResume() {
        super.onResume()
        // The show event is sent only while the reader controller reports it is not loading.
        if (!sequenceReadingExpand.isLoading()) {
            AnalysisApi.showItem(this, "historicalLaw")
        }
    }

    private fun observe() {
        // Codes map as follows: 1 loading, 0 content, 2 empty, -1 error, 3 no more pages, 4 end of
        // a load-more. Any other value is ignored.
        viewModel.pageStatus.observe(this) { pageStatus ->
            when (pageStatus) {
                1 -> {
                    showLoading()
                }
                0 -> {
                    showContent()
                }
                2 -> {
                    showEmpty()
                }
                -1 -> {
                    showError()
                }
                3 -> {
                    bind.srlHistoryRules.setNoMoreData(true)
                }
                4 -> {
                    bind.srlHistoryRules.finishLoadMore()
                }
            }
        }
        // Each emitted page is appended with addAll, not swapped in, and the load-more footer is
        // closed. The cast relies on HistoryRuleAdapter being a SingleBaseAdapter of articles.
        viewModel.articleList.observe(this) { list ->
            bind.srlHistoryRules.finishLoadMore()
            (bind.rvHistoryRules.adapter as SingleBaseAdapter<HistoryRule>).addAll(list)
        }
    }

    /**
     * The URL list is rebuilt from the tapped position. Light status icons are set while the
     * reader is open.
     */
    fun updateUrlsAt(position: Int) {
        sequenceReadingExpand.updateUrls(viewModel.buildUrlInfos(position))
        BarUtils.setStatusBarLightIcons(window)
    }

    /**
     * Rejects negative positions, such as a failed lookup returning -1, and positions at or past
     * the item count. A missing adapter counts as zero items, so every position is rejected.
     */
    fun isValidPosition(position: Int): Boolean {
        return position >= 0 && position < (bind.rvHistoryRules.adapter?.itemCount ?: 0)
    }

    /**
     * The article id is mapped to a list index by the view model. Offset 0 puts that article at
     * the top of the list.
     */
    fun scrollToArticle(urlInfo: UrlInfo) {
        val position = viewModel.indexOfArticle(urlInfo.id)
        if (isValidPosition(position)) {
            val lm = bind.rvHistoryRules.layoutManager as LinearLayoutManager
            lm.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Refreshes the view model and releases the reader's web view. Reading sequenceReadingExpand
     * here creates the controller if it did not exist yet.
     */
    override fun reloadData() {
        viewModel.refresh()
        sequenceReadingExpand.releaseWebView()
    }

    /**
     * Tells the base activity which view id to use as the topbar.
     */
    override fun getTopbarID(): Int {
        return R.id.topbar
    }

}
