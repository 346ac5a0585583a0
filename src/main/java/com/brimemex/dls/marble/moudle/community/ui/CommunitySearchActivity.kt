/*
 * Shows paged search results for community posts matching one query, and keeps a history of
 * earlier queries so that Back steps through them before the screen closes. `launch` forwards the
 * previous intent's extras plus the query, `initDatas` reads the query and history, and
 * `initViews` wires the list, starts the search and pushes the query onto the history. The view
 * model's `posts`, `keywords` and `status` LiveData drive the adapter and the content, error and
 * empty views. `openSearch` hands the history to `SearchActivity` and closes this screen, so the
 * history survives the round trip only through intent extras.
 */
package com.brimemex.dls.marble.moudle.community.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CommunitySearchActivityBinding
import app.community3.SearchResultAdapter
import app.util.BarUtils
import app.video.state.PlayerManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.EmptyViewWithSearchBar
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithSearchBar
import com.brimemex.dls.marble.moudle.community.viewmodel.PostSearchViewModel
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity
import status.handler.StatusHandler

@StabilityInferred(parameters = 0)
class CommunitySearchActivity : BaseViewBindActivity<CommunitySearchActivityBinding>() {

    lateinit var viewModel: PostSearchViewModel
    lateinit var adapter: SearchResultAdapter
    lateinit var videoFragment: HomeVideoFragment
    lateinit var errorView: ErrorViewWithSearchBar
    lateinit var emptyView: EmptyViewWithSearchBar
    /**
     * Index 0 always holds the current query and older queries follow; `goBackKeyword` pops from
     * the front.
     */
    val keywordHistory = ArrayList<String>()

    /**
     * Shown in `searchText` and sent to `viewModel.search`; it stays empty when the intent has no
     * "content" extra.
     */
    var query: String = ""

    companion object {

        @JvmStatic
        fun actionStart(context: Context, content: String, intent: Intent) {
            launch(context, content, intent)
        }

        @JvmStatic
        fun launch(context: Context, content: String, lastIntent: Intent) {
            val extras = lastIntent.extras
            val intent = Intent(context, CommunitySearchActivity::class.java)
            if (extras != null) {
                intent.putExtras(extras)
            }
            intent.putExtra("content", content)
            context.startActivity(intent)
        }
    }

    override fun getTopbarID(): Int = 0

    private fun observe() {
        // Each emission replaces the whole adapter list and redraws everything, with no diffing.
        viewModel.posts.observe(this, Observer {
            adapter.data = it
            adapter.notifyDataSetChanged()
        })
        viewModel.keywords.observe(this, Observer {
            // The keyword list is handed to the adapter as an array and the list is redrawn.
            adapter.keywords = it.toTypedArray()
            adapter.notifyDataSetChanged()
        })
        // Null and any unlisted code are ignored; the comments on the branches give the meaning of
        // each code.
        viewModel.status.observe(this, Observer {
            when (it) {
                null -> {
                }
                // loaded
                0 -> {
                    showContent()
                    // Ends the load-more spinner that `loadNextPage` started through the refresh
                    // layout.
                    bind.resultRefresh.finishLoadMore()
                }
                // failed
                -1 -> {
                    showError()
                    errorView.apply {
                        setSearchContent(query)
                    }
                }
                // no more data
                3 -> {
                    // Only blocks further load-more; the content view already shown stays as it
                    // is.
                    bind.resultRefresh.setNoMoreData(true)
                }
                // empty result
                2 -> {
                    showEmpty()
                    emptyView.apply {
                        setSearchContent(query)
                    }
                }
            }
        })
    }

    override fun createStatusHandler(): StatusHandler {
        // Extends the base handler with search-bar error and empty views and assigns the lateinit
        // `errorView` and `emptyView`, which the status observer uses on codes -1 and 2.
        return super.createStatusHandler().apply {
            val activity = this@CommunitySearchActivity
            activity.errorView = ErrorViewWithSearchBar(activity)
            activity.errorView.setOnClickListener(object : ErrorViewWithSearchBar.SearchBarListener {
                override fun onSearchClick() {
                    openSearch()
                }

                override fun onRetryClick() {
                    // Retry repeats the search for the current query, not the text of the error
                    // view.
                    viewModel.search(query)
                }
            })
            setErrorView(activity.errorView)

            activity.emptyView = EmptyViewWithSearchBar(activity)
            activity.emptyView.apply {
                setOnSearchListener {
                    openSearch()
                }
            }
            setEmptyView(activity.emptyView)
        }
    }

    override fun initDatas(bundle: Bundle?) {
        // A missing extra gives an empty query, which `initViews` still searches and pushes onto
        // the history.
        query = intent.getStringExtra("content") ?: ""
        val keywords = intent.extras?.getStringArrayList("lastKeywords")
        // The history arrives when `SearchActivity` launches this screen again with the bundle
        // that `openSearch` passed.
        if (keywords != null && keywords.size > 0) {
            keywordHistory.addAll(keywords)
        }
        viewModel = ViewModelProvider(this).get(PostSearchViewModel::class.java)
    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        videoFragment = supportFragmentManager.findFragmentById(R.id.fragment_video) as HomeVideoFragment
        with(bind) {
            resultRefresh.apply {
                // Paging goes only through load-more; its spinner is cleared when status 0
                // arrives.
                setOnLoadMoreListener {
                    viewModel.loadNextPage()
                }
                setEnableRefresh(false)
                setEnableLoadMore(true)
            }

            adapter = SearchResultAdapter(this@CommunitySearchActivity)
            // A click only reports the post id and the query to analytics; this screen opens
            // nothing.
            adapter.onItemClickListener = {
                AnalysisApi.clickModItem(
                    this@CommunitySearchActivity,
                    "invitation",
                    "result",
                    "invitationID",
                    it.id,
                    "query",
                    query
                )
            }
            resultList.apply {
                layoutManager = LinearLayoutManager(this@CommunitySearchActivity)
                adapter = this@CommunitySearchActivity.adapter
            }
            backIcon.setOnClickListener {
                goBackKeyword()
            }
            cancelText.setOnClickListener {
                finish()
            }
            searchText.setOnClickListener {
                openSearch()
            }
            searchText.text = query
        }
        observe()
        viewModel.search(query)

        // Avoids a duplicate front entry: history ["a"] with query "b" becomes ["b","a"], while
        // query "a" leaves it as ["a"].
        if (keywordHistory.size == 0 || keywordHistory[0] != query) {
            keywordHistory.add(0, query)
        }
    }

    override fun onBackPressed() {
        if (PlayerManager.getInstance()
                .handleBackPress()
        ) { // 全屏的时候 按系统返回键需要先退出全屏
            return
        }
        // When the video fragment is visible, Back closes its card instead of changing the query.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_video) as HomeVideoFragment?
        if (fragment != null && !fragment.isHidden) {
            fragment.dismissCard()
        } else {
            goBackKeyword()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(this, "searchCommunity", "query", query)
    }

    fun goBackKeyword() {
        // With one entry or none, Back closes the screen; otherwise ["b","a"] becomes ["a"], and
        // "a" is searched again and shown.
        if (keywordHistory.size <= 1) finish()
        else {
            keywordHistory.removeAt(0)
            query = keywordHistory[0]
            viewModel.search(query)
            bind.searchText.text = query
        }
    }

    fun openSearch() {
        val bundle = Bundle()
        // Uses the same "lastKeywords" key that `initDatas` reads, so the history can come back
        // with the next launch.
        bundle.putStringArrayList("lastKeywords", keywordHistory)
        SearchActivity
            .action(this, 14, 0)
            .setSearchStr(query).setExtras(bundle)
            .start()
        // The screen is closed rather than kept under the search page, so a new instance shows the
        // next results.
        finish()
    }


}
