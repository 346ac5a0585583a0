/*
 * Lists painting stories in a pull-to-refresh list backed by PaintingStoryViewModel. Pull and
 * load-more gestures call the view model, which answers through three LiveData streams. The story
 * list replaces the adapter's contents, the has-more flag drives the load-more footer, and the
 * page status switches between the content, empty and error views. The adapter is created in
 * initDatas and must exist before initViews attaches it and starts observing. The first load comes
 * from the automatic refresh at the end of initViews.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.paintingStory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BoutiquePaintingBinding
import app.util.BarUtils
import landeza.PaintingStoryViewModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import status.handler.StatusHandler

@StabilityInferred(parameters = 0)
class PaintingStoryActivity : BaseViewBindActivity<BoutiquePaintingBinding>() {
    lateinit var adapter: ArticleAdapter

    val viewModel by viewModels<PaintingStoryViewModel>()
    companion object {
        @JvmStatic
        fun actionStart(context: Context){
            val intent = Intent()
            intent.setClass(context, PaintingStoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    private fun observe(){
        viewModel.stories.observe(this, Observer { stories ->
            stories?.let {
                // Each emission replaces every row, so the list always matches the latest list
                // sent by the view model.
                adapter.replaceAll(it)
                bind.srlCommon.finishRefresh()
                bind.srlCommon.finishLoadMore()
            }
        })
        viewModel.hasMore.observe(this, Observer { has ->
            bind.srlCommon.finishLoadMore()
            // For example, has = false marks the list as having no more data, so load-more stops.
            bind.srlCommon.setNoMoreData(!has)
        })
        viewModel.pageStatus.observe(this, Observer {
            // Values other than -1, 1 and 2 leave the current view unchanged.
            when(it){
                -1 -> showError()
                1 -> showContent()
                2-> showEmpty()
            }
        })
    }

    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        val emptyView = EmptyView(this)
        // Keeping the top bar visible means the title bar still shows when there are no stories.
        emptyView.setTopbarVisible(true)
        emptyView.setEmptyTip(resources.getString(R.string.notice_message_empty))
        statusHandler.setEmptyView(emptyView)
        return statusHandler
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        adapter = ArticleAdapter()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        val errorView = ErrorViewWithTopBar(this)
        // Retry on the error view goes through reloadData, which runs the same refresh as a pull.
        errorView.setLoadingListener { reloadData() }
        errorView.topbarLayout.setMainTitle(resources.getString(R.string.painting_story))
        setErrorView(errorView)
        topbar.setMainTitle(resources.getString(R.string.painting_story))
        bind.srlCommon.setOnRefreshListener { viewModel.refresh() }
        bind.srlCommon.setOnLoadMoreListener { viewModel.loadNextPage() }
        bind.rvCommon.layoutManager = LinearLayoutManager(this)
        bind.rvCommon.adapter = adapter
        observe()
        // Runs the refresh listener set above to start the first load, so it has to come after the
        // listeners and observers are in place.
        bind.srlCommon.autoRefresh(16)
    }

    override fun reloadData() {
        viewModel.refresh()
    }
}
