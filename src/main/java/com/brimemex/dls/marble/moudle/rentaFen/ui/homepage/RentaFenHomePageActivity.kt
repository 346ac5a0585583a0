/*
 * Shows a list of time-axis items that a TimeAxisTreePresenter loads, with a status filter row, a
 * top drawer of sort options and a side index list (treeState) that follows the main list in A-Z
 * mode. Filter and sort clicks change this activity's fields and then call reloadData, which turns
 * the filter flags into a status list and asks the presenter to reload. The presenter reports back
 * through the on… callbacks, which fill the adapter, switch the status views or patch single rows.
 * Pull-to-refresh goes through reloadData, and load-more goes to presenter.loadNextPage.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.homepage

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RentaFenHomepageBinding
import app.util.ResUtils
import channel.entrance.ChannelEntranceManager
import com.bratelor.dls.marble.basesdk.utils.AnimUtils
import com.bratelor.dls.marble.baseui.view.VerticalDrawerLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.bigMap2.BigMapSearchActivity
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.rentaFen.ui.base.RentaFenBaseActivity
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.recycler.index.scrollToOffsetAndRefresh
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import app.history.HistoryCategory
import dradato.RentaFenHomeAdapter
import timeaxis2.TimeAxisItem
import java.util.TreeSet
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import knowledge.timeline.TimeAxisTreePresenter

/**
 * 知识树首页
 */
class RentaFenHomePageActivity : RentaFenBaseActivity<RentaFenHomepageBinding>() {
    /**
     * Must be assigned before initRecyclerViews runs, because the adapter is built with it and the
     * scroll listener reads its groupHeaders.
     */
    lateinit var presenter: TimeAxisTreePresenter// 知识树主逻辑
    /**
     * Set in initRecyclerViews; every presenter callback that fills or patches the list reads it.
     */
    private lateinit var homePageAdapter: RentaFenHomeAdapter

    // 筛选条件
    private var allFilterSelected = true
    /**
     * The click listeners keep the rule that allFilterSelected is true exactly when none of the
     * three numbered filters is set.
     */
    private var filter1Selected = false
    private var filter2Selected = false
    private var filter3Selected = false

    // 字母A-Z的导航跟随滑动
    private var lastScrollTime: Long = 0
    /**
     * lastScrollTime and hintShowing drive the show-then-auto-hide of the index list in
     * showHintIfAtoZ.
     */
    private var hintShowing = false

    // 排序
    private var sortType: String = "none"

    override fun initDatas(savedInstanceState: Bundle?) {
        presenter = TimeAxisTreePresenter(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The search click opens BigMapSearchActivity with the arguments as given.
        bind.imgBack.setOnClickListener { finish() }
        bind.llSearch.setOnClickListener { BigMapSearchActivity.actionStart(this, 16, null, 0) }

        initRecyclerViews()
        initScreenFilterListeners()
        // Runs last because its setSortType call ends in the first reloadData, so the lists and
        // refresh listeners must already be in place.
        initSortMenu()
    }

    override fun onTreeListLoaded(itemList: List<TimeAxisItem>, requestFlag: Boolean) {
        // Replaces the whole list. A false requestFlag marks that there is no more data, so
        // load-more stops offering pages.
        homePageAdapter.updateAll(itemList)
        showContent()
        bind.srlRefresh.setNoMoreData(!requestFlag)
    }

    /**
     * positions runs parallel to itemList: itemList[i] replaces the row at positions[i]. For
     * example, items [a, b] with positions [3, 7] rewrite rows 3 and 7 only. A positions list
     * shorter than itemList throws.
     */
    override fun onTreesByIdsLoaded(itemList: List<TimeAxisItem>, positions: List<Int>) {
        val items = homePageAdapter.data
        for (i in itemList.indices) {
            items[positions[i]] = itemList[i]
            homePageAdapter.notifyItemChanged(positions[i])
        }
    }

    /**
     * An empty status list means no status restriction. For example, filters 1 and 3 on with "all"
     * off gives [1, 3].
     */
    override fun reloadData() {
        val statusSet = arrayListOf<Int>()
        if (allFilterSelected) {
            statusSet.clear()
        } else {
            if (filter1Selected) statusSet.add(1)
            if (filter2Selected) statusSet.add(2)
            if (filter3Selected) statusSet.add(3)
        }

        bind.rvMain.scrollToPosition(0)
        // Detached so the index sync does not run against old group headers during the reload.
        // onCategoriesLoaded adds it again, and without this removal every load would add one more
        // copy.
        bind.rvMain.removeOnScrollListener(scrollListener)
        // Paging is turned off in A-Z mode, where the index needs the whole list at once.
        bind.srlRefresh.setEnableLoadMore(sortType != "ATOZ")
        bind.srlRefresh.finishRefresh()
        bind.srlRefresh.finishLoadMore()
        // Clears the no-more-data state a previous load may have set, so a new filter can page
        // again.
        bind.srlRefresh.resetNoMoreData()
        presenter.reloadWithFilter(statusSet, sortType)
    }

    /**
     * TreeSet iterates in ascending order, so nodeIds and the list of positions line up index by
     * index, as onTreesByIdsLoaded expects. A row with a null timeAxisId sends "".
     */
    override fun onPositionsFlushed(itemNullSignSet: TreeSet<Int>) {
        val nodeIds = mutableListOf<String>()
        val homeAdapterList = homePageAdapter.data
        itemNullSignSet.forEach {
            nodeIds.add(homeAdapterList[it].timeAxisId ?: "")
        }
        presenter.loadNodesByIds(nodeIds, itemNullSignSet.toList())
    }

    override fun onStartLoading() {
        showLoading()
    }

    override fun onStopLoading() {
        // The end of loading shows the empty view; onTreeListLoaded then replaces it with the
        // content.
        showEmpty()
    }

    override fun onError() {
        showError()
    }

    override fun onLoadMoreError() {
        // Passing false marks the load-more attempt as failed.
        bind.srlRefresh.finishLoadMore(false)
    }


    override fun getTopbarID(): Int = 0

    override fun createStatusHandler(): StatusHandler {
        // The retry click on the error or empty state runs the same reload as a filter change.
        val handler = StatusHandlerDelegate(bind.flContent, View.OnClickListener { reloadData() })
        // Inflated with flContent as the parent for layout params but not attached; the handler
        // decides when to show it.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_emptyview_knowledge_tree, bind.flContent, false)// 空页面
        handler.setEmptyView(emptyView)
        return handler
    }

    /**
     * Matches the "latest release" row in setSortType. Comparisons against defaultSortMode choose
     * the gray (default) or black (changed) styling of the sort button.
     */
    override fun provideDefaultSortMode(): String = "CREATE_DESC"

    override fun onMoreTreesLoaded(itemList: List<TimeAxisItem>, first: Boolean) {
        // Is -1 when the list was empty before this page. For example, with 10 rows and 5 added,
        // row 9 is refreshed with payload "h".
        val prevLastIndex = homePageAdapter.data.size - 1
        homePageAdapter.addAll(itemList)
        homePageAdapter.notifyItemChanged(prevLastIndex, "h")

        // first set to true finishes the load normally. Otherwise the layout is told that no
        // further pages exist.
        if (first) bind.srlRefresh.finishLoadMore(true)
        else bind.srlRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun onCategoriesLoaded(indexList: List<HistoryCategory>) {
        treeState.updateAll(indexList.toMutableList())
        // Maps the tapped index entry to the adapter position of its group header and scrolls the
        // main list there. groupHeaders must be non-null by now.
        treeState.onItemSelected = { index -> bind.rvMain.scrollToOffsetAndRefresh(presenter.groupHeaders!![index], 0) }

        // 监听主列表的滑动，同步索引列表的选中项
        bind.rvMain.addOnScrollListener(scrollListener)

        // 触发一次 onScrolled，初始化索引列表的选中项
        bind.rvMain.scrollBy(0, 1)
        // The net offset is zero, so the list stays where it is.
        bind.rvMain.scrollBy(0, -1)

        // Shows the index right away in A-Z mode, before any user scroll.
        showHintIfAtoZ()
    }

    override fun onResume() {
        super.onResume()
        // Reports the page view on every resume, not just on first creation.
        AnalysisApi.showPage(this, "rentaFen")
    }

    private fun initSortMenu() {
        // 禁用DrawLayout的手势滑动
        bind.drawerLayout.setDrawerLockMode(1)
        // sortType starts as "none", so the equality check in setSortType passes here and the
        // default row is highlighted and loaded.
        setSortType(defaultSortMode)// by default

        bind.txtSort.setOnClickListener {
            // The sort button toggles the top drawer, and each option closes it after applying the
            // choice.
            if (bind.drawerLayout.isDrawerOpen(Gravity.TOP)) bind.drawerLayout.closeDrawer(Gravity.TOP)
            else bind.drawerLayout.openDrawer(Gravity.TOP)
        }
        bind.txtSortRecommend.setOnClickListener {
            setSortType("SUG")
            bind.drawerLayout.closeDrawer(Gravity.TOP)
        }
        bind.txtSortLatestRelease.setOnClickListener {
            setSortType("CREATE_DESC")
            bind.drawerLayout.closeDrawer(Gravity.TOP)
        }
        bind.txtSortNearToFar.setOnClickListener {
            setSortType("DESC")
            bind.drawerLayout.closeDrawer(Gravity.TOP)
        }
        bind.txtSortAToZ.setOnClickListener {
            setSortType("ATOZ")
            bind.drawerLayout.closeDrawer(Gravity.TOP)
        }

        // Swaps only the arrow on the sort button: pull-up while open and dropdown while closed,
        // gray for the default sort and black otherwise, matching setSortType.
        bind.drawerLayout.setDrawerListener(object : VerticalDrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                // change the icon on button 'bind.txtSort'
                val drawable = ResUtils.getDrawable(if (sortType == defaultSortMode) R.drawable.icon_pullup_gray else R.drawable.icon_pullup_black)
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its natural size first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                bind.txtSort.setCompoundDrawables(null, null, drawable, null)
            }

            override fun onDrawerClosed(drawerView: View) {
                // change the icon on button 'bind.txtSort'
                val drawable = ResUtils.getDrawable(if (sortType == defaultSortMode) R.drawable.icon_dropdown_gray else R.drawable.icon_dropdown_black)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                bind.txtSort.setCompoundDrawables(null, null, drawable, null)
            }
        })
    }

    private fun setSortType(type: String) {
        // Picking the current sort again does nothing and does not reload.
        if (sortType == type) return

        var toBeHideCheck: TextView
        var toBeShowCheck: TextView

        val toBeHideCheckIcon: ImageView
        val toBeShowCheckIcon: ImageView

        // toBeHide
        when (sortType) {
            "SUG" -> {
                toBeHideCheck = bind.txtSortRecommend
                toBeHideCheckIcon = bind.imgSortRecommend
            }
            "ATOZ" -> {
                toBeHideCheck = bind.txtSortAToZ
                toBeHideCheckIcon = bind.imgSortAToZ
            }
            "DESC" -> {
                toBeHideCheck = bind.txtSortNearToFar
                toBeHideCheckIcon = bind.imgSortNearToFar
            }
            "CREATE_DESC" -> {
                toBeHideCheck = bind.txtSortLatestRelease
                toBeHideCheckIcon = bind.imgSortLatestRelease
            }
            else -> {
                // Any other previous value, including the initial "none", falls back to
                // un-highlighting the recommend row.
                toBeHideCheck = bind.txtSortRecommend
                toBeHideCheckIcon = bind.imgSortRecommend
            }
        }

        // toBeShow
        when (type) {
            "SUG" -> {
                toBeShowCheck = bind.txtSortRecommend
                toBeShowCheckIcon = bind.imgSortRecommend
            }
            "ATOZ" -> {
                toBeShowCheck = bind.txtSortAToZ
                toBeShowCheckIcon = bind.imgSortAToZ
            }
            "DESC" -> {
                toBeShowCheck = bind.txtSortNearToFar
                toBeShowCheckIcon = bind.imgSortNearToFar
            }
            "CREATE_DESC" -> {
                toBeShowCheck = bind.txtSortLatestRelease
                toBeShowCheckIcon = bind.imgSortLatestRelease
            }
            else -> {
                // An unrecognised type highlights the recommend row, but sortType still stores the
                // raw string passed in.
                toBeShowCheck = bind.txtSortRecommend
                toBeShowCheckIcon = bind.imgSortRecommend
            }
        }

        // refresh the text line
        toBeHideCheck.setTextColor(0xFF6D6D6D.toInt())
        toBeHideCheck.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        // The chosen row becomes red and bold, and the previous row goes back to gray and normal.
        toBeShowCheck.setTextColor(0xFFFB3448.toInt())
        toBeShowCheck.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        // refresh icon
        toBeHideCheckIcon.visibility = View.INVISIBLE
        toBeShowCheckIcon.visibility = View.VISIBLE

        // Stored before the styling check and reloadData so both see the new sort.
        sortType = type

        // refresh the sort textView 'bind.txtSort' & drawable 'dropdown' color
        if (sortType == defaultSortMode) {
            bind.txtSort.setTextColor(0xFF6D6D6D.toInt())
            bind.txtSort.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            // The arrow follows the drawer state at call time. The option handlers close the
            // drawer right after, and onDrawerClosed then sets the dropdown arrow.
            val drawable = if (bind.drawerLayout.isDrawerOpen(Gravity.TOP)) {
                ResUtils.getDrawable(R.drawable.icon_pullup_gray)
            } else ResUtils.getDrawable(R.drawable.icon_dropdown_gray)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            bind.txtSort.setCompoundDrawables(null, null, drawable, null)
        } else {
            bind.txtSort.setTextColor(0xFF1E1E1E.toInt())
            bind.txtSort.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            val drawable = if (bind.drawerLayout.isDrawerOpen(Gravity.TOP)) {
                ResUtils.getDrawable(R.drawable.icon_pullup_black)
            } else ResUtils.getDrawable(R.drawable.icon_dropdown_black)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            bind.txtSort.setCompoundDrawables(null, null, drawable, null)
        }

        // reload list
        reloadData()
    }

    /**
     * Each call pushes lastScrollTime forward. The first call while hidden slides the index in
     * over 350 ms and starts a runnable that re-posts itself on rvIndex until 2000 ms pass with no
     * scroll, then hides it. For example, scrolls at t=0 and t=1500 hide it around t=3500.
     * hintShowing keeps this to one polling loop.
     */
    private fun showHintIfAtoZ() {
        // Outside A-Z mode the index is never brought out.
        if (sortType != "ATOZ") return
        lastScrollTime = System.currentTimeMillis()
        if (!hintShowing) {
            AnimUtils.animateMargin(bind.rvIndex, 0, 350,
                    AnimUtils.Direction.RIGHT)
            hintShowing = true
            bind.rvIndex.post(object : Runnable {
                override fun run() {
                    if (System.currentTimeMillis() - lastScrollTime >= 2000) {
                        hideHintArrow()
                    } else bind.rvIndex.post(this)
                }
            })
        }
    }

    private fun hideHintArrow() {
        // Pushes the index list 20 dp off the right edge. Called once in initRecyclerViews so the
        // index starts hidden.
        AnimUtils.animateMargin(bind.rvIndex, -ResUtils.dpToPxInt(20f), 350,
                AnimUtils.Direction.RIGHT)
        hintShowing = false
    }

    /**
     * Restyles the filter row, reports the selection, then reloads.
     */
    fun updateScreenFilter() {
        // update ui
        if (allFilterSelected) {
            bind.txtScreenAll.setTextColor(0xFF1E1E1E.toInt())
            bind.txtScreenAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            bind.txtScreenAll.setTextColor(0xFF6D6D6D.toInt())
            bind.txtScreenAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }

        bind.txtScreen1.setBackgroundResource(if (filter1Selected) R.drawable.screen_1_selected else R.drawable.screen_1_normal)
        bind.txtScreen2.setBackgroundResource(if (filter2Selected) R.drawable.screen_2_selected else R.drawable.screen_2_normal)
        bind.txtScreen3.setBackgroundResource(if (filter3Selected) R.drawable.screen_3_selected else R.drawable.screen_3_normal)

        // analysis
        val stateBuilder = StringBuilder()
        // The reported state is "(0)" for all. Otherwise each selected filter adds "n," and the
        // trailing comma is removed, so filters 1 and 3 give "(1,3)".
        if (allFilterSelected) stateBuilder.append("(0)")
        else {
            stateBuilder.append("(")
            if (filter1Selected) stateBuilder.append("1,")
            if (filter2Selected) stateBuilder.append("2,")
            if (filter3Selected) stateBuilder.append("3,")
            // Relies on the rule that at least one numbered filter is set whenever "all" is off.
            stateBuilder.deleteCharAt(stateBuilder.length - 1)
            stateBuilder.append(")")
        }
        AnalysisApi.clickModItem(this,
                "filter",
                "knowledgeTreefilter",
                "state",
                stateBuilder.toString())

        // reload list
        reloadData()
    }

    private fun initScreenFilterListeners() {
        bind.txtScreenAll.setOnClickListener {
            // Tapping "all" while it is already on does not reload again.
            if (allFilterSelected) return@setOnClickListener
            allFilterSelected = true
            filter1Selected = false
            filter2Selected = false
            filter3Selected = false
            updateScreenFilter()
        }
        bind.txtScreen1.setOnClickListener {
            filter1Selected = !filter1Selected
            // Switching off the last numbered filter turns "all" back on.
            allFilterSelected = !filter1Selected && !filter2Selected && !filter3Selected
            updateScreenFilter()
        }
        bind.txtScreen2.setOnClickListener {
            filter2Selected = !filter2Selected
            allFilterSelected = !filter1Selected && !filter2Selected && !filter3Selected
            updateScreenFilter()
        }
        bind.txtScreen3.setOnClickListener {
            filter3Selected = !filter3Selected
            allFilterSelected = !filter1Selected && !filter2Selected && !filter3Selected
            updateScreenFilter()
        }
    }

    private fun initRecyclerViews() {
        bind.rvMain.layoutManager = LinearLayoutManager(this)
        // The adapter receives the presenter, so presenter must already exist.
        homePageAdapter = RentaFenHomeAdapter(presenter)
        bind.rvMain.adapter = homePageAdapter

        bind.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more asks for the next page; pull-to-refresh reloads with the current filters
            // and sort.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.loadNextPage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                reloadData()
            }
        })

        bind.rvIndex.layoutManager = LinearLayoutManager(this)
        // The index list's adapter is treeState, which onCategoriesLoaded fills and scrollListener
        // drives.
        bind.rvIndex.adapter = treeState

        hideHintArrow()

        // Scrolling either list keeps the A-Z index visible and delays its auto-hide.
        bind.rvMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                showHintIfAtoZ()
            }
        })

        bind.rvIndex.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                showHintIfAtoZ()
            }
        })
    }

    /**
     * 根据主列表第一个可见项，选中索引列表中对应的分组
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Selects the index entry of the group that contains the first visible row. With headers
        // at [0, 5, 12] and row 7 first visible, the first header past 7 is at i=2, so entry 1 is
        // selected.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = bind.rvMain.layoutManager as LinearLayoutManager
            // Despite its name, this holds the first visible position.
            val lastVisibleIndex = layoutManager.findFirstVisibleItemPosition()

            for (i in 0 until presenter.groupHeaders!!.size) {
                // first header pos > me -> which = i - 1
                if (presenter.groupHeaders!![i] > lastVisibleIndex) {
                    treeState.selectPosition(i - 1)
                    return
                }
            }
            // No header lies past the visible row, so the row is in the last group.
            treeState.selectPosition(treeState.itemCount - 1)
        }
    }

    companion object {
        /**
         * Records the entrance click before starting the activity.
         */
        private fun start(context: Context) {
            ChannelEntranceManager.recordClick(ChannelEnum.RentaFen)
            val intent = Intent(context, RentaFenHomePageActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStart(context: Context) = start(context)
    }
}
