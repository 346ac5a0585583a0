/*
 * Lists the posts of one circle as cards, with pull-to-refresh, load-more and a text search.
 * `launch` refuses a blank circle id. `initDatas` scopes the view model to that id and observes
 * its page status and card list. `initViews` builds the adapter with an async differ, routes
 * refresh to `search` with the current text and load-more to `loadMore`, and starts the first
 * refresh. The circle id is also written to the saved instance state, and `initDatas` reads it
 * back when the intent has none.
 */
package com.brimemex.dls.marble.moudle.community.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.PostManageBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardItemDecoration
import com.brimemex.dls.marble.moudle.community.viewmodel.PostSearchViewModel2

@StabilityInferred(parameters = 0)
class PostManageActivity : BaseViewBindActivity<PostManageBinding>() {

    companion object {

        @JvmStatic
        fun action(context: Context, circleId: String?) {
            launch(context, circleId)
        }

        @JvmStatic
        fun launch(context: Context, circleId: String?) {
            // A null or blank id only shows a toast, and no activity is started.
            if (circleId.isNullOrBlank()) {
                AHToastUtils.showPlainToast("circleId is null")
                return
            }
            context.startActivity(
                Intent(context, PostManageActivity::class.java)
                    .putExtra("circleId", circleId)
            )
        }
    }

    lateinit var viewModel: PostSearchViewModel2
    lateinit var cardAdapter: CardAdapter
    lateinit var circleId: String

    override fun initDatas(bundle: Bundle?) {
        // The intent extra comes first, then the saved bundle, then an empty string, so the
        // lateinit field is always assigned.
        circleId = intent.getStringExtra("circleId")
            ?: bundle?.getString("circleId", "") ?: ""
        viewModel = ViewModelProvider(this)
            .get(PostSearchViewModel2::class.java)
            .apply {
                // Set before any search; the first search comes from the `autoRefresh` at the end
                // of `initViews`.
                scopeId = circleId
            }
        viewModel.pageStatus.observe(this) {
            // Codes -1, 0 and 2 each end the refresh animation; code 3 ends only load-more.
            when (it) {
                // failed
                -1 -> {
                    bind.recyclerView.showError()
                    bind.refreshLayout.finishRefresh()
                }
                // loaded
                0 -> {
                    bind.recyclerView.showContent()
                    bind.refreshLayout.finishRefresh()
                }
                // empty result
                2 -> {
                    // This is the same call the zero-item adapter observer makes below.
                    bind.recyclerView.showLoading()
                    bind.refreshLayout.finishRefresh()
                }
                // no more data
                3 -> {
                    // Arguments are no delay, success, and no more data, so further load-more is
                    // disabled.
                    bind.refreshLayout.finishLoadMore(0, true, true)
                }
            }
        }
        viewModel.cards.observe(this) {
            // Each new list is diffed off the main thread, and any pending load-more spinner is
            // stopped.
            cardAdapter.applyDifferAsync(it)
            bind.refreshLayout.finishLoadMore()
        }
    }

    override fun initViews(bundle: Bundle?) {
        bind.refreshLayout.apply {
            setOnRefreshListener {
                // A refresh restarts the search from the current search text, so clearing the text
                // and refreshing reloads the unfiltered list.
                viewModel.search(bind.postSearchLayout.searchText)
            }
            setOnLoadMoreListener {
                viewModel.loadMore()
            }
        }

        cardAdapter = CardAdapter(this, "屏蔽帖子").apply {
            // Items match only by identity, and their contents never compare equal, so every kept
            // item is rebound; the final list is passed to `updateAll`.
            initDiffer(emptyList<CardBean>())
                .areItemsTheSame { old, new -> old === new }
                .areContentsTheSame { old, new -> false }
                .onResult { t, list -> t.updateAll(list) }

            // When the adapter reports a full change and holds zero items, the empty view is
            // shown (StatusRecyclerView shows it through showLoading), even without a status 2.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    if (this@apply.itemCount == 0) {
                        bind.recyclerView.showLoading()
                    }
                }
            })
        }
        bind.recyclerView.apply {
            rv_list.adapter = cardAdapter
            rv_list.addItemDecoration(CardItemDecoration())
        }

        bind.apply {
            // Both a search and a retry from the error view go through `autoRefresh`, so all
            // reloads reach the same refresh listener.
            postSearchLayout.searchCallback = {
                refreshLayout.autoRefresh()
            }
            recyclerView.erro_view.setLoadingListener {
                refreshLayout.autoRefresh()
            }
        }

        // Starts the first load through the refresh listener.
        bind.refreshLayout.autoRefresh()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Written under the same key that `initDatas` reads from the bundle when the intent has no
        // id.
        outState.putString("circleId", circleId)
    }

    override fun getTopbarID(): Int = R.id.topbar
}
