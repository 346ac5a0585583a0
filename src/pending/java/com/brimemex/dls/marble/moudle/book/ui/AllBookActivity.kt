/*
 * Shows a screen with a three-column grid of navigation entrances above a refreshable, pageable
 * list of recommended books. initDatas builds the entrance beans and registers the presenter, and
 * initViews then reads both, so initDatas must run first. Refresh and first load go through the
 * presenter's requestRecommendList, while loadMore calls the presenter's model directly for the
 * next page and sends the result to an AllBookRecommendObserver bound to that presenter. Item
 * clicks open a book detail page, the back and search views use a shared index-based click
 * listener, and a successful activity result opens a book list.
 */
package com.brimemex.dls.marble.moudle.book.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import com.brimemex.dls.marble.moudle.homepage.category.allBook.model.bean.AllBookRecommend
import com.brimemex.dls.marble.moudle.list.ListBaseActivity
import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity

import core.app.base.lib.feature.home.category.allbook.contract.AllBookRecommendApi
import core.app.base.lib.feature.home.category.allbook.contract.AllBookRecommendView
import core.app.base.lib.feature.home.category.allbook.presenter.AllBookRecommendObserver
import core.app.base.lib.feature.home.category.allbook.presenter.AllBookRecommendPresenter
import core.app.base.lib.feature.home.category.allbook.adapter.AllBookRecommendAdapter
import core.app.base.lib.feature.home.category.bean.NavBean
import core.app.base.lib.feature.home.category.bean.RecommendItem
import core.app.base.lib.feature.util.ItemUtils
import core.app.base.lib.feature.entrance.nav.ListStatusListener
import core.app.base.lib.feature.entrance.nav.NavEntranceAdapter
import core.app.base.lib.feature.entrance.nav.NavItemClickListener
import app.util.ResUtils
import app.adapter2.ItemAdapter
import core.app.base.lib.common.status.FlowHolder
import core.helper.context.launch.StringUtil
import core.screen.ScreenUtils

import kotlinx.android.synthetic.main.activity_all_book.*

class AllBookActivity<T : Any> : ListBaseActivity<T>(), AllBookRecommendView {

    lateinit var allBookRecommendPresenter: AllBookRecommendPresenter
    lateinit var mNavBeans: List<NavBean>

    // Clicking a recommendation opens the detail page only for items of type 1; any other type is
    // ignored.
    override fun createAdapter(): ItemAdapter<*> {
        return AllBookRecommendAdapter().apply {
            onItemClickListener = object : ItemAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int, data: Any?) {
                    // The cast assumes the adapter always passes a RecommendItem; null or any
                    // other type throws ClassCastException.
                    val recommendItem = data as RecommendItem
                    if (recommendItem.type == 1) {
                        recommendItem.recommend?.let {
                            // The recommend payload is cast to AllBookRecommend to read itemId,
                            // and nothing opens when recommend is null.
                            BookDetailActivity.actionStart(this@AllBookActivity.context, (it as AllBookRecommend).itemId)
                        }
                    }
                }
            }
        }
    }

    // Requests page presenter.page + 1 with a page size of 10, so the presenter's page must
    // already hold the last loaded page. The request is bound to the presenter view's lifecycle so
    // it stops with that view.
    override fun loadMore() {
        val presenter = allBookRecommendPresenter
        (presenter.model as AllBookRecommendApi).getRecommendList(presenter.page + 1, 10)
            .compose(ScreenUtils.bindToLifecycle(presenter.baseView))
            .subscribe(AllBookRecommendObserver(presenter))
    }

    // Passes true to mark a pull-to-refresh, where requestData and the first load in initViews
    // pass false.
    override fun refresh() {
        allBookRecommendPresenter.requestRecommendList(true)
    }

    override fun requestData() {
        allBookRecommendPresenter.requestRecommendList(false)
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        ScreenUtils.setTransparentStatusBar(window)
        mNavBeans = ItemUtils.toList(arrayOf(
            NavBean(getString(R.string.chinaBook), R.drawable.allbook_entrance_chinabook),
            NavBean(getString(R.string.foreignBook), R.drawable.allbook_entrance_foreignbook),
            NavBean(getString(R.string.ancientChar), R.drawable.allbook_entrance_ancientchar)
        ))
        // The presenter is created here and not in initViews, because loadMore, refresh and
        // initViews all read this lateinit field.
        allBookRecommendPresenter = AllBookRecommendPresenter(this)
        addPresenter(allBookRecommendPresenter)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        (mListHelper.listStatusHandler.holder.view as EmptyView).setEmptyViewHead(R.drawable.emptyview_c)
        // Index 0 finishes the activity and index 1 opens search; ViewClickListener throws for any
        // other index.
        img_topbar_left.setOnClickListener(ViewClickListener(0, this))
        tv_search_all_book.setOnClickListener(ViewClickListener(1, this))

        // Height left for the status view: screen minus status bar, navigation bar and the 184dp header
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        val navigationBarHeight = ScreenUtils.getNavigationBarHeight(context)
        val screenHeight = ResUtils.getScreenHeight() - statusBarHeight - navigationBarHeight
        val disHeight = ResUtils.roundDpToPx(184f)

        // Swaps in a FlowHolder sized to the area below the header. For example, a 1920px screen
        // with a 72px status bar and a 144px navigation bar leaves 1704px, and 184dp at density 3
        // is 552px, giving 1152px.
        mListHelper.listStatusHandler = FlowHolder(
            screenHeight - disHeight,
            mListHelper.refreshLayout, ListStatusListener(this))

        rv_allBookEntrances.apply {
            val navEntranceAdapter = NavEntranceAdapter(
                this@AllBookActivity,
                R.layout.item_allthing_nav,
                mNavBeans
            ).apply {
                onItemClickListener = NavItemClickListener(this@AllBookActivity)
            }
            // Three columns fit the three entrance beans in a single row.
            layoutManager = GridLayoutManager(this@AllBookActivity.context, 3)
            adapter = navEntranceAdapter
        }
        // The recommendation list is vertical and sits apart from the entrance grid above it.
        mListHelper.recyclerView.layoutManager = LinearLayoutManager(context)
        allBookRecommendPresenter.requestRecommendList(false)
    }

    override fun getRefreshLayoutID(): Int {
        return R.id.srl_allBookRecommend
    }

    override fun getRecyclerViewID(): Int {
        return R.id.rv_allBookRecommend
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_all_book
    }

    override fun getTopbarID(): Int {
        return 0
    }

    // Holds the target as Any and casts it to AllBookActivity on each click, so it must be given
    // an AllBookActivity.
    class ViewClickListener(private val index: Int, private val target: Any) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    (target as AllBookActivity<*>).finish()
                }
                1 -> {
                    SearchActivity.action(target as AllBookActivity<*>, 5, 0).start()
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use AllBookActivity.actionStart(context) with no Companion
         * qualifier.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            StringUtil.startActivity(context, AllBookActivity::class.java)
        }
    }

    // super.onActivityResult is not called, so the lint warning is suppressed.
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK carrying an Intent opens the book list, and cancelled or empty results
        // are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // getStringExtra returns null when the extra is absent, and that null is passed on to
            // BookListActivity unchanged.
            val entryName = data.getStringExtra("entryName")
            BookListActivity.actionStart(context, -1236213760, entryName)
        }
    }
}
